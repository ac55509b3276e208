/*
 * Drives a list screen of safeboxes: it builds its own child view models, requests pages of
 * safeboxes for the current status filters and search text, and publishes the results through the
 * view-model setters it inherits. Each network result and UI event arrives through a handler
 * registered on `disposables` and observed on `SessionProvider.getSession()`. Results flow through
 * `fetchSafeboxes` into `handleSafeboxesResponse`, which rebuilds or extends the item list,
 * updates the count labels and, on pads, opens or keeps a selected item. `currentPage`,
 * `totalUnreadCount` and the remembered `searchText` guid are shared between these paths. The
 * constructor must inject dependencies before it sets filters and builds the view model.
 */
package com.mibenor.sendsecure.safebox.list;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.ObjectUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.predicate.Predicates;
import com.dralanor.scratch.core.storage.Preferences;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.NonNullPredicate;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.DeviceType;
import com.mibenor.sendsecure.model.LinkResult;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxesResponse;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.model.SecurityProfileImpl;
import com.mibenor.sendsecure.model.SecurityProfilesResponse;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.presentation.progress.ProgressListener;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.safebox.filters.FiltersChangeListener;
import com.mibenor.sendsecure.safebox.filters.FunnelClickListener;
import com.mibenor.sendsecure.safebox.filters.SafeboxFiltersHeaderController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as its own view model by extending `SafeboxesViewModel`, and is passed as the listener to
 * the filters header, the filter screen and every item view model it creates.
 */
