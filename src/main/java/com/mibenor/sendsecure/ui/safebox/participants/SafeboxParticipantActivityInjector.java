package com.mibenor.sendsecure.ui.safebox.participants;

import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class SafeboxParticipantActivityInjector extends com.dralanor.b.a.b_2<SafeboxParticipantActivity> {

  public SafeboxParticipantActivityInjector(com.dralanor.b.a.f container) {
    super(container);
  }

  @Override
  public void a(SafeboxParticipantActivity target) {
    // Only the BaseActivity injector runs; this activity adds no members of its own here.
    b.c(BaseActivity.class).a(target);
  }
}
