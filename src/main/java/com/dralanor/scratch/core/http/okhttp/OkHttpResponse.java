/*
 * Adapts an OkHttp Response to HttpResponse. Headers are converted to a map once and cached, with
 * repeated values joined by ", ". getBody, getStream and getData all read the same ResponseBody,
 * which OkHttp lets be consumed only once, so a caller should use just one of them.
 */
package com.dralanor.scratch.core.http.okhttp;

import okhttp3.Response;
import okhttp3.ResponseBody;

import com.dralanor.scratch.core.http.HttpResponse;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.impl.JsonDocumentImpl;
import com.dralanor.scratch.core.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpResponse implements HttpResponse {

    private final Response response;
    private Map<String, String> headersCache;

    public OkHttpResponse(Response response) {
        this.response = response;
    }

    @Override
    public Map<String, String> getHeaders() {
        if (headersCache == null) {
            headersCache = HttpUtils.headersToMap(response.headers());
        }
        return headersCache;
    }

    @Override
    public String getBody() {
        try {
            // An IOException while reading is logged and turned into null, so null means either no
            // body or a failed read.
            final ResponseBody body = response.body();
            return body != null ? body.string() : null;
        } catch (IOException e) {
            Logger.error("OkHttpResponse", "Could not get response body", e);
            return null;
        }
    }

    @Override
    public InputStream getStream() {
        ResponseBody body = response.body();
        return body == null ? null : body.byteStream();
    }

    @Override
    public JsonDocument getData() {
        ResponseBody body = response.body();
        return body != null ? JsonDocumentImpl.obtain(body.charStream()) : null;
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }
}
