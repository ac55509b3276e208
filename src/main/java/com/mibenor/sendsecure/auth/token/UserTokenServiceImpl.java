/*
 * Builds the operation that posts an authentication body as JSON to /api/user_token on the
 * configured server and parses the reply into SecureLinkSettings. The body adapter and response
 * parser come from the container when registered, with new default instances otherwise. When the
 * container holds an unqualified RetryStrategy, the request is wrapped in an OperationRunner
 * factory and rebuilt per attempt; otherwise one HttpOperation is built at call time.
 */
package com.mibenor.sendsecure.auth.token;

import com.dralanor.inject.Container;
import com.dralanor.scratch.core.task.retry.RetryStrategy;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationRunner;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.toolkit.request.RequestBuilder;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.mibenor.sendsecure.model.AuthenticationBody;
import com.mibenor.sendsecure.model.AuthenticationBodyAdapter;
import com.mibenor.sendsecure.model.AuthenticationResponseSerializer;
import com.mibenor.sendsecure.model.SecureLinkSettings;

public final class UserTokenServiceImpl implements UserTokenService {

    /**
     * Shared source of settings, serializers and operation collaborators, read each time an
     * operation is built.
     */
    private final Container container;
    /**
     * Unresolved base URL, passed through settings resolution on every build.
     */
    private String serverUrl;

    public UserTokenServiceImpl(final Container container, final String serverUrl) {
        this.container = container;
        this.serverUrl = serverUrl;
    }

    /**
     * Returns the registered AuthenticationBodyAdapter or, if the lookup yields null, a new
     * default adapter that serializes the request body.
     */
    private AuthenticationBodyAdapter jsonSerializer() {
        AuthenticationBodyAdapter serializer = container.get(AuthenticationBodyAdapter.class);
        return serializer == null ? new AuthenticationBodyAdapter() : serializer;
    }

    /**
     * Returns the registered AuthenticationResponseSerializer, or a new default one when none is
     * bound; it is the converter that produces SecureLinkSettings.
     */
    private AuthenticationResponseSerializer responseParser() {
        AuthenticationResponseSerializer serializer = container.get(AuthenticationResponseSerializer.class);
        return serializer == null ? new AuthenticationResponseSerializer() : serializer;
    }

    @Override
    public Operation<SecureLinkSettings> requestUserToken(final AuthenticationBody authenticationBody) {
        final Qualifier qualifier = Qualifier.none();

        // Null selects the single-shot else branch; a non-null strategy is handed to the
        // OperationRunner.
        RetryStrategy retryStrategy = container.get(RetryStrategy.class, qualifier);

        // With a retry strategy registered, the request is rebuilt for every attempt
        if(retryStrategy != null) {
            // The factory captures authenticationBody, so every attempt re-serializes the same
            // body and re-reads settings and collaborators.
            return new OperationRunner<>(
                new OperationRunner.OperationFactory<SecureLinkSettings>() {
                    @Override
                    public Operation<SecureLinkSettings> create() {

                        // Accept and Content-Type both resolve application/json through settings;
                        // the body is the authentication body serialized by buildBody for that
                        // media type.
                        RequestBuilder request = RequestBuilder.post("/api/user_token")
                                .header("Accept", container.getSettings().resolve("application/json"))
                            .header("Content-Type", container.getSettings().resolve("application/json"))
                            .body(jsonSerializer().buildBody(authenticationBody, "application/json", false, true))
                                .withContainer(container);

                        // The response parser converts the reply into the SecureLinkSettings
                        // result of this operation.
                        return HttpOperation.<SecureLinkSettings>builder()
                                .url(container.getSettings().resolve(serverUrl))
                                .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                                .operationQueue(container.get(OperationQueue.class, qualifier))
                                .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                                .httpClient(container.get(HttpClient.class, qualifier))
                                .tracker(container.get(Tracker.class, qualifier))
                                .request(request)
                                .converter(responseParser())
                                .requestMapper(container.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                    }
                }, retryStrategy);
        } else {

            // Single-shot path: the body is serialized once, at call time, when no retry strategy
            // is registered.
            RequestBuilder request = RequestBuilder.post("/api/user_token")
                    .header("Accept", container.getSettings().resolve("application/json"))
                .header("Content-Type", container.getSettings().resolve("application/json"))
                .body(jsonSerializer().buildBody(authenticationBody, "application/json", false, true))
                    .withContainer(container);

            // Collaborators are fetched once and bound to this single operation, with the same
            // converter and cache policy as the retry branch.
            return HttpOperation.<SecureLinkSettings>builder()
                    .url(container.getSettings().resolve(serverUrl))
                    .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                    .operationQueue(container.get(OperationQueue.class, qualifier))
                    .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                    .httpClient(container.get(HttpClient.class, qualifier))
                    .tracker(container.get(Tracker.class, qualifier))
                    .request(request)
                    .converter(responseParser())
                    .requestMapper(container.get(RequestMapper.class, qualifier))
                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

}
