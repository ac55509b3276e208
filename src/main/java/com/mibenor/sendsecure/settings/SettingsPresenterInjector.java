/*
 * Injects SettingsPresenter's four dependencies by reading each from the bound container under its
 * class key with no qualifier, and assigning it straight to the presenter's field.
 */
package com.mibenor.sendsecure.settings;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.storage.Preferences;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class SettingsPresenterInjector extends InstanceBinding<SettingsPresenter> {

  public SettingsPresenterInjector(Container container) {
    super(container);
  }

  /**
   * Direct field assignment requires those presenter fields to stay non-private and in this
   * package; renaming or moving one breaks this method.
   */
  @Override
  public void apply(SettingsPresenter target) {
    target.accountManager = boundContainer.get(TypeKey.of(AuthenticationManager.class), Qualifier.none());
    target.deviceInfo = boundContainer.get(TypeKey.of(DeviceInfo.class), Qualifier.none());
    target.preferences = boundContainer.get(TypeKey.of(Preferences.class), Qualifier.none());
    target.taskExecutor = boundContainer.get(TypeKey.of(OperationQueue.class), Qualifier.none());
  }
}
