/*
 * InstanceBinding for SafeBoxMessagesSectionViewModel, built from a Container; its apply method
 * makes no change to the target it receives.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

public final class MessagesSectionViewModelObserver extends com.dralanor.inject.InstanceBinding<SafeBoxMessagesSectionViewModel> {

  public MessagesSectionViewModelObserver(com.dralanor.inject.Container container) {
    super(container);
  }

  @Override
  public void apply(SafeBoxMessagesSectionViewModel target) {
  }
}
