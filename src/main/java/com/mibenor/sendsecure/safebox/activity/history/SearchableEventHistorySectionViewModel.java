/*
 * Turns a safebox's events into a searchable event history section. The constructor shows a
 * loading state with an empty list and a disabled search field, then subscribes to the search
 * text. Later, loadEvents stores the events, hides the loading indicator, applies the current
 * search text and enables the field. Each text change rebuilds the list through the same filter,
 * which also shows the empty placeholder when nothing matches.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxEvent;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.icon.Icon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchableEventHistorySectionViewModel extends EventHistorySectionViewModel {

  private final LabelViewModelCopy titleText =
      ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_EVENT_HISTORY_TITLE));
  private final ObservableTextFieldViewModel searchField =
      ViewModelFactory.createTextField(StringResources.getString(StringKey.SAFEBOXES_SEARCH_PLACEHOLDER));
  private final EmptyListViewModel emptyListPlaceholder =
      ViewModelFactory.createIconItem(StringResources.getString(StringKey.SAFEBOXES_EMPTY_SEARCH_TEXT), Icon.SEARCH_RESULT_EMPTY_PLACEHOLDER);

  private List<SafeboxEvent> events = new ArrayList<>();
  private TaskQueue disposables = new TaskQueue();

  public SearchableEventHistorySectionViewModel() {
    AppScope.init().inject(this);

    bindInitialState();
    subscribeToSearch();
  }

  /**
   * Matches each event's message as a case-insensitive substring; an empty search text keeps every
   * event. For example, the search "UPLOAD" keeps the message "File uploaded". Each kept event
   * becomes a new row view model, in stored order.
   */
  private List<EventHistoryViewModelBase> filterEvents(String search) {
    final List<EventHistoryViewModelBase> eventHistory = new ArrayList<>();
    for (SafeboxEvent event : events) {
      if (StringUtils.isEmpty(search) || event.getMessage().toLowerCase().contains(search.toLowerCase())) {
        eventHistory.add(new EventHistoryViewModel2(event));
      }
    }
    // The placeholder shows only when the filtered result is empty, including after loading zero
    // events.
    emptyListPlaceholder.setHidden(CollectionUtils.isNotEmpty(eventHistory));
    return eventHistory;
  }

  private void bindInitialState() {
    emptyListPlaceholder.setHidden(true);
    setIsLoadingIndicatorVisible(true);
    setTitle(titleText);
    setEventHistoryList(Collections.emptyList());
    searchField.setDisabled(true);
    setSearch(searchField);
    setEmptyListViewModel(emptyListPlaceholder);
  }

  private void subscribeToSearch() {
    // Text changes are handled on the session scheduler. The handler is tied to disposables, which
    // dispose cancels.
    searchField.textChanges.subscribeWithScheduler(new ParentedHandler<String, SearchableEventHistorySectionViewModel>(disposables, this) {
      @Override
      public void deliverTo(String searchText, SearchableEventHistorySectionViewModel eventHistorySectionViewModel) {
        eventHistorySectionViewModel.setEventHistoryList(eventHistorySectionViewModel.filterEvents(searchText));
      }
    }, SessionProvider.getSession());
  }

  public void loadEvents(Safebox safebox) {
    setIsLoadingIndicatorVisible(false);
    // Replaces the stored list rather than mutating it, copying the safebox's list so that later
    // edits to that list do not reach the filter.
    events = new ArrayList<>(safebox.getAttachments());
    setEventHistoryList(filterEvents(searchField.getText()));
    searchField.setDisabled(false);
  }

  @Override
  public void dispose() {
    disposables.cancel();
  }

}
