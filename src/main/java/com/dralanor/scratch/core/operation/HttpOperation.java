/*
 * An HTTP operation driven by an HttpRequest: the request supplies path, method, body and
 * parameters to AbstractHttpOperation, headers are those returned by the tracker merged with the
 * request's own, and the response becomes a Result through the ResponseConverter. Instances are
 * made with a staged builder: builder(), url, callbackScheduler, operationQueue,
 * dispatchScheduler, httpClient, tracker, request and converter, where each step returns the type
 * of the next, so every required value is given in this order before build can be reached. After
 * converter, Builder offers optional requestMapper and cachePolicy and then build.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.dralanor.scratch.core.http.HttpBody;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.HttpMethod;
import com.dralanor.scratch.core.http.HttpRequest;
import com.dralanor.scratch.core.http.HttpResponse;
import com.dralanor.scratch.core.http.ResponseConverter;
import com.dralanor.scratch.core.http.StatusCodeChecker;
import com.dralanor.scratch.core.http.mapper.RequestMapper;

import java.util.HashMap;
import java.util.Map;

public class HttpOperation<T> extends AbstractHttpOperation<T> {
    /**
     * Cache policy that every new HttpOperationBuilder starts with.
     */
    public static final CachePolicy DEFAULT_CACHE_POLICY = CachePolicy.USE_PROTOCOL_CACHE_POLICY;
    private final HttpRequest request;
    private ResponseConverter<T> responseParser;

    /**
     * Passing null skips setInterceptor, so whatever the base class holds stays in place.
     */
    public HttpOperation(final String url, final CallbackScheduler scheduler, final OperationQueue queue, final DispatchScheduler dispatcher, final HttpClient requestFactory, final Tracker cacheStore, final HttpRequest request, final ResponseConverter<T> responseParser, final RequestMapper interceptor, final int timeout, final CachePolicy cachePolicy, final boolean cacheEnabled) {
        super(url, scheduler, queue, dispatcher, requestFactory, cacheStore, timeout, cachePolicy, cacheEnabled);
        this.request = request;
        this.responseParser = responseParser;
        if (null != interceptor) {
            setInterceptor(interceptor);
        }
    }

    /**
     * Used by the builder; delegates to the public constructor and then installs the status
     * checker, again only when it is non-null.
     */
    private HttpOperation(final String url, final CallbackScheduler scheduler, final OperationQueue queue, final DispatchScheduler dispatcher, final HttpClient requestFactory, final Tracker cacheStore, final HttpRequest request, final ResponseConverter<T> responseParser, final StatusCodeChecker responseMapper, final RequestMapper interceptor, final int timeout, final CachePolicy cachePolicy, final boolean cacheEnabled) {
        this(url, scheduler, queue, dispatcher, requestFactory, cacheStore, request, responseParser, interceptor, timeout, cachePolicy, cacheEnabled);
        if (null != responseMapper) {
            setStatusChecker(responseMapper);
        }
    }

    public static <T> HttpOperationBuilder<T> builder() {
        return new HttpOperationBuilder<>();
    }

    @Override
    protected void loadHeaders(String url, final HeadersCallback callback) {
        // Headers are assembled inside the tracker's ResultCallback, so onHeaders is called
        // whenever the tracker delivers its result.
        tracker.track(url, getParameters(), new Tracker.ResultCallback() {
            @Override
            public void onResult(Map<String, String> cachedHeaders) {
                Map<String, String> headers = new HashMap<>();
                headers.putAll(cachedHeaders);
                // Request headers go in last and override tracker headers with the same key:
                // {Accept=a, X=1} merged with {Accept=b} gives {Accept=b, X=1}.
                headers.putAll(request.getHeaders());
                callback.onHeaders(headers);
            }
        });
    }

    @Override
    protected Result<T> parse(HttpResponse httpResponse) {
        // The converter's value is wrapped as a successful result; with no converter the result
        // holds null yet still reports success, since no errors are set.
        return new ResultImpl<>(null != responseParser ? responseParser.convert(httpResponse) : null);
    }

    @Override
    protected Map<String, Object> getParameters() {
        return request.getParameters();
    }

    @Override
    protected String getPath() {
        return request.getUrl();
    }

    @Override
    protected HttpMethod getMethod() {
        // Maps the request's method to HttpMethod by constant name; Enum.valueOf throws
        // IllegalArgumentException if HttpMethod has no constant with that name.
        return HttpMethod.valueOf(request.getMethod().name());
    }

    @Override
    protected HttpBody getBody() {
        return request.getBody();
    }

    @Override
    protected Result<T> newResult() {
        // Empty result that the base class fills with errors or marks cancelled.
        return new ResultImpl<>();
    }

    /**
     * Holds the values gathered by the step classes; each step writes one field into this shared
     * instance and wraps it in the next step.
     */
    public static class HttpOperationBuilder<T> {
        protected String url;
        protected CallbackScheduler scheduler;
        protected OperationQueue queue;
        protected DispatchScheduler dispatcher;
        protected HttpClient parserFactory;
        protected Tracker cache;
        protected HttpRequest request;
        protected ResponseConverter<T> responseParser;
        protected StatusCodeChecker responseMapper;
        protected RequestMapper interceptor;
        /**
         * No step of this builder changes timeout or cacheEnabled, so operations built through it
         * get these defaults.
         */
        protected int timeout = 30;
        protected CachePolicy cachePolicy = DEFAULT_CACHE_POLICY;
        private boolean cacheEnabled = true;

        public HttpOperationBuilder() {
        }

        /**
         * Entry step: setting the url returns the first of the chained step types.
         */
        public SchedulerStep<T> url(final String url) {
            this.url = url;
            return new SchedulerStep<>(this);
        }

        /**
         * Protected so callers must go through Builder.build(), after every required step.
         */
        protected HttpOperation<T> build() {
            // Hands every collected value, including optional ones still at their defaults or
            // null, to the private constructor.
            return new HttpOperation<>(url, scheduler, queue, dispatcher, parserFactory, cache, request, responseParser, responseMapper, interceptor, timeout, cachePolicy, cacheEnabled);
        }

        public static class SchedulerStep<T> {
            private HttpOperationBuilder<T> builder;

            public SchedulerStep(HttpOperationBuilder<T> builder) {
                this.builder = builder;
            }

            public QueueStep<T> callbackScheduler(CallbackScheduler scheduler) {
                builder.scheduler = scheduler;
                return new QueueStep<>(builder);
            }
        }

        public static class QueueStep<T> {
            private HttpOperationBuilder<T> builder;

            public QueueStep(HttpOperationBuilder<T> builder) {
                this.builder = builder;
            }

            public DispatcherStep<T> operationQueue(OperationQueue queue) {
                builder.queue = queue;
                return new DispatcherStep<>(builder);
            }
        }

        public static class DispatcherStep<T> {
            private HttpOperationBuilder<T> builder;

            public DispatcherStep(HttpOperationBuilder<T> builder) {
                this.builder = builder;
            }

            public ParserFactoryStep<T> dispatchScheduler(DispatchScheduler dispatcher) {
                builder.dispatcher = dispatcher;
                return new ParserFactoryStep<>(builder);
            }
        }

        public static class ParserFactoryStep<T> {
            private HttpOperationBuilder<T> builder;

            public ParserFactoryStep(HttpOperationBuilder<T> builder) {
                this.builder = builder;
            }

            public CacheStep<T> httpClient(HttpClient parserFactory) {
                builder.parserFactory = parserFactory;
                return new CacheStep<>(builder);
            }
        }

        public static class CacheStep<T> {
            private HttpOperationBuilder<T> builder;

            public CacheStep(HttpOperationBuilder<T> builder) {
                this.builder = builder;
            }

            /**
             * The Tracker set here is the one loadHeaders calls with the url and parameters.
             */
            public HttpOperation.HttpOperationBuilder.RequestStep<T> tracker(Tracker cache) {
                builder.cache = cache;
                return new HttpOperation.HttpOperationBuilder.RequestStep<>(builder);
            }
        }

        public static class RequestStep<T> {
            private HttpOperationBuilder<T> builder;

            public RequestStep(HttpOperationBuilder<T> builder) {
                this.builder = builder;
            }

            public HttpOperation.HttpOperationBuilder.ResponseStep<T> request(HttpRequest request) {
                builder.request = request;
                return new HttpOperation.HttpOperationBuilder.ResponseStep<>(builder);
            }
        }

        public static class ResponseStep<T> {
            private HttpOperationBuilder<T> builder;

            public ResponseStep(HttpOperationBuilder<T> builder) {
                this.builder = builder;
            }

            /**
             * Re-types the same builder object to the converter's type R instead of copying it;
             * this works because generics are erased at runtime and responseParser, the only
             * T-typed field, is first set here.
             */
            @SuppressWarnings("unchecked")
            public <R> HttpOperation.Builder<R> converter(ResponseConverter<R> parser) {
                HttpOperationBuilder<R> typed = (HttpOperationBuilder<R>) (HttpOperationBuilder<?>) builder;
                typed.responseParser = parser;
                return new HttpOperation.Builder<>(typed);
            }

            /**
             * Alias for converter with the same behavior.
             */
            public <R> HttpOperation.Builder<R> responseConverter(ResponseConverter<R> parser) {
                return converter(parser);
            }
        }
    }

    /**
     * Final stage: optional settings may be chained in any order and repeated, the last value
     * winning, before build.
     */
    public static class Builder<T> {
        private HttpOperationBuilder<T> builder;

        public Builder(HttpOperationBuilder<T> builder) {
            this.builder = builder;
        }

        public HttpOperation.Builder<T> requestMapper(RequestMapper interceptor) {
            builder.interceptor = interceptor;
            return this;
        }

        public HttpOperation.Builder<T> cachePolicy(CachePolicy cachePolicy) {
            builder.cachePolicy = cachePolicy;
            return this;
        }

        public HttpOperation<T> build() {
            return builder.build();
        }
    }
}
