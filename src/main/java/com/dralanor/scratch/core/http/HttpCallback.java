package com.dralanor.scratch.core.http;

public interface HttpCallback {

    void onResponse(HttpMetadata response);

    void onError(HttpResponse response);
}
