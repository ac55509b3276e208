/*
 * Injects a MessagesView by applying the binding that the container holds for BaseView, so it
 * receives the same injections as its base class.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails.messages;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseView;

public final class MessagesViewBinder extends InstanceBinding<MessagesView> {

    public MessagesViewBinder(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(MessagesView instance) {
        boundContainer.getBinding(BaseView.class).apply(instance);
    }
}
