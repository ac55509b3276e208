/*
 * Binds SearchableEventHistorySectionViewModel instances through the given container; apply leaves
 * each item unchanged, so binding adds no state.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;

public final class EventHistorySectionViewModelObserver extends InstanceBinding<SearchableEventHistorySectionViewModel> {
  public EventHistorySectionViewModelObserver(Container container) {
    super(container);
  }

  @Override
  public void apply(SearchableEventHistorySectionViewModel item) {
  }
}
