/*
 * Fills the three injected fields of a SafeboxItemViewModel from the container passed to its
 * constructor. apply looks up DeviceInfo, Translator and AuthenticationManager by type with no
 * qualifier. It assigns each one straight to the package-private field, so it must run before the
 * view model reads those fields.
 */
package com.mibenor.sendsecure.safebox.list;

import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class SafeboxItemViewModelMembersInjector extends com.dralanor.inject.InstanceBinding<SafeboxItemViewModel> {

  public SafeboxItemViewModelMembersInjector(com.dralanor.inject.Container boundContainer) {
    super(boundContainer);
  }

  @Override public void apply(SafeboxItemViewModel instance) {
    instance.user = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(DeviceInfo.class), com.dralanor.b.context.annotation.Qualifier.none());
    instance.strings = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(com.dralanor.circumflex.Translator.class), com.dralanor.b.context.annotation.Qualifier.none());
    instance.userSession = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(AuthenticationManager.class), com.dralanor.b.context.annotation.Qualifier.none());
  }
}
