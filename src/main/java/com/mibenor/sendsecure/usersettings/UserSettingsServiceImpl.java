package com.mibenor.sendsecure.usersettings;

import com.dralanor.b.a.c.a_2;
import com.dralanor.inject.f;
import com.dralanor.b.b.b_2;
import com.dralanor.scratch.core.task.retry.c_2;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.h;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.m;
import com.dralanor.scratch.core.operation.o;
import com.dralanor.scratch.core.operation.p;
import com.mibenor.sendsecure.model.UserSettingsResponse;
import com.mibenor.sendsecure.model.UserSettingsResponseAdapter;

/**
 * Builds settings requests against baseUrl, using collaborators looked up in the injector for each
 * call.
 */
public final class UserSettingsServiceImpl implements UserSettingsService {
    private final f injector;
    private String baseUrl;

    public UserSettingsServiceImpl(f container, String baseUrl) {
        this.injector = container;
        this.baseUrl = baseUrl;
    }

    /**
     * Falls back to a fresh adapter when none is registered, so building a request never gets a
     * null adapter.
     */
    private UserSettingsResponseAdapter getCredentials() {
        UserSettingsResponseAdapter responseAdapter = this.injector.b(UserSettingsResponseAdapter.class);
        if (responseAdapter == null) {
            responseAdapter = new UserSettingsResponseAdapter();
        }
        
        return responseAdapter;
    }

    @Override
    public m<UserSettingsResponse> getUserSettings(final String enterpriseId, final String userEmail) {
        m<UserSettingsResponse> operation;
        // The same value is passed to every injector lookup in this call, retry strategy included.
        final a_2 q = a_2.a();
        c_2 retryStrategy = this.injector.b(c_2.class, q);
        // With a retry strategy the request is rebuilt inside the factory, so each attempt builds
        // its own request.
        if (retryStrategy != null) {
            operation =
                new o<>(
                    new o.a_2<UserSettingsResponse>() {
                        @Override
                        public m<UserSettingsResponse> a() {
                            b_2 httpBuilder =
                                b_2.a("/enterprises/{permaLink}/users/{userId}/settings")
                                    .a("Accept", injector.b().a("application/json"))
                                    .a(
                                        "Content-Type",
                                        injector.b().a("application/json"))
                                    .a("permaLink", enterpriseId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                                    .a("userId", userEmail, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                                    .a(injector);
                            return h.n()
                                .a(injector.b().a(baseUrl))
                                .a(injector.b(k.class, q))
                                .a(injector.b(p.class, q))
                                .a(injector.b(e.class, q))
                                .a(injector.b(com.dralanor.scratch.core.h.m.class, q))
                                .a(injector.b(com.dralanor.scratch.core.b.a_2.class, q))
                                .a(httpBuilder)
                                .a(getCredentials())
                                .a(injector.b(com.dralanor.scratch.core.h.a.b_2.class, q))
                                .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                                .a();
                        }
                    },
                    retryStrategy);
        } else {
            // Same request as the retry branch, built once with no retries.
            b_2 httpBuilder =
                b_2.a("/enterprises/{permaLink}/users/{userId}/settings")
                    .a("Accept", this.injector.b().a("application/json"))
                    .a("Content-Type", this.injector.b().a("application/json"))
                    .a("permaLink", enterpriseId, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                    .a("userId", userEmail, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                    .a(this.injector);
            operation =
                h.n()
                    .a(this.injector.b().a(this.baseUrl))
                    .a(this.injector.b(k.class, q))
                    .a(this.injector.b(p.class, q))
                    .a(this.injector.b(e.class, q))
                    .a(this.injector.b(com.dralanor.scratch.core.h.m.class, q))
                    .a(this.injector.b(com.dralanor.scratch.core.b.a_2.class, q))
                    .a(httpBuilder)
                    .a(getCredentials())
                    .a(this.injector.b(com.dralanor.scratch.core.h.a.b_2.class, q))
                    .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                    .a();
        }
        return operation;
    }
}
