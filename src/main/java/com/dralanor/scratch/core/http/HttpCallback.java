/*
 * Receives a full response, or status metadata on error.
 */
package com.dralanor.scratch.core.http;

public interface HttpCallback {

    void onResponse(HttpResponse response);

    void onError(HttpMetadata response);
}
