package com.mibenor.sendsecure.auth.device;

import com.dralanor.inject.f;
import com.dralanor.scratch.core.http.q;
import com.dralanor.scratch.core.task.retry.c_2;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.h;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.m;
import com.dralanor.scratch.core.operation.o;
import com.dralanor.scratch.core.operation.p;
import com.mibenor.sendsecure.model.DeviceBody;
import com.mibenor.sendsecure.model.DeviceBodyConverter;

/**
 * Sends device registration calls; neither call parses a response body.
 */
public final class DeviceServiceImpl implements DeviceService {

    private final f container;
    private String serverUrl;

    public DeviceServiceImpl(final f container, final String serverUrl) {
        this.container = container;
        this.serverUrl = serverUrl;
    }

    /**
     * Falls back to a fresh converter when the container has none registered.
     */
    private DeviceBodyConverter deviceSerializer() {
        DeviceBodyConverter deviceBodyConverter = container.b(DeviceBodyConverter.class);
        return deviceBodyConverter == null ? new DeviceBodyConverter() : deviceBodyConverter;
    }

    @Override
    public m<Void> registerDevice(final DeviceBody device) {
        // One qualifier shared by every lookup so all collaborators come from the same binding.
        final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();

        // A null strategy is allowed and means each call makes a single attempt.
        c_2 retryStrategy = container.b(c_2.class, qualifier);

        // With a retry strategy registered, the request is rebuilt for every attempt
        if(retryStrategy != null) {
            return new o<>(
                new o.a_2<Void>() {
                    @Override
                    public m<Void> a() {

                        // Rebuilt inside the factory so every retry sends a freshly serialized
                        // device body.
                        com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.b("/devices")
                                .a("Accept", container.b().a("application/json"))
                            .a("Content-Type", container.b().a("application/json"))
                            .a(deviceSerializer().buildBody(device, "application/json", false, true))
                                .a(container);

                        // The result type is Void because no body is read back; only success or
                        // failure matters.
                        return h.<Void>n()
                                .a(container.b().a(serverUrl))
                                .a(container.b(k.class, qualifier))
                                .a(container.b(p.class, qualifier))
                                .a(container.b(e.class, qualifier))
                                .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                                .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                                .a(request)
                                .a((q) null)
                                .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                                .a();
                    }
                }, retryStrategy);
        } else {

            // Single-attempt version of the same registration request.
            com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.b("/devices")
                    .a("Accept", container.b().a("application/json"))
                .a("Content-Type", container.b().a("application/json"))
                .a(deviceSerializer().buildBody(device, "application/json", false, true))
                    .a(container);

            return h.<Void>n()
                    .a(container.b().a(serverUrl))
                    .a(container.b(k.class, qualifier))
                    .a(container.b(p.class, qualifier))
                    .a(container.b(e.class, qualifier))
                    .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                    .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                    .a(request)
                    .a((q) null)
                    .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                    .a();
        }
    }

    @Override
    public m<Void> unregisterDevice(final String token) {
        // Same shared qualifier rule as registration.
        final com.dralanor.b.a.c.a_2 qualifier = com.dralanor.b.a.c.a_2.a();

        c_2 retryStrategy = container.b(c_2.class, qualifier);

        // With a retry strategy registered, the delete request is rebuilt for every attempt.
        if(retryStrategy != null) {
            return new o<>(
                new o.a_2<Void>() {
                    @Override
                    public m<Void> a() {

                        // The token fills the path placeholder as a path segment, so it is encoded
                        // as one segment and cannot add extra path levels.
                        com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.d("/devices/{token}")
                                .a("Accept", container.b().a("application/json"))
                            .a("Content-Type", container.b().a("application/json"))
                            .a("token", token, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                                .a(container);

                        return h.<Void>n()
                                .a(container.b().a(serverUrl))
                                .a(container.b(k.class, qualifier))
                                .a(container.b(p.class, qualifier))
                                .a(container.b(e.class, qualifier))
                                .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                                .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                                .a(request)
                                .a((q) null)
                                .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                            .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                                .a();
                    }
                }, retryStrategy);
        } else {

            // Single-attempt version of the same delete request, with the token substituted the
            // same way.
            com.dralanor.b.b.b_2 request = com.dralanor.b.b.b_2.d("/devices/{token}")
                    .a("Accept", container.b().a("application/json"))
                .a("Content-Type", container.b().a("application/json"))
                .a("token", token, com.dralanor.b.b.a_2.a_3.PATH_SEGMENT)
                    .a(container);

            return h.<Void>n()
                    .a(container.b().a(serverUrl))
                    .a(container.b(k.class, qualifier))
                    .a(container.b(p.class, qualifier))
                    .a(container.b(e.class, qualifier))
                    .a(container.b(com.dralanor.scratch.core.h.m.class, qualifier))
                    .a(container.b(com.dralanor.scratch.core.b.a_2.class, qualifier))
                    .a(request)
                    .a((q) null)
                    .a(container.b(com.dralanor.scratch.core.h.a.b_2.class, qualifier))
                .a(com.dralanor.scratch.core.h.b_2.a_2.USE_PROTOCOL_CACHE_POLICY)
                    .a();
        }
    }

}
