/*
 * Fills ParticipantViewModel's two injected fields from a Container. apply looks up the
 * AccountSource and the AuthenticationManager by type, with no qualifier, and assigns them
 * directly, which is why those fields are package-visible.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.mibenor.sendsecure.safebox.presentation.account.AccountSource;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class ParticipantViewModelInjector extends InstanceBinding<ParticipantViewModel> {
    public ParticipantViewModelInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(ParticipantViewModel object) {
        object.participantQuery = container.get(TypeKey.of(AccountSource.class), Qualifier.none());
        object.sessionManager = container.get(TypeKey.of(AuthenticationManager.class), Qualifier.none());
    }
}
