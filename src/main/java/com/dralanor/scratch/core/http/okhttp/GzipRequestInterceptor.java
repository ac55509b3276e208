/*
 * Compresses outgoing request bodies with gzip inside OkHttp's interceptor chain. intercept lets a
 * request through untouched when it has no body or already carries a Content-Encoding header, so a
 * body is never compressed twice. Otherwise it sets Content-Encoding to gzip and swaps in a body
 * whose writeTo streams the original through a GzipSink.
 */
package com.dralanor.scratch.core.http.okhttp;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.IOException;

class GzipRequestInterceptor implements Interceptor {
    
    /**
     * Holds no state, so the one shared instance can be added to any number of clients.
     */
    public static final GzipRequestInterceptor INSTANCE = new GzipRequestInterceptor();

    private GzipRequestInterceptor() {
        // NOP
    }

    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing flushes the last compressed bytes and the gzip trailer; without it the
                // server would receive a truncated stream.
                gzipSink.close();
            }
        };
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }

        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzipBody(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }
}
