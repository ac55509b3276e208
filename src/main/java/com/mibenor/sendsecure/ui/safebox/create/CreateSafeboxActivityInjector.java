/*
 * Injects a CreateSafeboxActivity by applying the container's BaseFilePickerActivity binding to
 * it, so it gets exactly what that base binding sets and nothing of its own.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;

public final class CreateSafeboxActivityInjector extends InstanceBinding<CreateSafeboxActivity> {

    public CreateSafeboxActivityInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(CreateSafeboxActivity subject) {
        boundContainer.getBinding(BaseFilePickerActivity.class).apply(subject);
    }
}
