package com.mibenor.sendsecure.ui.safebox;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.mibenor.sendsecure.ui.base.BaseView;

public final class SafeboxViewInjector extends InstanceBinding<SafeboxView> {

    public SafeboxViewInjector(Container container) {
        super(container);
    }

    /**
     * Delegates to the BaseView injector, so only members inherited from
     * BaseView are filled on this view.
     */
    @Override public void apply(SafeboxView target) {
        boundContainer.getBinding(BaseView.class).apply(target);
    }
}
