/*
 * Builds the call that fetches one user's settings: a GET on
 * /enterprises/{permaLink}/users/{userId}/settings with the enterprise id and the email as path
 * segments, JSON headers, and a base URL resolved through the container's settings. Dependencies
 * and the response adapter come from the Container given to the constructor. A registered
 * RetryStrategy wraps the request in an OperationRunner whose factory rebuilds it, and without one
 * a single HttpOperation is returned. Unlike the recipient search, the operation follows the
 * protocol cache policy.
 */
package com.mibenor.sendsecure.usersettings;

import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.inject.Container;
import com.dralanor.toolkit.request.RequestBuilder;
import com.dralanor.scratch.core.task.retry.RetryStrategy;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationRunner;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.http.UrlComponent;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.mibenor.sendsecure.model.UserSettingsResponse;
import com.mibenor.sendsecure.model.UserSettingsResponseAdapter;

public final class UserSettingsServiceImpl implements UserSettingsService {
    /**
     * Supplies every lookup and the settings that resolve baseUrl and the header values.
     */
    private final Container injector;
    /**
     * Kept unresolved; resolve is applied to it each time an operation is built.
     */
    private String baseUrl;

    public UserSettingsServiceImpl(Container container, String baseUrl) {
        this.injector = container;
        this.baseUrl = baseUrl;
    }

    /**
     * Returns the container's UserSettingsResponseAdapter, or a new one when the lookup yields
     * null, so the converter passed to the builder is never null. This lookup passes no qualifier,
     * unlike the others in getUserSettings.
     */
    private UserSettingsResponseAdapter getCredentials() {
        UserSettingsResponseAdapter responseAdapter = this.injector.get(UserSettingsResponseAdapter.class);
        if (responseAdapter == null) {
            responseAdapter = new UserSettingsResponseAdapter();
        }
        
        return responseAdapter;
    }

    @Override
    public Operation<UserSettingsResponse> getUserSettings(final String enterpriseId, final String userEmail) {
        Operation<UserSettingsResponse> operation;
        final Qualifier q = Qualifier.none();
        RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, q);
        // A non-null RetryStrategy selects the runner path, and null falls through to building one
        // operation directly.
        if (retryStrategy != null) {
            operation =
                new OperationRunner<>(
                    new OperationRunner.OperationFactory<UserSettingsResponse>() {
                        @Override
                        public Operation<UserSettingsResponse> create() {
                            RequestBuilder httpBuilder =
                                RequestBuilder.get("/enterprises/{permaLink}/users/{userId}/settings")
                                    .header("Accept", injector.getSettings().resolve("application/json"))
                                    .header(
                                        "Content-Type",
                                        injector.getSettings().resolve("application/json"))
                                    .param("permaLink", enterpriseId, UrlComponent.PATH_SEGMENT)
                                    .param("userId", userEmail, UrlComponent.PATH_SEGMENT)
                                    .withContainer(injector);
                            // USE_PROTOCOL_CACHE_POLICY leaves it to the HTTP layer's caching
                            // rules whether a stored settings response is reused.
                            return HttpOperation.<UserSettingsResponse>builder()
                                .url(injector.getSettings().resolve(baseUrl))
                                .callbackScheduler(injector.get(CallbackScheduler.class, q))
                                .operationQueue(injector.get(OperationQueue.class, q))
                                .dispatchScheduler(injector.get(DispatchScheduler.class, q))
                                .httpClient(injector.get(HttpClient.class, q))
                                .tracker(injector.get(Tracker.class, q))
                                .request(httpBuilder)
                                .converter(getCredentials())
                                .requestMapper(injector.get(RequestMapper.class, q))
                                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                        }
                    },
                    retryStrategy);
        } else {
            // Same request as in create(), built once because no runner will ask for another.
            RequestBuilder httpBuilder =
                RequestBuilder.get("/enterprises/{permaLink}/users/{userId}/settings")
                    .header("Accept", this.injector.getSettings().resolve("application/json"))
                    .header("Content-Type", this.injector.getSettings().resolve("application/json"))
                    .param("permaLink", enterpriseId, UrlComponent.PATH_SEGMENT)
                    .param("userId", userEmail, UrlComponent.PATH_SEGMENT)
                    .withContainer(this.injector);
            operation =
                HttpOperation.<UserSettingsResponse>builder()
                    .url(this.injector.getSettings().resolve(this.baseUrl))
                    .callbackScheduler(this.injector.get(CallbackScheduler.class, q))
                    .operationQueue(this.injector.get(OperationQueue.class, q))
                    .dispatchScheduler(this.injector.get(DispatchScheduler.class, q))
                    .httpClient(this.injector.get(HttpClient.class, q))
                    .tracker(this.injector.get(Tracker.class, q))
                    .request(httpBuilder)
                    .converter(getCredentials())
                    .requestMapper(this.injector.get(RequestMapper.class, q))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // The runner and the plain operation share the Operation type, so callers handle both the
        // same way.
        return operation;
    }
}
