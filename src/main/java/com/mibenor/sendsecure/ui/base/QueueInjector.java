/*
 * Binding that fills a BaseView's uiThreadDispatchQueue with the container's unqualified Session.
 * BaseView.subscribe later passes this scheduler to each observable.
 */
package com.mibenor.sendsecure.ui.base;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.token.TypeKey;
import com.mibenor.sendsecure.common.Session;

public final class QueueInjector extends InstanceBinding<BaseView> {
    public QueueInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(BaseView instance) {
        instance.uiThreadDispatchQueue = boundContainer.get(TypeKey.of(Session.class), Qualifier.empty());
    }
}
