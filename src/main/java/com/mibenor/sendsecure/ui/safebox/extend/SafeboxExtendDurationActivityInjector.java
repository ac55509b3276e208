/*
 * Injects a SafeboxExtendDurationActivity by applying the container's BaseActivity binding to it;
 * no fields of its own are set, so its dependencies are whatever that base binding provides.
 */
package com.mibenor.sendsecure.ui.safebox.extend;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class SafeboxExtendDurationActivityInjector extends InstanceBinding<SafeboxExtendDurationActivity> {

    public SafeboxExtendDurationActivityInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(SafeboxExtendDurationActivity subject) {
        boundContainer.getBinding(BaseActivity.class).apply(subject);
    }
}
