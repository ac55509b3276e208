package com.mibenor.sendsecure.auth;

import com.mibenor.sendsecure.auth.server.AuthenticationManager;

/**
 * Factory used by the container to create the header provider.
 */
public final class AuthHeaderProviderFactory extends com.dralanor.b.a.b.a_2 {

    @Override
    public Object a() {
        return createHeaderProvider();
    }

    public AuthHeaderProvider createHeaderProvider() {
        // Builds a new provider on each call, wired to the authentication manager resolved from
        // the container.
        return new AuthHeaderProvider(a.b(com.dralanor.b.a.d.a_2.a(AuthenticationManager.class), com.dralanor.b.a.c.a_2.a()));
    }

}
