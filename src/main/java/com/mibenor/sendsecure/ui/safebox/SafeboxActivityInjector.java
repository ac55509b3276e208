/*
 * Injects a SafeboxActivity by fetching the container's binding for BaseFilePickerActivity and
 * applying it, so the work done is whatever that binding does.
 */
package com.mibenor.sendsecure.ui.safebox;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;

public final class SafeboxActivityInjector extends InstanceBinding<SafeboxActivity> {

    public SafeboxActivityInjector(Container container) {
        super(container);
    }

    @Override public void apply(SafeboxActivity target) {
        boundContainer.getBinding(BaseFilePickerActivity.class).apply(target);
    }
}
