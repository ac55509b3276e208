/*
 * Gives each RequestListener callback it overrides an empty body, so it can be supplied wherever a
 * listener is required but no request, response, error response or failure needs handling; every
 * argument is ignored.
 */
package com.dralanor.net.listener;

import com.dralanor.http.Request;
import com.dralanor.http.RequestListener;

import java.util.List;
import java.util.Map;

public class NoOpRequestListener implements RequestListener {

    @Override
    public void onRequest(Request request) {
    }

    @Override
    public void onResponse(Request request, int httpCode, String httpMessage, Map<String, List<String>> headers) {
    }

    @Override
    public void onErrorResponse(Request request, int httpCode, String httpMessage, Map<String, List<String>> headers, byte[] bodyBytes) {
    }

    @Override
    public void onRequestFailure(Request request, Throwable ex) {
    }

    @Override
    public void onFailure(Request request, Throwable ex) {
    }

}
