/*
 * Injects a DetailsView by applying the binding that the container holds for BaseView, so it
 * receives the same injections as its base class.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails.details;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseView;

public final class DetailsViewBinder extends InstanceBinding<DetailsView> {

    public DetailsViewBinder(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(DetailsView instance) {
        boundContainer.getBinding(BaseView.class).apply(instance);
    }
}
