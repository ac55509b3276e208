/*
 * A binding for ExtendDurationPresenter whose apply leaves the instance unchanged.
 */
package com.mibenor.sendsecure.safebox.extend;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;

public final class ExtendDurationPresenterInjector extends InstanceBinding<ExtendDurationPresenter> {

    public ExtendDurationPresenterInjector(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(ExtendDurationPresenter instance) {

    }
}