public class SafeboxesPresenter extends SafeboxesViewModel implements FunnelClickListener, FiltersChangeListener, SafeboxViewModelListener {
    private final ObservableButtonViewModel configureBarButtonIcon = ViewModelFactory.createButton(Icon.CONFIGURE_BAR_BUTTON_ICON);
    private final ObservableButtonViewModel createSafeboxIcon = ViewModelFactory.createButton(Icon.SAFEBOX_CREATE_ICON);
    private final LabelViewModelCopy titleViewModel = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_TITLE));
    private final LabelViewModelCopy totalItemsLabelViewModel = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_TOTAL_ITEMS_LABEL));
    private final LabelViewModelCopy totalUnreadItemsLabelViewModel = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOXES_TOTAL_UNREAD_ITEMS_LABEL));
    /**
     * Both count labels start empty and get their text only from `handleSafeboxesResponse`.
     */
    private final LabelViewModelCopy totalItemsCountViewModel = ViewModelFactory.createLabel("");
    private final LabelViewModelCopy totalUnreadItemsCountViewModel = ViewModelFactory.createLabel("");
    private final EmptyListViewModel emptyPlaceholderViewModel = ViewModelFactory.createIconItem(
            StringResources.getString(StringKey.SAFEBOXES_EMPTY_TEXT),
            Icon.SAFEBOXES_EMPTY_PLACEHOLDER);
    private final ObservableTextFieldViewModel searchFieldViewModel = ViewModelFactory.createTextField(
            StringResources.getString(StringKey.SAFEBOXES_SEARCH_PLACEHOLDER));
    /**
     * The header receives `this.filters` again before every fetch, so it always shows the statuses
     * being requested.
     */
    private final SafeboxFiltersHeaderController filtersHeaderController = new SafeboxFiltersHeaderController(this);

    /**
     * This default is always replaced in the constructor by `setFilters`, using either the
     * caller's list or the stored filters.
     */
    private List<Safebox.SafeboxStatus> filters = Collections.singletonList(Safebox.SafeboxStatus.FOLLOWED);
    private TaskQueue disposables = new TaskQueue();
    /**
     * One-based page number. `onShow` resets it to 1 and `loadNextPage` increments it. A failed
     * next-page fetch decrements it, so the same page is asked for again on the next attempt.
     */
    private int currentPage = 1;
    /**
     * Holds the filtered total count from the last response, not an unread count. -1 means no
     * response yet or signed out, and both `hasMorePages` and the empty placeholder treat -1 as
     * unknown.
     */
    private int totalUnreadCount = -1;
    /**
     * Holds the guid of the item last opened through `onSafeboxChanged`, not the search text; the
     * typed text is read through the `searchText()` method instead.
     */
    private String searchText = null;
    private boolean shouldAutoOpenFirstSafebox = false;

    /**
     * Maps empty field text to null, so the service receives null rather than an empty query.
     */
    private String searchText() {
        final String searchText = this.searchFieldViewModel.getText();
        return StringUtils.isEmpty(searchText) ? null : searchText;
    }

    /**
     * These package-private fields are set by the `AppScope` injection in the constructor and are
     * null before it runs.
     */
    SendSecureService safeboxesService;
    SafeboxRepository safeboxFiltersService;
    AuthenticationManager safeboxNotificationsService;
    Preferences preferences;
    ErrorView errorHandler;
    DeviceInfo session;
    ProgressListener analyticsTracker;

    /**
     * A null `isPad` from the caller is resolved from the device type in `setupViewModel`. This
     * must happen before `handleSafeboxesResponse` unboxes the field.
     */
    private Boolean isPad;
    private SafeboxListView navigator;
    private int initialSafeboxIndex;

    /**
     * The order is required. Injection supplies `preferences` for the stored-filter fallback.
     * `setupViewModel` resolves `isPad` and seeds an empty list before `bindEvents` can trigger
     * any fetch.
     */
    public SafeboxesPresenter(SafeboxListView navigator, int initialSafeboxIndex, Boolean isPad, List<Safebox.SafeboxStatus> currentFilters, boolean shouldAutoOpenFirstSafebox) {
        this.isPad = isPad;
        this.navigator = navigator;
        this.shouldAutoOpenFirstSafebox = shouldAutoOpenFirstSafebox;
        this.initialSafeboxIndex = initialSafeboxIndex;

        AppScope.init().inject(this);

        setFilters(currentFilters != null ? currentFilters : Safebox.SafeboxStatus.loadStorageFilters(preferences));
        setupViewModel();
        bindEvents();
    }

    /**
     * Requests security profiles, not safeboxes, and hands them to `navigator.showSafeboxes`
     * together with the index to preselect. Errors go to `errorHandler` instead.
     */
    private void loadSafeboxes() {
        setLoadingIndicatorVisible(true);

        safeboxFiltersService.getSafeboxes().observeOn(SessionProvider.getSession())
                .single().subscribeSilently(new ParentedHandler<Result<SecurityProfilesResponse>, SafeboxesPresenter>(disposables, this) {
            @Override
            protected void deliverTo(Result<SecurityProfilesResponse> result, SafeboxesPresenter safeboxesPresenter) {
                safeboxesPresenter.setLoadingIndicatorVisible(false);
                if (result.isSuccess()) {
                    final List<SecurityProfile> sortedFilters = new ArrayList<>(result.getResult().getSecurityProfiles());
                    final Integer defaultId = result.getResult().getDefaultSecurityProfile();
                    // With no default profile, a placeholder with id -1 is put first. Passing -1
                    // as the default then makes `findSelectedIndex` pick that placeholder at index
                    // 0.
                    if (defaultId == null) {
                        sortedFilters.add(0, createEmptyFilter());
                    }
                    int selectedIndex = safeboxesPresenter.findSelectedIndex(sortedFilters, defaultId == null ? -1 : defaultId);

                    final SafeboxListView navigator = safeboxesPresenter.navigator;
                    navigator.showSafeboxes(sortedFilters, selectedIndex);
                } else {
                    safeboxesPresenter.errorHandler.showError(safeboxesPresenter.navigator, result.getErrors());
                }
            }
        });
    }

    private SecurityProfile createEmptyFilter() {
        return SecurityProfileImpl.builder()
                .setId(-1)
                .setName(StringResources.getString(StringKey.SAFEBOX_SECURITY_PROFILE_EMPTY))
                .build();
    }

    /**
     * Linear scan that returns the first profile whose id matches, or 0 when the list is empty or
     * nothing matches. For example, ids [3, 7, 9] with default 7 give 1, and default 5 gives 0.
     */
    private int findSelectedIndex(List<SecurityProfile> sortedFilters, int defaultId) {
        if (CollectionUtils.isNotEmpty(sortedFilters)) {
            for (int i = 0; i < sortedFilters.size(); i++) {
                if (sortedFilters.get(i).getId() == defaultId) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * With `reset` the list is rebuilt from this page alone; otherwise the page is appended to the
     * current items. A null response clears everything: count "0", "(0)", `totalUnreadCount` -1
     * and a hidden placeholder.
     */
    private void handleSafeboxesResponse(SafeboxesResponse safeboxes, boolean reset) {
        List<AbstractSafeboxViewModel> currentSafeboxes;
        if (reset) {
            currentSafeboxes = new ArrayList<>();
        } else {
            // A copy is needed because `setSafeboxes` notifies only when the new list is not equal
            // to the held one, and appending to the held list would suppress that. Every non-reset
            // call follows the seeding reset call in `setupViewModel`, so `getItems()` is non-null
            // here.
            currentSafeboxes = new ArrayList<>(getItems());
        }

        int totalUnreadItems = 0;
        if (safeboxes != null) {
            // The listener receives the followed unread count, while the labels below use the
            // filtered counts.
            analyticsTracker.onProgress(safeboxes.getStats().getFollowedUnreadSafeboxesCount());
            totalUnreadItems = safeboxes.getStats().getFilteredUnreadSafeboxesCount();
            totalUnreadCount = safeboxes.getStats().getFilteredTotalSafeboxesCount();

            totalItemsCountViewModel.setText(String.valueOf(totalUnreadCount));
            if (CollectionUtils.isNotEmpty(safeboxes.getSafeboxes())) {
                for (LinkResult safebox : safeboxes.getSafeboxes()) {
                    currentSafeboxes.add(ComponentFactory.createSafeboxItemViewModel(this, safebox.getSafebox()));
                }
            }
        } else {
            totalItemsCountViewModel.setText("0");
            totalUnreadCount = -1;
        }
        totalUnreadItemsCountViewModel.setText("(" + totalUnreadItems + ")");
        // The placeholder shows only when the filtered total is 0 or another value below -1. A
        // total of 12 or -1 (unknown) keeps it hidden.
        emptyPlaceholderViewModel.setHidden(totalUnreadCount > 0 || totalUnreadCount == -1 ? true : false);
        setSafeboxes(currentSafeboxes);
        if (isPad) {
            final boolean autoOpenEnabled = preferences.getBoolean("AutoOpenFirstSafebox", false);
            // `getCount()` returns the selected index, so null means no item is selected.
            final boolean isNothingSelected = getCount() == null;
            // Auto-open needs no current selection, the stored preference or the constructor flag,
            // a reset load, and enough items. With `initialSafeboxIndex` 0 and three items, item 0
            // is selected and shown; with zero items nothing opens.
            final boolean shouldAutoOpenFirst = isNothingSelected && (autoOpenEnabled || shouldAutoOpenFirstSafebox) &&
                    isPad && reset && currentSafeboxes.size() > initialSafeboxIndex;
            if (shouldAutoOpenFirst) {
                setSelectedSafeboxIndex(initialSafeboxIndex);
                navigator.showItem(currentSafeboxes.get(initialSafeboxIndex));
            } else if (searchText != null) {
                boolean selectedItemStillExists = false;
                for (AbstractSafeboxViewModel safebox : currentSafeboxes) {
                    if (ObjectUtils.equal(safebox.getGuid(), searchText)) {
                        selectedItemStillExists = true;
                        break;
                    }
                }
                if (!selectedItemStillExists) {
                    searchText = null;
                    setSelectedSafeboxIndex(null);
                }
            }
        }
    }

    /**
     * Sends the current filters, search text and `currentPage`. Success passes `reset` through to
     * `handleSafeboxesResponse`.
     */
    private void fetchSafeboxes(final boolean reset) {
        setLoadingIndicatorVisible(true);
        filtersHeaderController.setFilters(filters);
        safeboxesService.searchPackages(filters, searchText(), currentPage).observeOn(SessionProvider.getSession())
                .single().subscribeSilently(new ParentedHandler<Result<SafeboxesResponse>, SafeboxesPresenter>(disposables, this) {
            @Override
            public void deliverTo(Result<SafeboxesResponse> result, SafeboxesPresenter safeboxesPresenter) {
                safeboxesPresenter.setLoadingIndicatorVisible(false);

                if (result.isSuccess()) {
                    safeboxesPresenter.handleSafeboxesResponse(result.getResult(), reset);
                } else {
                    // Only a next-page request rolls back its page increment; a reset request
                    // already stands at page 1.
                    if (!reset) {
                        safeboxesPresenter.currentPage--;
                    }
                    safeboxesPresenter.errorHandler.showError(safeboxesPresenter.navigator, result.getErrors());
                }
            }
        });
    }

    /**
     * Device type resolves `isPad` only when the caller passed null. The closing null response
     * gives every label, the list and `totalUnreadCount` their starting values.
     */
    private void setupViewModel() {
        if (isPad == null) {
            isPad = session.getDeviceType() == DeviceType.PAD;
        }
        setTitle(titleViewModel);
        setTotalItemsLabel(totalItemsLabelViewModel);
        setTotalUnreadItemsLabel(totalUnreadItemsLabelViewModel);
        setTotalItemsCount(totalItemsCountViewModel);
        setTotalUnreadItemsCount(totalUnreadItemsCountViewModel);
        setSettingsButton(configureBarButtonIcon);
        setCreateSafeboxButton(createSafeboxIcon);
        setEmptyPlaceholder(emptyPlaceholderViewModel);
        setSearchTextField(searchFieldViewModel);
        setFilterHeaderViewModel(filtersHeaderController);
        setFilterLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_FILTERS_TITLE)));

        handleSafeboxesResponse(null, true);
    }

    /**
     * Every handler is tied to `disposables`, either through its `ParentedHandler` or by enqueuing
     * the returned subscription.
     */
    private void bindEvents() {
        configureBarButtonIcon.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SafeboxesPresenter>(disposables, this) {
            @Override
            public void deliverTo(Boolean aBoolean, SafeboxesPresenter safeboxListPresenter) {
                // The settings button only asks the navigator to show loading.
                safeboxListPresenter.navigator.showLoading();
            }
        });

        searchFieldViewModel.textChanges.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<String, SafeboxesPresenter>(disposables, this) {
            @Override
            protected void deliverTo(final String text, final SafeboxesPresenter safeboxesPresenter) {
                // Only a blank text change reloads from page one. Non-blank text is read by the
                // next fetch, such as the one started by a focus request.
                if (StringUtils.isBlank(text)) safeboxesPresenter.fetchSafeboxes(true);
            }
        });

        searchFieldViewModel.focusRequests.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SafeboxesPresenter>(disposables, this) {
            @Override
            public void deliverTo(final Boolean hasFocus, SafeboxesPresenter safeboxesPresenter) {
                // Any focus request reloads, whatever the `hasFocus` value.
                safeboxesPresenter.fetchSafeboxes(true);
            }
        });

        createSafeboxIcon.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new ParentedHandler<Boolean, SafeboxesPresenter>(disposables, this) {
            @Override
            public void deliverTo(Boolean aBoolean, SafeboxesPresenter safeboxListPresenter) {
                // The create button triggers the security profile request, not a safebox fetch.
                safeboxListPresenter.loadSafeboxes();
            }
        });

        // Loading emissions that pass `Predicates.of(true)` restart the list from page one through
        // `onShow`.
        disposables.enqueue(safeboxesService.observeLoading().observeOn(SessionProvider.getSession())
                .filter(Predicates.of(true))
                .subscribeSilently(new Observable.SafeConsumer<Boolean, SafeboxesPresenter>(this) {
                    @Override
                    protected void accept(Observable.Subscription subscription, Boolean loading, SafeboxesPresenter profilePresenter) {
                        profilePresenter.onShow();
                    }
                }));

        // Each non-null token emission reloads page one.
        disposables.enqueue(safeboxesService.observeToken().observeOn(SessionProvider.getSession())
                .filter(new NonNullPredicate())
                .subscribeSilently(new Observable.SafeConsumer<String, SafeboxesPresenter>(this) {
                    @Override
                    protected void accept(Observable.Subscription subscription, String token, SafeboxesPresenter profilePresenter) {
                        profilePresenter.onShow();
                    }
                }));

        disposables.enqueue(safeboxNotificationsService.observeAuthenticated().observeOn(SessionProvider.getSession())
                .subscribeSilently(new Observable.SafeConsumer<Boolean, SafeboxesPresenter>(this) {
                    @Override
                    protected void accept(Observable.Subscription subscription, Boolean authenticated, SafeboxesPresenter profilePresenter) {
                        // On sign-out the list and counts are cleared locally, without a request.
                        if (!authenticated) {
                            profilePresenter.handleSafeboxesResponse(null, true);
                        }
                    }
                }));
    }

    /**
     * An unknown total (-1) always allows another page. Otherwise more remain while the total
     * exceeds the loaded items; for example, 45 versus 20 loaded gives true, and 20 versus 20
     * gives false.
     */
    private boolean hasMorePages() {
        return totalUnreadCount == -1 || totalUnreadCount > getItems().size();
    }

    private void loadNextPage() {
        currentPage++;
        fetchSafeboxes(false);
    }

    @Override
    public void onSafeboxChanged(AbstractSafeboxViewModel safeboxViewModel) {
        int index = getItems().indexOf(safeboxViewModel);
        setSelectedSafeboxIndex(index != -1 ? index : null);
        searchText = safeboxViewModel.getGuid();
        if (navigator != null) {
            navigator.showItem(safeboxViewModel);
        }
    }

    @Override
    public void setFilters(List<Safebox.SafeboxStatus> filters) {
        super.setFilters(filters);
        this.filters = filters;
    }

    @Override
    public void onFiltersChanged(List<Safebox.SafeboxStatus> filters) {
        setFilters(filters);
        onShow();
        navigator.hideLoading();
    }

    @Override
    public void onShow() {
        currentPage = 1;
        fetchSafeboxes(true);
    }

    @Override
    public void onHide() {
        if (hasMorePages()) {
            loadNextPage();
        }
    }

    @Override
    public void onFunnelClicked() {
        if (navigator != null) {
            navigator.showFilter(ComponentFactory.createSafeboxFiltersViewModel(this.filters, this));
        }
    }

    @Override
    public void onFiltersReset() {
        navigator.hideLoading();
    }
}
