package com.mibenor.sendsecure.auth.portal;

import com.dralanor.inject.f;
import com.dralanor.scratch.core.task.retry.c_2;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.h;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.m;
import com.dralanor.scratch.core.operation.o;
import com.dralanor.scratch.core.operation.p;

/**
 * Resolves perma links into hosts and server URLs through plain-text GET endpoints.
 */
public final class PortalServiceImpl implements PortalService {
    private final f container;
    private String serverUrl;

    public PortalServiceImpl(final f container, final String serverUrl) {
        this.container = container;
        this.serverUrl = serverUrl;
    }

    private StringResponseParser stringParser() {
        StringResponseParser stringParser = container.b(StringResponseParser.class);
        // Falls back to a fresh parser when the container has none registered.
        return stringParser == null ? new StringResponseParser() : stringParser;
    }

    @Override
    public m<String> fetchPortalHost(final String permaLink) {
        // One qualifier shared by every lookup in this call.
        final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();

        c_2 retryStrategy = container.b(c_2.class, qualifier);

        // With a retry strategy registered, the request is rebuilt for every attempt
        if(retryStrategy != null) {
            return new o<>(
                new o.a_2<String>() {
                    @Override
                    public m<String> a() {

                        // The perma link fills its placeholder as a single encoded path segment.
                        com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.a("/services/{permaLink}/portal/host")
                            .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                                .a(container);

                        return h.<String>n()
                            .a(container.b().a(serverUrl))
                            .a(container.b(k.class, qualifier))
                            .a(container.b(p.class, qualifier))
                            .a(container.b(e.class, qualifier))
                            .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                            .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                            .a(request)
                            .a(stringParser())
                            .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                                .a();
                    }
                }, retryStrategy);
        } else {

            // Single-attempt version of the same host lookup.
            com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.a("/services/{permaLink}/portal/host")
                    .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                    .a(container);

            return h.<String>n()
                .a(container.b().a(serverUrl))
                .a(container.b(k.class, qualifier))
                .a(container.b(p.class, qualifier))
                .a(container.b(e.class, qualifier))
                .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                .a(request)
                .a(stringParser())
                .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                    .a();
        }
    }

    @Override
    public m<String> fetchServerUrl(final String permaLink) {
        // Same shared qualifier rule as the host lookup.
        final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();

        c_2 retryStrategy = container.b(c_2.class, qualifier);

        // With a retry strategy registered, the request is rebuilt for every attempt.
        if(retryStrategy != null) {
            return new o<>(
                new o.a_2<String>() {
                    @Override
                    public m<String> a() {

                        // Same perma link substitution as the host lookup, on the server URL
                        // endpoint.
                        com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.a("/services/{permaLink}/sendsecure/server/url")
                            .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                                .a(container);

                        return h.<String>n()
                            .a(container.b().a(serverUrl))
                            .a(container.b(k.class, qualifier))
                            .a(container.b(p.class, qualifier))
                            .a(container.b(e.class, qualifier))
                            .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                            .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                            .a(request)
                            .a(stringParser())
                            .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                                .a();
                    }
                }, retryStrategy);
        } else {

            // Single-attempt version of the same server URL lookup.
            com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.a("/services/{permaLink}/sendsecure/server/url")
                    .a("permaLink", permaLink, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                    .a(container);

            return h.<String>n()
                .a(container.b().a(serverUrl))
                .a(container.b(k.class, qualifier))
                .a(container.b(p.class, qualifier))
                .a(container.b(e.class, qualifier))
                .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                .a(request)
                .a(stringParser())
                .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                    .a();
        }
    }

}
