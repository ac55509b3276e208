/*
 * Injects a SafeboxActivityDetailsActivity by applying the container's BaseActivity binding to it;
 * the safeboxGuid field is not set here but by the separate extra injector.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class SafeboxActivityDetailsActivityInjector extends
        InstanceBinding<SafeboxActivityDetailsActivity> {

    public SafeboxActivityDetailsActivityInjector(Container container) {
        super(container);
    }

    @Override public void apply(SafeboxActivityDetailsActivity target) {
        boundContainer.getBinding(BaseActivity.class).apply(target);
    }
}
