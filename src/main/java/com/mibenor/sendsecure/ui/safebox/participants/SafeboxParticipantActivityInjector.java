/*
 * Injects a SafeboxParticipantActivity only through the container's BaseActivity binding; no field
 * of the subclass itself is set here.
 */
package com.mibenor.sendsecure.ui.safebox.participants;

import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class SafeboxParticipantActivityInjector extends com.dralanor.inject.InstanceBinding<SafeboxParticipantActivity> {

  public SafeboxParticipantActivityInjector(com.dralanor.inject.Container container) {
    super(container);
  }

  @Override
  public void apply(SafeboxParticipantActivity target) {
    boundContainer.getBinding(BaseActivity.class).apply(target);
  }
}
