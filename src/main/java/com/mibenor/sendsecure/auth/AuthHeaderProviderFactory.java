/*
 * Container provider whose get builds a new AuthHeaderProvider on each call, wired through the
 * package-private constructor to the container's unqualified AuthenticationManager.
 */
package com.mibenor.sendsecure.auth;

import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;

import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class AuthHeaderProviderFactory extends ContainerProvider {

    @Override
    public Object get() {
        return createHeaderProvider();
    }

    public AuthHeaderProvider createHeaderProvider() {
        return new AuthHeaderProvider(container.get(TypeKey.of(AuthenticationManager.class), Qualifier.none()));
    }

}
