/*
 * A prepared request that is executed with a callback, or cancelled.
 */
package com.dralanor.scratch.core.http;

public interface HttpCall {
    void cancel();

    void execute(HttpCallback callback);

    String getUrl();

    String getMethod();
}
