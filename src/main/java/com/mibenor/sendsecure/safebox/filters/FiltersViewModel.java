/*
 * Builds the model for a safebox filter screen with five picker sections. Each section holds a
 * fixed group of statuses and is handed the statuses from a given or stored filter list that fall
 * in that group. The constructor injects the storage preferences and falls back to the stored
 * filters when none are given. It then passes the sections and buttons to the parent's setters and
 * subscribes to the four buttons. Apply sends the selections of all sections to the listener,
 * close asks the listener to reset, the default button reselects the stored filters, and the save
 * button writes the current selections to storage.
 */
package com.mibenor.sendsecure.safebox.filters;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.b.k.viewmodel.SelectablePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.common.SessionProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps its own view-model objects in final fields and registers each on the parent once, so later
 * selection changes happen inside the same section objects the parent received.
 */
public class FiltersViewModel extends SafeboxFiltersViewModelImpl
{
    /**
     * Storage preferences, filled by FiltersViewModelBinder during the inject call in the
     * constructor; it is null before that call, and both the stored-filter load and the save read
     * it.
     */
    com.dralanor.scratch.core.storage.Preferences binder;

    private final LabelViewModelCopy titleLabel = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_FILTERS_TITLE));
    /**
     * The default and save button labels are upper-cased with the default locale before the
     * buttons are created.
     */
    private final ObservableButtonViewModel defaultFiltersButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_FILTERS_DEFAULT_FILTERS).toUpperCase());
    private final ObservableButtonViewModel saveDefaultFiltersButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_FILTERS_SAVE_DEFAULT_FILTERS).toUpperCase());
    private final ObservableButtonViewModel closeButton = ViewModelFactory.createButton(Icon.CLOSE_BAR_BUTTON_ICON);
    private final ObservableButtonViewModel applyButton = ViewModelFactory.createButton(StringResources.getString(StringKey.GENERIC_BUTTON_APPLY));
    /**
     * Filled once by addFilterSections, in section order; this same list instance goes to
     * setFilters, and both getSelectedFilters and applySelection walk it.
     */
    private final List<BasePickerViewModel> filterSections = new ArrayList<>();

    /**
     * May be null; each handler that calls it checks first and does nothing otherwise.
     */
    private FiltersChangeListener listener;

    /**
     * Parent passed to the close, default and save handlers; the apply handler is created without
     * it.
     */
    private TaskQueue subscriptions = new TaskQueue();

    public FiltersViewModel(List<Safebox.SafeboxStatus> availableFilter, FiltersChangeListener listener)
    {
        this.listener = listener;
        // Must come before the null check below, because injection is what sets binder, and
        // loadStorageFilters reads binder.
        AppScope.init().inject(this);

        // A null list means no filters were passed, so the stored ones are used; an empty list is
        // kept as is and leaves every section's second list empty.
        if (availableFilter == null)
        {
            availableFilter = Safebox.SafeboxStatus.loadStorageFilters(binder);
        }

        initialize(availableFilter);
        bindObservers();
    }

    /**
     * Each item's label comes from getFilterTitle and its value is status.getName(); the contains
     * checks in addFilterGroup and applySelection compare freshly built items against existing
     * ones, so they depend on PickerItem equality.
     */
    private PickerItem createFilterItem(Safebox.SafeboxStatus status)
    {
        return ViewModelFactory.createChoice(getFilterTitle(status), status.getName());
    }

    /**
     * Builds one section whose items are the group's statuses in group order, and whose second
     * list keeps the items from availableFilter that also belong to the group, in availableFilter
     * order. Example: group [FOLLOWED, UNFOLLOWED] with availableFilter [UNREAD, UNFOLLOWED,
     * FOLLOWED] gives a second list of [UNFOLLOWED, FOLLOWED]; a status listed twice in
     * availableFilter appears twice.
     */
    private void addFilterGroup(List<Safebox.SafeboxStatus> group, List<Safebox.SafeboxStatus> availableFilter)
    {
        List<PickerItem> filters = toFilterItems(group);
        List<PickerItem> availableFilterItem = toFilterItems(availableFilter);
        List<PickerItem> supportedFilters = new ArrayList<>();
        for (PickerItem pickerItem : availableFilterItem)
        {
            if (filters.contains(pickerItem))
                supportedFilters.add(pickerItem);
        }
        SelectablePickerViewModel selectableFilterList = ViewModelFactory.createSelectionList(filters, supportedFilters, null, true);
        filterSections.add(selectableFilterList);
    }

    /**
     * Maps a status to its localized title; a status not named in the switch leaves key null and
     * yields a null title, and a null status makes the switch throw NullPointerException.
     */
    private static String getFilterTitle(Safebox.SafeboxStatus status)
    {
        StringKey key = null;
        switch (status)
        {
            case IN_PROGRESS:
                key = StringKey.SAFEBOX_FILTERS_OPEN;
                break;
            case CLOSED:
                key = StringKey.SAFEBOX_FILTERS_CLOSED;
                break;
            case CONTENT_DELETED:
                key = StringKey.SAFEBOX_FILTERS_DELETED;
                break;
            case FOLLOWED:
                key = StringKey.SAFEBOX_FILTERS_FOLLOWED;
                break;
            case UNFOLLOWED:
                key = StringKey.SAFEBOX_FILTERS_UNFOLLOWED;
                break;
            case UNREAD:
                key = StringKey.SAFEBOX_FILTERS_UNREAD;
                break;
            case OWNER:
                key = StringKey.SAFEBOX_FILTERS_OWNER;
                break;
            case PARTICIPANT:
                key = StringKey.SAFEBOX_FILTERS_PARTICIPANT;
                break;
            case SECURE_LINK:
                key = StringKey.SAFEBOX_FILTERS_SECURE_LINK;
                break;
        }
        return key != null ? StringResources.getString(key) : null;
    }

    /**
     * Registers the title and four buttons through the parent's setters, then builds the sections
     * before calling setFilters, so the parent receives a list that already holds all five.
     */
    private void initialize(List<Safebox.SafeboxStatus> availableFilter)
    {
        setTitle(titleLabel);

        setDefaultFiltersButton(defaultFiltersButton);

        setSaveDefaultFiltersButton(saveDefaultFiltersButton);

        setCloseButton(closeButton);

        setApplyButton(applyButton);

        addFilterSections(availableFilter);

        setFilters(filterSections);
    }

    /**
     * The order here fixes the order of filterSections, and with it the order of statuses that
     * getSelectedFilters returns: followed, unread, status, ownership, secure link.
     */
    private void addFilterSections(List<Safebox.SafeboxStatus> availableFilter)
    {
        addFollowedFilters(availableFilter);
        addUnreadFilter(availableFilter);
        addStatusFilters(availableFilter);
        addOwnershipFilters(availableFilter);
        addSecureLinkFilter(availableFilter);
    }

    private void addFollowedFilters(List<Safebox.SafeboxStatus> availableFilter)
    {
        List<Safebox.SafeboxStatus> followedGroup = new ArrayList<>();
        followedGroup.add(Safebox.SafeboxStatus.FOLLOWED);
        followedGroup.add(Safebox.SafeboxStatus.UNFOLLOWED);
        addFilterGroup(followedGroup, availableFilter);
    }

    /**
     * UNREAD here and SECURE_LINK below each get a section with a single item.
     */
    private void addUnreadFilter(List<Safebox.SafeboxStatus> availableFilter)
    {
        addFilterGroup(Collections.singletonList(Safebox.SafeboxStatus.UNREAD), availableFilter);
    }

    private void addStatusFilters(List<Safebox.SafeboxStatus> availableFilter)
    {
        List<Safebox.SafeboxStatus> statusGroup = new ArrayList<>();
        statusGroup.add(Safebox.SafeboxStatus.IN_PROGRESS);
        statusGroup.add(Safebox.SafeboxStatus.CLOSED);
        statusGroup.add(Safebox.SafeboxStatus.CONTENT_DELETED);
        addFilterGroup(statusGroup, availableFilter);
    }

    private void addOwnershipFilters(List<Safebox.SafeboxStatus> availableFilter)
    {
        List<Safebox.SafeboxStatus> ownershipGroup = new ArrayList<>();
        ownershipGroup.add(Safebox.SafeboxStatus.OWNER);
        ownershipGroup.add(Safebox.SafeboxStatus.PARTICIPANT);
        addFilterGroup(ownershipGroup, availableFilter);
    }

    private void addSecureLinkFilter(List<Safebox.SafeboxStatus> availableFilter)
    {
        addFilterGroup(Collections.singletonList(Safebox.SafeboxStatus.SECURE_LINK), availableFilter);
    }

    /**
     * Keeps input order and size and returns a fresh list.
     */
    private List<PickerItem> toFilterItems(List<Safebox.SafeboxStatus> filters)
    {
        List<PickerItem> items = new ArrayList<>();
        for (Safebox.SafeboxStatus status : filters)
        {
            items.add(createFilterItem(status));
        }
        return items;
    }

    /**
     * Each button's pressed stream is observed on the current session and subscribed silently; all
     * four handlers ignore the Boolean pushed to them, so any emission counts as a press.
     */
    private void bindObservers()
    {
        applyButton.pressed.observeOn(SessionProvider.getSession())
                .subscribeSilently(new Observable.SafeConsumer<Boolean, FiltersViewModel>(this)
                {
                    @Override
                    protected void accept(Observable.Subscription subscription, Boolean aBoolean, FiltersViewModel that)
                    {
                        if (that.listener == null)
                        {
                            return;
                        }
                        // Reads the selections at press time, not at construction.
                        that.listener.onFiltersChanged(that.getSelectedFilters());
                    }
                });

        closeButton.pressed.observeOn(SessionProvider.getSession())
                .subscribeSilently(new ParentedHandler<Boolean, FiltersViewModel>(subscriptions, this)
                {
                    @Override
                    protected void deliverTo(Boolean value, FiltersViewModel target)
                    {
                        if (target.listener == null)
                        {
                            return;
                        }
                        // Passes no filters; what a reset does is up to the listener.
                        target.listener.onFiltersReset();
                    }
                });

        defaultFiltersButton.pressed.observeOn(SessionProvider.getSession())
                .subscribeSilently(new ParentedHandler<Boolean, FiltersViewModel>(subscriptions, this)
                {
                    @Override
                    protected void deliverTo(Boolean value, FiltersViewModel target)
                    {
                        // Only reselects the stored filters in the sections; the listener is not
                        // called here.
                        target.applySelection();
                    }
                });

        saveDefaultFiltersButton.pressed.observeOn(SessionProvider.getSession())
                .subscribeSilently(new ParentedHandler<Boolean, FiltersViewModel>(subscriptions, this)
                {
                    @Override
                    protected void deliverTo(Boolean value, FiltersViewModel target)
                    {
                        // Writes the current selections even if apply was never pressed, and does
                        // not notify the listener.
                        Safebox.SafeboxStatus.saveStorageFilters(target.getSelectedFilters(), target.binder);
                    }
                });
    }

    /**
     * The result holds one status per selected item, with sections in filterSections order; with
     * nothing selected it is an empty list, not null.
     */
    private List<Safebox.SafeboxStatus> getSelectedFilters()
    {
        List<Safebox.SafeboxStatus> safeboxFilter = new ArrayList<>();
        for (BasePickerViewModel type : filterSections)
        {
            List<PickerItem> selectedItems = type.getSelectedItems();
            for (PickerItem value : selectedItems)
            {
                // Maps each item's value back through fromCode; this relies on createFilterItem
                // storing status.getName() as the value.
                safeboxFilter.add(Safebox.SafeboxStatus.fromCode(value.getValue()));
            }
        }
        return safeboxFilter;
    }

    // Resets every section to the filters saved in storage.
    private void applySelection()
    {
        for (BasePickerViewModel type : filterSections)
        {
            // Clearing first means a section keeps none of its earlier choices when storage holds
            // none of its statuses.
            type.clearSelection();
            // The stored list is read once per section, so each section is matched against storage
            // as it is at that moment.
            final List<Safebox.SafeboxStatus> filters = Safebox.SafeboxStatus.loadStorageFilters(binder);
            for (Safebox.SafeboxStatus filter : filters)
            {
                PickerItem filterItem = createFilterItem(filter);
                List<PickerItem> safeboxFilters = type.getItems();
                // Only stored statuses that belong to this section get selected. Example: stored
                // [CLOSED, OWNER] selects CLOSED in the status section and OWNER in the ownership
                // section, and leaves the other three sections empty.
                if (safeboxFilters.contains(filterItem))
                {
                    type.select(filterItem);
                }
            }
        }
        // Raises the onFilterChanged attribute once, after all sections are updated, not once per
        // section.
        setOnFilterChanged(true);
    }
}
