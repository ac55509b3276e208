/*
 * Injects a CreateSafeboxMoreOptionsActivity by looking up the container's BaseActivity binding
 * and applying it, so only what that base binding sets gets filled in; nothing further is added.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class CreateSafeboxMoreOptionsActivityInjector extends InstanceBinding<CreateSafeboxMoreOptionsActivity> {

    public CreateSafeboxMoreOptionsActivityInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(CreateSafeboxMoreOptionsActivity subject) {
        boundContainer.getBinding(BaseActivity.class).apply(subject);
    }
}
