package com.mibenor.sendsecure.safebox.list;

import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

/**
 * Fills the three injected fields of SafeboxItemViewModel from the bound container.
 */
public final class SafeboxItemViewModelMembersInjector extends com.dralanor.b.a.b_2<SafeboxItemViewModel> {

  public SafeboxItemViewModelMembersInjector(com.dralanor.b.a.f boundContainer) {
    super(boundContainer);
  }

  @Override public void a(SafeboxItemViewModel instance) {
    instance.user = b.b(com.dralanor.b.a.d.a_2.a(DeviceInfo.class), com.dralanor.b.a.c.a_2.a());
    instance.strings = b.b(com.dralanor.b.a.d.a_2.a(com.dralanor.circumflex.Translator.class), com.dralanor.b.a.c.a_2.a());
    instance.userSession = b.b(com.dralanor.b.a.d.a_2.a(AuthenticationManager.class), com.dralanor.b.a.c.a_2.a());
  }
}
