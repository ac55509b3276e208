package com.mibenor.sendsecure.auth.token;

import com.dralanor.inject.f;
import com.dralanor.scratch.core.task.retry.c_2;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.h;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.m;
import com.dralanor.scratch.core.operation.o;
import com.dralanor.scratch.core.operation.p;
import com.mibenor.sendsecure.model.AuthenticationBody;
import com.mibenor.sendsecure.model.AuthenticationBodyAdapter;
import com.mibenor.sendsecure.model.AuthenticationResponseSerializer;
import com.mibenor.sendsecure.model.SecureLinkSettings;

/**
 * Posts credentials to the user token endpoint and parses the reply into secure link settings.
 */
public final class UserTokenServiceImpl implements UserTokenService {

    private final f container;
    /**
     * Base URL the relative endpoint path is resolved against.
     */
    private String serverUrl;

    public UserTokenServiceImpl(final f container, final String serverUrl) {
        this.container = container;
        this.serverUrl = serverUrl;
    }

    private AuthenticationBodyAdapter jsonSerializer() {
        AuthenticationBodyAdapter serializer = container.b(AuthenticationBodyAdapter.class);
        // Falls back to a fresh adapter when the container has none registered, so the body can
        // always be built.
        return serializer == null ? new AuthenticationBodyAdapter() : serializer;
    }

    private AuthenticationResponseSerializer responseParser() {
        AuthenticationResponseSerializer serializer = container.b(AuthenticationResponseSerializer.class);
        // Same fallback for the response parser, so parsing never depends on registration.
        return serializer == null ? new AuthenticationResponseSerializer() : serializer;
    }

    @Override
    public m<SecureLinkSettings> requestUserToken(final AuthenticationBody authenticationBody) {
        // One qualifier is shared by every lookup in this call so all collaborators come from the
        // same binding.
        final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();

        // A missing retry strategy is allowed and selects the single-attempt path below.
        c_2 retryStrategy = container.b(c_2.class, qualifier);

        // With a retry strategy registered, the request is rebuilt for every attempt
        if(retryStrategy != null) {
            return new o<>(
                new o.a_2<SecureLinkSettings>() {
                    @Override
                    public m<SecureLinkSettings> a() {

                        // The body is serialized again on each attempt, so a retry resends the
                        // current state of the authentication body.
                        com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.b("/api/user_token")
                                .a("Accept", container.b().a("application/json"))
                            .a("Content-Type", container.b().a("application/json"))
                            .a(jsonSerializer().buildBody(authenticationBody, "application/json", false, true))
                                .a(container);

                        // Collaborators not registered under the qualifier are passed as null; the
                        // builder receives them as they are.
                        return h.<SecureLinkSettings>n()
                                .a(container.b().a(serverUrl))
                                .a(container.b(k.class, qualifier))
                                .a(container.b(p.class, qualifier))
                                .a(container.b(e.class, qualifier))
                                .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                                .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                                .a(request)
                                .a(responseParser())
                                .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                                .a();
                    }
                }, retryStrategy);
        } else {

            // Same request as the retry path, built once because no retry can happen.
            com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.b("/api/user_token")
                    .a("Accept", container.b().a("application/json"))
                .a("Content-Type", container.b().a("application/json"))
                .a(jsonSerializer().buildBody(authenticationBody, "application/json", false, true))
                    .a(container);

            return h.<SecureLinkSettings>n()
                    .a(container.b().a(serverUrl))
                    .a(container.b(k.class, qualifier))
                    .a(container.b(p.class, qualifier))
                    .a(container.b(e.class, qualifier))
                    .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                    .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                    .a(request)
                    .a(responseParser())
                    .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                    .a();
        }
    }

}
