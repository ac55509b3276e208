/*
 * Injects a LoginActivity by applying the container's BaseActivity binding to it; this method
 * fills nothing beyond what that binding handles.
 */
package com.mibenor.sendsecure.ui.login;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class LoginActivityInjector extends InstanceBinding<LoginActivity> {

    public LoginActivityInjector(Container container) {
        super(container);
    }

    @Override public void apply(LoginActivity target) {
        boundContainer.getBinding(BaseActivity.class).apply(target);
    }
}
