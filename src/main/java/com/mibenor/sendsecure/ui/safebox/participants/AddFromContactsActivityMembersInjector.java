package com.mibenor.sendsecure.ui.safebox.participants;

import com.mibenor.sendsecure.service.AndroidLocalContactsService;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class AddFromContactsActivityMembersInjector extends com.dralanor.b.a.b_2<AddFromContactsActivity> {

  public AddFromContactsActivityMembersInjector(com.dralanor.b.a.f container) {
    super(container);
  }

  @Override
  public void a(AddFromContactsActivity target) {
    // Sets this activity's own field first, then runs the BaseActivity injector on the same target
    // so inherited members are filled too.
    target.androidLocalContactsService = b.b(com.dralanor.b.a.d.a_2.a(AndroidLocalContactsService.class), com.dralanor.b.a.c.a_2.a());
    b.c(BaseActivity.class).a(target);
  }
}
