/*
 * Binding that fills a BaseActivity's session and connectionTypeProvider fields from the
 * container, each looked up by type with an empty qualifier.
 */
package com.mibenor.sendsecure.ui.base;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.scratch.core.network.ConnectionTypeProvider;
import com.mibenor.sendsecure.common.Session;

public final class ViewModelInjector extends InstanceBinding<BaseActivity> {
    public ViewModelInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(BaseActivity instance) {
        // This is the same unqualified Session key that QueueInjector uses for BaseView, so both
        // read one container binding.
        instance.session = boundContainer.get(TypeKey.of(Session.class), Qualifier.empty());
        instance.connectionTypeProvider = boundContainer.get(TypeKey.of(ConnectionTypeProvider.class), Qualifier.empty());
    }
}
