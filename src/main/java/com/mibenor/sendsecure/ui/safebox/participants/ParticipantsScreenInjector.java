package com.mibenor.sendsecure.ui.safebox.participants;

import com.mibenor.sendsecure.ui.base.SubscribingFrameLayout;

public final class ParticipantsScreenInjector extends com.dralanor.b.a.b_2<ParticipantPhoneView> {

  public ParticipantsScreenInjector(com.dralanor.b.a.f container) {
    super(container);
  }

  @Override
  public void a(ParticipantPhoneView target) {
    // Adds nothing of its own; only the SubscribingFrameLayout injector runs on this view.
    b.c(SubscribingFrameLayout.class).a(target);
  }
}
