/*
 * Builds the recipient autocomplete call: a GET to /recipients/autocomplete with the search term
 * and user email as query parameters, JSON Accept and Content-Type headers, and a base URL
 * resolved through the container's settings. Every collaborator, including the response mapper, is
 * looked up in the Container passed to the constructor. When that container holds a RetryStrategy,
 * the request is wrapped in an OperationRunner whose factory rebuilds it; otherwise a single
 * HttpOperation is returned.
 */
package com.mibenor.sendsecure.recipients;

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
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.mibenor.sendsecure.model.ParticipantSuggestionsResponse;
import com.mibenor.sendsecure.model.ParticipantSuggestionsResponseMapper;

public final class RecipientSearchServiceImpl implements RecipientSearchService {
    /**
     * Source of every dependency and of the settings used to resolve the base URL and header
     * values; it is not replaced after construction.
     */
    private final Container injector;
    /**
     * Kept unresolved; getSettings().resolve is applied to it each time an operation is built, not
     * once here.
     */
    private String baseUrl;

    public RecipientSearchServiceImpl(Container container, String baseUrl) {
        this.injector = container;
        this.baseUrl = baseUrl;
    }

    /**
     * Returns the ParticipantSuggestionsResponseMapper registered in the container, or a new one
     * when the lookup gives null, so the builder always receives a converter. Unlike the other
     * lookups, this one passes no qualifier.
     */
    private ParticipantSuggestionsResponseMapper getCredentials() {
        ParticipantSuggestionsResponseMapper responseMapper = this.injector.get(ParticipantSuggestionsResponseMapper.class);
        if (responseMapper == null) {
            responseMapper = new ParticipantSuggestionsResponseMapper();
        }
        
        return responseMapper;
    }

    @Override
    public Operation<ParticipantSuggestionsResponse> searchRecipients(final String term, final String userEmail) {
        Operation<ParticipantSuggestionsResponse> operation;
        // Qualifier.none() is used for the RetryStrategy lookup and for every dependency lookup of
        // the operation.
        final Qualifier q = Qualifier.none();
        RetryStrategy retryStrategy = this.injector.get(RetryStrategy.class, q);
        // A registered RetryStrategy selects the runner path, and a null lookup falls through to
        // the single, unwrapped operation below.
        if (retryStrategy != null) {
            operation =
                new OperationRunner<>(
                    new OperationRunner.OperationFactory<ParticipantSuggestionsResponse>() {
                        @Override
                        public Operation<ParticipantSuggestionsResponse> create() {
                            // Inside create() the request and all dependencies are built anew, so
                            // each operation the runner asks for gets fresh lookups and a fresh
                            // RequestBuilder.
                            RequestBuilder httpBuilder =
                                RequestBuilder.get("/recipients/autocomplete")
                                    .header("Accept", injector.getSettings().resolve("application/json"))
                                    .header(
                                        "Content-Type",
                                        injector.getSettings().resolve("application/json"))
                                    .param("term", (Object) term)
                                    .param("user_email", (Object) userEmail)
                                    .withContainer(injector);
                            // The operation uses RELOAD_IGNORING_CACHE_DATA, so cached data is not
                            // reused for suggestions, unlike the user settings call.
                            return HttpOperation.<ParticipantSuggestionsResponse>builder()
                                .url(injector.getSettings().resolve(baseUrl))
                                .callbackScheduler(injector.get(CallbackScheduler.class, q))
                                .operationQueue(injector.get(OperationQueue.class, q))
                                .dispatchScheduler(injector.get(DispatchScheduler.class, q))
                                .httpClient(injector.get(HttpClient.class, q))
                                .tracker(injector.get(Tracker.class, q))
                                .request(httpBuilder)
                                .converter(getCredentials())
                                .requestMapper(injector.get(RequestMapper.class, q))
                                .cachePolicy(AbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA)
                                .build();
                        }
                    },
                    retryStrategy);
        } else {
            // Same request and operation as in create(), built a single time because no runner
            // will ask for another.
            RequestBuilder httpBuilder =
                RequestBuilder.get("/recipients/autocomplete")
                    .header("Accept", this.injector.getSettings().resolve("application/json"))
                    .header("Content-Type", this.injector.getSettings().resolve("application/json"))
                    .param("term", (Object) term)
                    .param("user_email", (Object) userEmail)
                    .withContainer(this.injector);
            operation =
                HttpOperation.<ParticipantSuggestionsResponse>builder()
                    .url(this.injector.getSettings().resolve(this.baseUrl))
                    .callbackScheduler(this.injector.get(CallbackScheduler.class, q))
                    .operationQueue(this.injector.get(OperationQueue.class, q))
                    .dispatchScheduler(this.injector.get(DispatchScheduler.class, q))
                    .httpClient(this.injector.get(HttpClient.class, q))
                    .tracker(this.injector.get(Tracker.class, q))
                    .request(httpBuilder)
                    .converter(getCredentials())
                    .requestMapper(this.injector.get(RequestMapper.class, q))
                    .cachePolicy(AbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA)
                    .build();
        }
        // The caller gets either the runner or the plain operation under the same Operation type
        // and handles both the same way.
        return operation;
    }
}
