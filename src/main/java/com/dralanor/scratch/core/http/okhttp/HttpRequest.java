/*
 * Runs one blocking OkHttp call built from a base URL, path, params, headers and an optional
 * HttpBody, and reports the result to an HttpCallback. Status 100 to 399 arrives as an
 * OkHttpResponse, any other status as an HttpErrorResponse with the body text, and I/O failures as
 * a NetworkErrorResponse. execute derives a per-call client with this request's timeouts and
 * redirect setting, then decides whether params go into a form body or the query string. cancel
 * may come from another thread; it shares the cancelled flag with cancelIfNeeded under this
 * object's lock and finds in-flight calls through the tag.
 */
package com.dralanor.scratch.core.http.okhttp;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.AbstractHttpOperation;
import com.dralanor.scratch.core.http.HttpBody;
import com.dralanor.scratch.core.http.HttpCall;
import com.dralanor.scratch.core.http.HttpCallback;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpRequest implements HttpCall {

    private final OkHttpClient client;

    private final String baseUrl;

    private final String method;

    private final String path;

    private final Map<String, Object> params;

    private final Map<String, String> headers;

    private final HttpBody body;

    private final int timeoutSeconds;

    /**
     * Hex of the identity hash, attached to each OkHttp request this object sends so cancel can
     * find them in the client's dispatcher.
     */
    private final String tag = Integer.toHexString(super.hashCode());

    private final AbstractHttpOperation.CachePolicy cachePolicy;

    private final boolean followRedirects;

    /**
     * Set under this object's lock by cancel and never cleared.
     */
    private boolean cancelled;

    private HttpRequest(HttpRequest.Builder builder) {
        client = builder.client;
        method = builder.method;
        baseUrl = builder.baseUrl;
        path = builder.path;
        params = builder.params;
        headers = builder.headers;
        timeoutSeconds = builder.timeoutSeconds;
        cachePolicy = builder.cachePolicy;
        body = builder.body;
        followRedirects = builder.followRedirects;

        // OkHttp may write the body more than once and the stream is reset between writes,
        // so the body stream has to support mark / reset.
        final boolean supportMarking = body == null || body.getStream().markSupported();

        Validate.isTrue(supportMarking,
                String.format("%s does not support marking, since OkHttp could read the input stream multiple times, pass an InputStream that supports it.",
                        body != null ? body.getStream().getClass().getSimpleName() : ""));
    }

    /**
     * A form body already carries the params, so they are added to the query only when isFormData
     * is false; params {q: "x", ids: [1, 2]} append q=x, ids[]=1 and ids[]=2 in the map's
     * iteration order.
     */
    private HttpUrl buildUrl(boolean isFormData) {
        String url = getUrl();
        HttpUrl httpUrl = HttpUrl.parse(url);

        // HttpUrl.parse returns null for text that is not a valid http or https URL, so this
        // throws before any call is made.
        Validate.notNull(httpUrl, "Illegal URL: " + url);

        if (!isFormData) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            List<Map.Entry<String, String>> flattenedParams = HttpUtils.flattenParams(params);

            for (Map.Entry<String, String> entry : flattenedParams) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
        }

        return httpUrl;
    }

    /**
     * Reports a cancelled request with an interrupted error, which NetworkErrorResponse maps to
     * -999, and returns true so the caller stops.
     */
    private synchronized boolean cancelIfNeeded(HttpCallback callback) {
        boolean wasCancelled = false;

        if (cancelled) {
            callback.onError(new NetworkErrorResponse(new InterruptedIOException()));
            wasCancelled = true;
        }

        return wasCancelled;
    }

    /**
     * Used only for PUT, POST and PATCH without an HttpBody. With no params, a Content-Type header
     * yields an empty body of that type; otherwise the params become a form body, empty when there
     * are none.
     */
    private RequestBody buildBody() {
        // If there are no params and a Content-Type is specified, the header takes priority
        String contentHeader = headers.get("Content-Type");
        if (params.isEmpty() && contentHeader != null) {
            return RequestBody.create(MediaType.parse(contentHeader), new byte[0]);
        }

        final FormBody.Builder builder = new FormBody.Builder();
        List<Map.Entry<String, String>> flattenedParams = HttpUtils.flattenParams(params);

        for (Map.Entry<String, String> entry : flattenedParams) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    public synchronized void cancel() {
        if (!cancelled) {
            cancelled = true;
            HttpUtils.cancelCalls(client, tag);
        }
    }

    @Override
    public void execute(HttpCallback callback) {
        // If the request has already been cancelled, cancelIfNeeded will send a NetworkError
        // Won't make the request
        if (cancelIfNeeded(callback)) {
            return;
        }

        // A derived client lets timeouts, redirects and the gzip interceptor apply to this call
        // alone.
        OkHttpClient.Builder builder = client.newBuilder();
        Map<String, String> actualHeaders = new HashMap<>(headers);
        RequestBody requestBody;

        if (body != null) {
            if (body.isCacheable()) {
                // Matches StreamRequestBody, which reports an unknown length for cacheable bodies.
                actualHeaders.put("Transfer-Encoding", "chunked");
            }
            if (body.isStreaming()) {
                // The interceptor leaves the body alone when the headers already set a
                // Content-Encoding.
                builder.addInterceptor(GzipRequestInterceptor.INSTANCE);
            }
            requestBody = new StreamRequestBody(body);
        } else {
            requestBody = null;
        }

        OkHttpClient client = builder
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();

        if (requestBody == null) {
            // OkHttp rejects these methods with a null body, so one is built from params or
            // headers.
            if ("PUT".equals(method) || "POST".equals(method) || "PATCH".equals(method)) {
                requestBody = buildBody();
            }
        }

        Request.Builder requestBuilder = new Request.Builder()
                .url(buildUrl(requestBody instanceof FormBody))
                .method(method, requestBody)
                .tag(tag)
                .headers(Headers.of(actualHeaders));
        if (cachePolicy == AbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA) {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        Request request = requestBuilder.build();

        try {
            Response response = client.newCall(request).execute();
            // The call can still complete after cancel() was requested, so check again
            // before delivering the result.
            if (!cancelIfNeeded(callback)) {
                // With redirects disabled, a 3xx answer reaches onResponse rather than onError.
                if (response.code() >= 100 && response.code() < 400) {
                    callback.onResponse(new OkHttpResponse(response));
                } else {
                    ResponseBody body = response.body();
                    // string() reads the whole body; if that fails, the IOException reaches the
                    // catch below and is reported as a network error.
                    String reason = body != null ? body.string() : "Empty body";

                    callback.onError(HttpErrorResponse.create(response.code(), reason));
                }
            }
        } catch (IOException e) {
            NetworkErrorResponse errorResponse;

            // A cancelled request is always reported as interrupted, whatever the failure was
            if (cancelled) {
                errorResponse = new NetworkErrorResponse(new InterruptedIOException());
            } else {
                errorResponse = new NetworkErrorResponse(e);
            }

            callback.onError(errorResponse);
        } finally {
            // Runs whatever the outcome of the call, but not on the early return at the start of
            // execute.
            if (body != null) {
                Util.closeQuietly(body.getStream());
            }
        }
    }

    @Override
    public String getUrl() {
        // Plain concatenation with null parts as empty strings; nothing inserts a separator, so
        // the base or the path must supply the slash between them.
        return StringUtils.emptyIfNull(baseUrl) + StringUtils.emptyIfNull(path);
    }

    @Override
    public String getMethod() {
        return method;
    }

    /**
     * Takes the required parts in its constructor; body is optional, and redirects are followed
     * unless setFollowRedirects(false) is called.
     */
    public static final class Builder {

        private final String baseUrl;

        private final OkHttpClient client;

        private final String method;

        private final String path;

        private final Map<String, Object> params;

        private final Map<String, String> headers;

        private final AbstractHttpOperation.CachePolicy cachePolicy;

        private final int timeoutSeconds;

        private HttpBody body;

        private boolean followRedirects = true;

        public Builder(OkHttpClient client, String baseUrl, String method, String path, Map<String, Object> params, Map<String, String> headers, int timeoutSeconds, AbstractHttpOperation.CachePolicy cachePolicy) {
            this.baseUrl = baseUrl;
            this.client = client;
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.timeoutSeconds = timeoutSeconds;
            this.cachePolicy = cachePolicy;
        }

        public HttpRequest.Builder setBody(HttpBody body) {
            this.body = body;
            return this;
        }

        public HttpRequest.Builder setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        public HttpRequest build() {
            // The constructor validates the body stream, so build throws when that stream does not
            // support marking.
            return new HttpRequest(this);
        }
    }
}
