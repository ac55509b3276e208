package com.mibenor.sendsecure.ui.safebox.participants;

import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class SafeboxParticipantsActivityInjector extends com.dralanor.b.a.b_2<SafeboxParticipantsActivity> {

  public SafeboxParticipantsActivityInjector(com.dralanor.b.a.f container) {
    super(container);
  }

  @Override
  public void a(SafeboxParticipantsActivity target) {
    // Only the BaseActivity injector runs; this activity adds no members of its own here.
    b.c(BaseActivity.class).a(target);
  }
}
