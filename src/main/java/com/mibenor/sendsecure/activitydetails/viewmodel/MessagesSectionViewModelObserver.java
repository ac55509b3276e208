package com.mibenor.sendsecure.activitydetails.viewmodel;

/**
 * Observer for SafeBoxMessagesSectionViewModel; its hook does nothing here.
 */
public final class MessagesSectionViewModelObserver extends com.dralanor.b.a.b_2<SafeBoxMessagesSectionViewModel> {

  public MessagesSectionViewModelObserver(com.dralanor.b.a.f container) {
    super(container);
  }

  @Override
  public void a(SafeBoxMessagesSectionViewModel target) {
  }
}
