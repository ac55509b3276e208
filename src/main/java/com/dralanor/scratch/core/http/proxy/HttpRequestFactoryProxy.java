/*
 * Decorates another HttpClient so that requests and their results can be intercepted. Each create
 * method asks the delegate for a call and wraps it in a RequestProxy bound to this proxy.
 * Executing a RequestProxy first runs the interceptRequest hook, then wraps the caller's callback
 * in a ChainedCallback and hands that to the delegate's call. The ChainedCallback routes errors
 * through onError and responses through interceptResponse before the caller's callback sees them,
 * so subclasses change behaviour by overriding these three protected hooks, whose defaults pass
 * everything through. ResponseProxy forwards each of its getters to a wrapped response.
 */
package com.dralanor.scratch.core.http.proxy;

import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.dralanor.scratch.core.http.HttpBody;
import com.dralanor.scratch.core.http.HttpCall;
import com.dralanor.scratch.core.http.HttpCallback;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.HttpMetadata;
import com.dralanor.scratch.core.http.HttpResponse;
import com.dralanor.scratch.core.json.JsonDocument;

import java.io.InputStream;
import java.util.Map;

public class HttpRequestFactoryProxy implements HttpClient {
    /**
     * Receives every create call; it is set once, in the constructor.
     */
    private HttpClient delegate;

    public HttpRequestFactoryProxy(final HttpClient delegate) {
        this.delegate = delegate;
    }

    /**
     * The returned RequestProxy is bound to this instance, so hooks overridden in a subclass are
     * the ones its execute and its callback reach.
     */
    private RequestProxy wrapRequest(final HttpRequestFactoryProxy proxy, final HttpCall request) {
        return new RequestProxy(this, request);
    }

    /**
     * Called from RequestProxy.execute for each execution, so every execution gets its own
     * ChainedCallback tied to the request that produced it.
     */
    private HttpCallback wrapListener(final RequestProxy request, final HttpCallback listener) {
        return new ChainedCallback(request, listener);
    }

    /**
     * Hook run at the start of RequestProxy.execute, before the delegate's call is executed; the
     * default returns the request unchanged.
     */
    protected HttpCall interceptRequest(final RequestProxy request, final HttpCallback listener) {
        return request;
    }


    @Override
    public HttpCall createHead(String url, Map<String, Object> params, Map<String, String> headers, int timeout, AbstractHttpOperation.CachePolicy cachePolicy) {
        return wrapRequest(this, delegate.createHead(url, params, headers, timeout, cachePolicy));
    }

    @Override
    public HttpCall createGet(String url, Map params, Map headers, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useTimestamp, boolean useErrorCode) {
        // Goes through buildRequest, which asks the delegate for a GET call and returns it wrapped
        // as a RequestProxy.
        return buildRequest(url, params, headers, timeout, cachePolicy, useTimestamp, useErrorCode);
    }

    @Override
    public HttpCall createPost(String url, Map params, Map headers, HttpBody entity, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useErrorCode) {
        // Maps POST to createEntityRequest, which calls delegate.createPost and wraps the result.
        return createEntityRequest(url, params, headers, entity, timeout, cachePolicy, useErrorCode);
    }

    /**
     * Called by ChainedCallback.onResponse; whatever this returns is what the caller's listener
     * receives, so an override can swap in a different response, for example a ResponseProxy
     * around the original.
     */
    protected HttpResponse interceptResponse(final HttpResponse response, final ChainedCallback callback, final RequestProxy request) {
        return response;
    }

    /**
     * Hook run by ChainedCallback.onError before the caller's listener is told of the error; the
     * default does nothing.
     */
    protected void onError(RequestProxy request, HttpMetadata metadata) {

    }

    public static class ResponseProxy implements HttpResponse {
        private final HttpResponse response;

        public ResponseProxy(final HttpResponse response) {
            this.response = response;
        }

        @Override
        public Map<String, String> getHeaders() {
            return response.getHeaders();
        }

        @Override
        public String getBody() {
            return response.getBody();
        }

        @Override
        public InputStream getStream() {
            return response.getStream();
        }

        @Override
        public JsonDocument getData() {
            return response.getData();
        }

