package com.mibenor.sendsecure.recipients;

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
import com.mibenor.sendsecure.model.ParticipantSuggestionsResponse;
import com.mibenor.sendsecure.model.ParticipantSuggestionsResponseMapper;

/**
 * Builds autocomplete operations against baseUrl, using collaborators looked up in the injector
 * for each call.
 */
public final class RecipientSearchServiceImpl implements RecipientSearchService {
    private final f injector;
    private String baseUrl;

    public RecipientSearchServiceImpl(f container, String baseUrl) {
        this.injector = container;
        this.baseUrl = baseUrl;
    }

    /**
     * Falls back to a fresh mapper when none is registered, so building a request never gets a
     * null mapper.
     */
    private ParticipantSuggestionsResponseMapper getCredentials() {
        ParticipantSuggestionsResponseMapper responseMapper = this.injector.b(ParticipantSuggestionsResponseMapper.class);
        if (responseMapper == null) {
            responseMapper = new ParticipantSuggestionsResponseMapper();
        }
        
        return responseMapper;
    }

    @Override
    public m<ParticipantSuggestionsResponse> searchRecipients(final String term, final String userEmail) {
        m<ParticipantSuggestionsResponse> operation;
        // The same value is passed to every injector lookup in this call, retry strategy included.
        final a_2 q = a_2.a();
        c_2 retryStrategy = this.injector.b(c_2.class, q);
        // With a retry strategy the request is rebuilt inside the factory, so each attempt gets a
        // fresh builder and fresh collaborators.
        if (retryStrategy != null) {
            operation =
                new o<>(
                    new o.a_2<ParticipantSuggestionsResponse>() {
                        @Override
                        public m<ParticipantSuggestionsResponse> a() {
                            // term and user_email are sent as parameters, unlike the path segments
                            // used by the settings service.
                            b_2 httpBuilder =
                                b_2.a("/recipients/autocomplete")
                                    .a("Accept", injector.b().a("application/json"))
                                    .a(
                                        "Content-Type",
                                        injector.b().a("application/json"))
                                    .a("term", (Object) term)
                                    .a("user_email", (Object) userEmail)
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
                                .a(com.dralanor.scratch.core.h.b_2.a_2.RELOAD_IGNORING_CACHE_DATA)
                                .a();
                        }
                    },
                    retryStrategy);
        } else {
            // Same request as the retry branch, built once with no retries.
            b_2 httpBuilder =
                b_2.a("/recipients/autocomplete")
                    .a("Accept", this.injector.b().a("application/json"))
                    .a("Content-Type", this.injector.b().a("application/json"))
                    .a("term", (Object) term)
                    .a("user_email", (Object) userEmail)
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
                    .a(com.dralanor.scratch.core.h.b_2.a_2.RELOAD_IGNORING_CACHE_DATA)
                    .a();
        }
        return operation;
    }
}
