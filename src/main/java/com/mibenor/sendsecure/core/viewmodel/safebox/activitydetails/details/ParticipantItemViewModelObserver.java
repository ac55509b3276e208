/*
 * Binds ParticipantItemViewModel instances through the given container; apply leaves each item
 * unchanged, so binding adds no state.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;

public final class ParticipantItemViewModelObserver extends InstanceBinding<ParticipantItemViewModel> {
  public ParticipantItemViewModelObserver(Container container) {
    super(container);
  }

  @Override
  public void apply(ParticipantItemViewModel item) {
  }
}
