/*
 * Injects a SectionView by applying the binding that the container holds for BaseView, so it
 * receives the same injections as its base class.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails.section;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseView;

public final class SectionViewBinder extends InstanceBinding<SectionView> {

    public SectionViewBinder(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(SectionView instance) {
        boundContainer.getBinding(BaseView.class).apply(instance);
    }
}
