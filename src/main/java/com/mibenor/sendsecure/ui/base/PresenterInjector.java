/*
 * Binding for BaseFilePickerActivity that adds nothing of its own and hands the instance to the
 * container's BaseActivity binding.
 */
package com.mibenor.sendsecure.ui.base;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;

public final class PresenterInjector extends InstanceBinding<BaseFilePickerActivity> {
    public PresenterInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(BaseFilePickerActivity instance) {
        // Injects the members declared in the BaseActivity superclass.
        boundContainer.getBinding(BaseActivity.class).apply(instance);
    }
}
