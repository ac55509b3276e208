/*
 * Injects a LaunchActivity by looking up the container's binding for BaseActivity and applying it,
 * so the work done is whatever that binding does.
 */
package com.mibenor.sendsecure.ui.launch;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class LaunchActivityInjector extends InstanceBinding<LaunchActivity> {

    public LaunchActivityInjector(Container container) {
        super(container);
    }

    @Override public void apply(LaunchActivity target) {
        boundContainer.getBinding(BaseActivity.class).apply(target);
    }
}
