/*
 * Declares the five typed keys for the event history section's bindable values: loading flag,
 * title, search field, event list and empty-list placeholder. It hands them as one unmodifiable
 * list to the attributes base bound to an EventHistorySectionViewModel. Each key pairs the
 * property name with the setter of the same name on that view model and with its value class.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EventHistorySectionProperties extends AbstractAttributes<EventHistorySectionViewModel> {

  public static final ServiceKey<Boolean> isLoadingIndicatorVisibleProperty = new ServiceKey<>(
      "isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
  public static final ServiceKey<LabelState> titleProperty = new ServiceKey<>(
      "title", "title", "setTitle", LabelState.class);
  public static final ServiceKey<TextFieldViewModel> searchProperty = new ServiceKey<>(
      "search", "search", "setSearch", TextFieldViewModel.class);
  /**
   * List<EventHistoryViewModelBase>.class cannot be written because of type erasure, so the raw
   * List class is cast and the unchecked warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  public static final ServiceKey<List<EventHistoryViewModelBase>> eventHistoryListProperty = new ServiceKey<List<EventHistoryViewModelBase>>(
      "eventHistoryList", "eventHistoryList", "setEventHistoryList", (Class) List.class);
  public static final ServiceKey<EmptyListViewModelContract> emptyListViewModelProperty = new ServiceKey<>(
      "emptyListViewModel", "emptyListViewModel", "setEmptyListViewModel", EmptyListViewModelContract.class);
  /**
   * A key left out of this list is not known to the attributes base.
   */
  public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
      isLoadingIndicatorVisibleProperty,
      titleProperty,
      searchProperty,
      eventHistoryListProperty,
      emptyListViewModelProperty));

  public EventHistorySectionProperties(EventHistorySectionViewModel target, boolean overrideAnimated, boolean animated) {
    super(target, overrideAnimated, animated, allProperties);
  }

}
