/*
 * Builds HTTP operations that register a device with a POST to /devices and unregister one with a
 * DELETE to /devices/{token}, both against the configured server URL. Each method first looks for
 * an unqualified RetryStrategy in the container. If one exists, it returns an OperationRunner
 * whose factory builds a fresh HttpOperation per attempt; otherwise it builds a single
 * HttpOperation directly. Schedulers, queue, HTTP client, tracker and request mapper all come from
 * the shared container when an operation is built, and neither operation supplies a response
 * converter.
 */
package com.mibenor.sendsecure.auth.device;

import com.dralanor.inject.Container;
import com.dralanor.scratch.core.http.ResponseConverter;
import com.dralanor.scratch.core.task.retry.RetryStrategy;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationRunner;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.toolkit.request.RequestBuilder;
import com.dralanor.scratch.core.http.UrlComponent;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.mibenor.sendsecure.model.DeviceBody;
import com.mibenor.sendsecure.model.DeviceBodyConverter;

public final class DeviceServiceImpl implements DeviceService {

    /**
     * Source of settings, the device serializer and every operation collaborator; lookups happen
     * when an operation is built, not in the constructor.
     */
    private final Container container;
    /**
     * Base URL, kept unresolved. Each build passes it through the container settings, so later
     * operations and retry attempts see the resolved value at that time.
     */
    private String serverUrl;

    public DeviceServiceImpl(final Container container, final String serverUrl) {
        this.container = container;
        this.serverUrl = serverUrl;
    }

    /**
     * Prefers a DeviceBodyConverter registered in the container and falls back to a new default
     * one when the lookup returns null, so serialization works without a binding.
     */
    private DeviceBodyConverter deviceSerializer() {
        DeviceBodyConverter deviceBodyConverter = container.get(DeviceBodyConverter.class);
        return deviceBodyConverter == null ? new DeviceBodyConverter() : deviceBodyConverter;
    }

    @Override
    public Operation<Void> registerDevice(final DeviceBody device) {
        // Qualifier.none() makes every lookup below target the unqualified binding of each type.
        final Qualifier qualifier = Qualifier.none();

        // A null result selects the single-shot branch below; otherwise the strategy is handed to
        // the OperationRunner together with the factory.
        RetryStrategy retryStrategy = container.get(RetryStrategy.class, qualifier);

        // With a retry strategy registered, the request is rebuilt for every attempt
        if(retryStrategy != null) {
            // The anonymous factory captures device, container and qualifier, so each create call
            // re-serializes the device and re-reads every collaborator and setting.
            return new OperationRunner<>(
                new OperationRunner.OperationFactory<Void>() {
                    @Override
                    public Operation<Void> create() {

                        // The Accept and Content-Type values both pass through settings resolution
                        // before use. The body is the device serialized by buildBody for the
                        // application/json media type.
                        RequestBuilder request = RequestBuilder.post("/devices")
                                .header("Accept", container.getSettings().resolve("application/json"))
                            .header("Content-Type", container.getSettings().resolve("application/json"))
                            .body(deviceSerializer().buildBody(device, "application/json", false, true))
                                .withContainer(container);

                        // The request carries only the relative path /devices, and the base comes
                        // from the resolved serverUrl given to url. The null converter is cast to
                        // ResponseConverter<Void> so the argument matches the builder's Void type.
                        return HttpOperation.<Void>builder()
                                .url(container.getSettings().resolve(serverUrl))
                                .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                                .operationQueue(container.get(OperationQueue.class, qualifier))
                                .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                                .httpClient(container.get(HttpClient.class, qualifier))
                                .tracker(container.get(Tracker.class, qualifier))
                                .request(request)
                                .converter((ResponseConverter<Void>) null)
                                .requestMapper(container.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                    }
                }, retryStrategy);
        } else {

            // Without a retry strategy, the request is built once, here at call time, so the
            // device is serialized exactly once.
            RequestBuilder request = RequestBuilder.post("/devices")
                    .header("Accept", container.getSettings().resolve("application/json"))
                .header("Content-Type", container.getSettings().resolve("application/json"))
                .body(deviceSerializer().buildBody(device, "application/json", false, true))
                    .withContainer(container);

            // Same wiring as the retry factory, but the collaborators are fetched once and bound
            // to this single operation.
            return HttpOperation.<Void>builder()
                    .url(container.getSettings().resolve(serverUrl))
                    .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                    .operationQueue(container.get(OperationQueue.class, qualifier))
                    .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                    .httpClient(container.get(HttpClient.class, qualifier))
                    .tracker(container.get(Tracker.class, qualifier))
                    .request(request)
                    .converter((ResponseConverter<Void>) null)
                    .requestMapper(container.get(RequestMapper.class, qualifier))
                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

    @Override
    public Operation<Void> unregisterDevice(final String token) {
        final Qualifier qualifier = Qualifier.none();

        RetryStrategy retryStrategy = container.get(RetryStrategy.class, qualifier);

        if(retryStrategy != null) {
            // Each attempt rebuilds the DELETE from the captured token, re-reading settings and
            // collaborators from the container.
            return new OperationRunner<>(
                new OperationRunner.OperationFactory<Void>() {
                    @Override
                    public Operation<Void> create() {

                        // The token fills the {token} placeholder as a path segment, so the device
                        // to remove is named in the URL; no body is attached.
                        RequestBuilder request = RequestBuilder.delete("/devices/{token}")
                                .header("Accept", container.getSettings().resolve("application/json"))
                            .header("Content-Type", container.getSettings().resolve("application/json"))
                            .param("token", token, UrlComponent.PATH_SEGMENT)
                                .withContainer(container);

                        // The result type is Void and no converter is given, so callers of
                        // unregisterDevice get only completion, never a value.
                        return HttpOperation.<Void>builder()
                                .url(container.getSettings().resolve(serverUrl))
                                .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                                .operationQueue(container.get(OperationQueue.class, qualifier))
                                .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                                .httpClient(container.get(HttpClient.class, qualifier))
                                .tracker(container.get(Tracker.class, qualifier))
                                .request(request)
                                .converter((ResponseConverter<Void>) null)
                                .requestMapper(container.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                    }
                }, retryStrategy);
        } else {

            // Single-shot path: the DELETE is built once, with the same headers and token segment
            // as the retry factory.
            RequestBuilder request = RequestBuilder.delete("/devices/{token}")
                    .header("Accept", container.getSettings().resolve("application/json"))
                .header("Content-Type", container.getSettings().resolve("application/json"))
                .param("token", token, UrlComponent.PATH_SEGMENT)
                    .withContainer(container);

            return HttpOperation.<Void>builder()
                    .url(container.getSettings().resolve(serverUrl))
                    .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                    .operationQueue(container.get(OperationQueue.class, qualifier))
                    .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                    .httpClient(container.get(HttpClient.class, qualifier))
                    .tracker(container.get(Tracker.class, qualifier))
                    .request(request)
                    .converter((ResponseConverter<Void>) null)
                    .requestMapper(container.get(RequestMapper.class, qualifier))
                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

}
