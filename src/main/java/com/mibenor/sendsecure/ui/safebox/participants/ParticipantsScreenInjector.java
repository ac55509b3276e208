package com.mibenor.sendsecure.ui.safebox.participants;

import com.mibenor.sendsecure.ui.base.BaseView;

public final class ParticipantsScreenInjector extends com.dralanor.inject.InstanceBinding<ParticipantPhoneView> {

  public ParticipantsScreenInjector(com.dralanor.inject.Container container) {
    super(container);
  }

  @Override
  public void apply(ParticipantPhoneView target) {
    // Adds nothing of its own; only the BaseView injector runs on this view.
    boundContainer.getBinding(BaseView.class).apply(target);
  }
}
