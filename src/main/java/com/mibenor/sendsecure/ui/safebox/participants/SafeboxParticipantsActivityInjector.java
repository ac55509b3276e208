/*
 * SafeboxParticipantsActivity gets no injection of its own: apply only forwards the instance to
 * the BaseActivity binding taken from the container.
 */
package com.mibenor.sendsecure.ui.safebox.participants;

import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class SafeboxParticipantsActivityInjector extends com.dralanor.inject.InstanceBinding<SafeboxParticipantsActivity> {

  public SafeboxParticipantsActivityInjector(com.dralanor.inject.Container container) {
    super(container);
  }

  @Override
  public void apply(SafeboxParticipantsActivity target) {
    boundContainer.getBinding(BaseActivity.class).apply(target);
  }
}
