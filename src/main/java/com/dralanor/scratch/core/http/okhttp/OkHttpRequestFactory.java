/*
 * Creates HttpRequest calls for each HTTP verb, all sharing one OkHttpClient and one base name
 * that is prefixed to every path. The Builder supplies the client and falls back to a default
 * OkHttpClient. Each create method only fixes the verb and forwards its arguments; nothing is sent
 * until execute is called on the returned HttpCall. Only the body-carrying verbs pass an HttpBody,
 * and only GET sets followRedirects, so the other verbs keep the default of following redirects.
 */
package com.dralanor.scratch.core.http.okhttp;

import okhttp3.OkHttpClient;

import com.dralanor.scratch.core.http.AbstractHttpOperation.CachePolicy;
import com.dralanor.scratch.core.http.HttpBody;
import com.dralanor.scratch.core.http.HttpCall;
import com.dralanor.scratch.core.http.HttpClient;

import java.util.Map;

/**
 * Implementation of HttpClient based on OkHttp.
 */
public class OkHttpRequestFactory implements HttpClient {

    /**
     * Shared by every call this factory creates; each HttpRequest derives a per-call client from
     * it and cancels by tag through this client's dispatcher.
     */
    private OkHttpClient client;
    private final String baseName;
    private final TrustAllSslConfig sslConfig;

    private OkHttpRequestFactory(Builder builder) {
        client = builder.client;
        baseName = builder.baseName;
        // Built eagerly, so a failure while setting up its SSL parts surfaces as an exception from
        // build().
        sslConfig = new TrustAllSslConfig(client);
    }

    @Override
    public HttpCall createHead(String url, Map<String, Object> params, Map<String, String> headers, int timeoutSeconds, CachePolicy cachePolicy) {
        // With no HttpBody and a method other than PUT, POST or PATCH, HttpRequest sends the
        // params in the query string.
        return new HttpRequest.Builder(client, baseName, "HEAD", url, params, headers, timeoutSeconds, cachePolicy).build();
    }

    @Override
    public HttpCall createGet(String url, Map<String, Object> params, Map<String, String> headers, int timeoutSeconds, CachePolicy cachePolicy, boolean isCacheable, boolean followRedirects) {
        // Turning redirects off also turns off HTTP-to-HTTPS redirects, and 3xx answers then reach
        // the callback as responses.
        return new HttpRequest.Builder(client, baseName, "GET", url, params, headers, timeoutSeconds, cachePolicy)
                .setFollowRedirects(followRedirects)
                .build();
    }

    @Override
    public HttpCall createPost(String url, Map<String, Object> params, Map<String, String> headers, HttpBody body, int timeoutSeconds, CachePolicy cachePolicy, boolean isCacheable) {
        return new HttpRequest.Builder(client, baseName, "POST", url, params, headers, timeoutSeconds, cachePolicy)
                .setBody(body)
                .build();
    }

    @Override
    public HttpCall createPut(String url, Map<String, Object> params, Map<String, String> headers, HttpBody body, int timeoutSeconds, CachePolicy cachePolicy, boolean isCacheable) {
        return new HttpRequest.Builder(client, baseName, "PUT", url, params, headers, timeoutSeconds, cachePolicy)
                .setBody(body)
                .build();
    }

    @Override
    public HttpCall createPatch(String url, Map<String, Object> params, Map<String, String> headers, HttpBody body, int timeoutSeconds, CachePolicy cachePolicy, boolean isCacheable) {
        return new HttpRequest.Builder(client, baseName, "PATCH", url, params, headers, timeoutSeconds, cachePolicy)
                .setBody(body)
                .build();
    }

    @Override
    public HttpCall createDelete(String url, Map<String, Object> params, Map<String, String> headers, HttpBody body, int timeoutSeconds, CachePolicy cachePolicy, boolean isCacheable) {
        // With a null body, DELETE goes out without a body and its params are appended to the URL.
        return new HttpRequest.Builder(client, baseName, "DELETE", url, params, headers, timeoutSeconds, cachePolicy)
                .setBody(body)
                .build();
    }

    public static final class Builder {

        private OkHttpClient client;

        private String baseName;

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public OkHttpRequestFactory build() {
            if (client == null) {
                // Checked at build time, so passing null to setClient also ends up with a default
                // client.
                client = new OkHttpClient();
            }
            return new OkHttpRequestFactory(this);
        }
    }
}
