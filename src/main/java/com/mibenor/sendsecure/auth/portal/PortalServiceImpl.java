/*
 * Builds GET operations that ask the server, by permalink, for a portal host or for a server URL,
 * each returning the response body as a plain string. Both methods check the container for an
 * unqualified RetryStrategy. With one, they wrap an HttpOperation factory in an OperationRunner so
 * every attempt is rebuilt; without one, they build a single HttpOperation. Collaborators and the
 * base URL come from the shared container, and a StringResponseParser turns each response into the
 * result.
 */
package com.mibenor.sendsecure.auth.portal;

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
import com.dralanor.scratch.core.http.UrlComponent;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.http.AbstractHttpOperation;

public final class PortalServiceImpl implements PortalService {
    /**
     * Supplies settings, the string parser and every operation collaborator when an operation is
     * built.
     */
    private final Container container;
    /**
     * Unresolved base URL, resolved through the container settings each time an operation is
     * built.
     */
    private String serverUrl;

    public PortalServiceImpl(final Container container, final String serverUrl) {
        this.container = container;
        this.serverUrl = serverUrl;
    }

    /**
     * Uses the container's StringResponseParser when one is registered, and a new instance when
     * the lookup returns null, so a String converter is always available.
     */
    private StringResponseParser stringParser() {
        StringResponseParser stringParser = container.get(StringResponseParser.class);
        return stringParser == null ? new StringResponseParser() : stringParser;
    }

    @Override
    public Operation<String> fetchPortalHost(final String permaLink) {
        // All lookups in this method use the unqualified binding.
        final Qualifier qualifier = Qualifier.none();

        // Null means no retry strategy is registered, and the else branch builds one operation.
        RetryStrategy retryStrategy = container.get(RetryStrategy.class, qualifier);

        // With a retry strategy registered, the request is rebuilt for every attempt
        if(retryStrategy != null) {
            // The factory captures permaLink, so each attempt repeats the same lookup while
            // re-reading collaborators and settings from the container.
            return new OperationRunner<>(
                new OperationRunner.OperationFactory<String>() {
                    @Override
                    public Operation<String> create() {

                        // The permalink fills the {permaLink} path segment, so a permalink of abc
                        // targets /services/abc/portal/host. The GET sets no explicit headers or
                        // body.
                        RequestBuilder request = RequestBuilder.get("/services/{permaLink}/portal/host")
                            .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
                                .withContainer(container);

                        // The response converter is the string parser, so the operation's result
                        // is the raw response body.
                        return HttpOperation.<String>builder()
                            .url(container.getSettings().resolve(serverUrl))
                            .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                            .operationQueue(container.get(OperationQueue.class, qualifier))
                            .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                            .httpClient(container.get(HttpClient.class, qualifier))
                            .tracker(container.get(Tracker.class, qualifier))
                            .request(request)
                            .converter(stringParser())
                            .requestMapper(container.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                    }
                }, retryStrategy);
        } else {

            // Single-shot path: the GET is built once at call time, with the same path and
            // parameter as the factory above.
            RequestBuilder request = RequestBuilder.get("/services/{permaLink}/portal/host")
                    .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
                    .withContainer(container);

            return HttpOperation.<String>builder()
                .url(container.getSettings().resolve(serverUrl))
                .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                .operationQueue(container.get(OperationQueue.class, qualifier))
                .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                .httpClient(container.get(HttpClient.class, qualifier))
                .tracker(container.get(Tracker.class, qualifier))
                .request(request)
                .converter(stringParser())
                .requestMapper(container.get(RequestMapper.class, qualifier))
                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

    @Override
    public Operation<String> fetchServerUrl(final String permaLink) {
        final Qualifier qualifier = Qualifier.none();

        RetryStrategy retryStrategy = container.get(RetryStrategy.class, qualifier);

        if(retryStrategy != null) {
            // As in fetchPortalHost, each attempt rebuilds the request from the captured
            // permalink.
            return new OperationRunner<>(
                new OperationRunner.OperationFactory<String>() {
                    @Override
                    public Operation<String> create() {

                        // Differs from fetchPortalHost only in the path,
                        // /services/{permaLink}/sendsecure/server/url; the permalink again fills a
                        // path segment.
                        RequestBuilder request = RequestBuilder.get("/services/{permaLink}/sendsecure/server/url")
                            .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
                                .withContainer(container);

                        // The body returned by this GET becomes the String result through the
                        // string parser.
                        return HttpOperation.<String>builder()
                            .url(container.getSettings().resolve(serverUrl))
                            .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                            .operationQueue(container.get(OperationQueue.class, qualifier))
                            .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                            .httpClient(container.get(HttpClient.class, qualifier))
                            .tracker(container.get(Tracker.class, qualifier))
                            .request(request)
                            .converter(stringParser())
                            .requestMapper(container.get(RequestMapper.class, qualifier))
                            .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                                .build();
                    }
                }, retryStrategy);
        } else {

            // Single-shot path for the server URL lookup, built once when no retry strategy is
            // registered.
            RequestBuilder request = RequestBuilder.get("/services/{permaLink}/sendsecure/server/url")
                    .param("permaLink", permaLink, UrlComponent.PATH_SEGMENT)
                    .withContainer(container);

            return HttpOperation.<String>builder()
                .url(container.getSettings().resolve(serverUrl))
                .callbackScheduler(container.get(CallbackScheduler.class, qualifier))
                .operationQueue(container.get(OperationQueue.class, qualifier))
                .dispatchScheduler(container.get(DispatchScheduler.class, qualifier))
                .httpClient(container.get(HttpClient.class, qualifier))
                .tracker(container.get(Tracker.class, qualifier))
                .request(request)
                .converter(stringParser())
                .requestMapper(container.get(RequestMapper.class, qualifier))
                .cachePolicy(AbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

}