        @Override
        public int getStatusCode() {
            return response.getStatusCode();
        }
    }

    /**
     * Sits between the delegate's call and the caller's listener, holding the RequestProxy so it
     * can reach that request's proxy hooks.
     */
    public static class ChainedCallback implements HttpCallback {

        private final RequestProxy request;
        private final HttpCallback listener;

        public ChainedCallback(final RequestProxy request, final HttpCallback listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onError(final HttpMetadata metadata) {
            // The proxy hook runs first, so by the time the listener's onError runs, any
            // bookkeeping the hook does has already happened.
            request.proxy.onError(request, metadata);
            listener.onError(metadata);
        }

        @Override
        public void onResponse(final HttpResponse response) {
            // The listener gets the hook's result rather than the raw response; with the default
            // hook the two are the same object.
            final HttpResponse proxied = request.proxy.interceptResponse(response, this, request);
            listener.onResponse(proxied);
        }
    }

    /**
     * Wraps a delegate call; cancel, getUrl and getMethod go straight to it, and only execute adds
     * the proxy's hooks.
     */
    public static class RequestProxy implements HttpCall {

        /**
         * Read directly by ChainedCallback as request.proxy to reach the hooks.
         */
        private final HttpRequestFactoryProxy proxy;
        private final HttpCall request;

        public RequestProxy(final HttpRequestFactoryProxy proxy, final HttpCall request) {
            this.proxy = proxy;
            this.request = request;
        }

        @Override
        public void cancel() {
            request.cancel();
        }

        @Override
        public void execute(final HttpCallback listener) {
            // Runs before the listener is wrapped and before the delegate call starts.
            proxy.interceptRequest(this, listener);

            final HttpCallback next = proxy.wrapListener(this, listener);
            // The delegate call reports to the ChainedCallback, never directly to the caller's
            // listener.
            request.execute(next);
        }

        @Override
        public String getUrl() {
            return request.getUrl();
        }

        @Override
        public String getMethod() {
            return request.getMethod();
        }
    }

    /**
     * Public entry used by createGet; returns the concrete RequestProxy type instead of HttpCall.
     */
    public RequestProxy buildRequest(String url, Map<String, Object> parameters, Map<String, String> headers, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useTimestamp, boolean useErrorCode) {
        return wrapRequest(this, delegate.createGet(url, parameters, headers, timeout, cachePolicy, useTimestamp, useErrorCode));
    }

    @Override
    public HttpCall createPut(String url, Map params, Map headers, HttpBody entity, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useErrorCode) {
        // Maps PUT to createBodyRequest, which calls delegate.createPut and wraps the result.
        return createBodyRequest(url, params, headers, entity, timeout, cachePolicy, useErrorCode);
    }

    @Override
    public HttpCall createPatch(String url, Map<String, Object> params, Map<String, String> headers, HttpBody entity, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useErrorCode) {
        throw new RuntimeException("HttpRequestFactoryProxy.createNewPatchRequest() not implemented");
    }

    @Override
    public HttpCall createDelete(String url, Map params, Map headers, HttpBody entity, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useErrorCode) {
        // Maps DELETE to createStreamRequest, which calls delegate.createDelete and wraps the
        // result.
        return createStreamRequest(url, params, headers, entity, timeout, cachePolicy, useErrorCode);
    }

    public RequestProxy createEntityRequest(String url, Map<String, Object> parameters, Map<String, String> headers, HttpBody entity, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useErrorCode) {
        return wrapRequest(this, delegate.createPost(url, parameters, headers, entity, timeout, cachePolicy, useErrorCode));
    }

    public RequestProxy createBodyRequest(String url, Map<String, Object> parameters, Map<String, String> headers, HttpBody entity, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useErrorCode) {
        return wrapRequest(this, delegate.createPut(url, parameters, headers, entity, timeout, cachePolicy, useErrorCode));
    }

    public RequestProxy createStreamRequest(String url, Map<String, Object> parameters, Map<String, String> headers, HttpBody entity, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean useErrorCode) {
        return wrapRequest(this, delegate.createDelete(url, parameters, headers, entity, timeout, cachePolicy, useErrorCode));
    }
}
