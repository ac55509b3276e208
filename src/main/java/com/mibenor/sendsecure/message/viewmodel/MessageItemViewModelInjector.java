/*
 * Fills the session field of a MessageItemViewModel by looking up the AuthenticationManager
 * binding, without a qualifier, in the bound container.
 */
package com.mibenor.sendsecure.message.viewmodel;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.token.TypeKey;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class MessageItemViewModelInjector extends InstanceBinding<MessageItemViewModel> {
    public MessageItemViewModelInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(MessageItemViewModel target) {
        // Assigning directly works because session is package-private and this class is in the
        // same package.
        target.session = boundContainer.get(TypeKey.of(AuthenticationManager.class), Qualifier.none());
    }
}
