/*
 * Response proxy that is also a cancellable Action, recording cancel in a flag;
 * AbstractHttpOperation holds one while parsing.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.http.proxy.HttpRequestFactoryProxy;
import com.dralanor.scratch.core.observable.Action;

public class CancellableHttpResponse extends HttpRequestFactoryProxy.ResponseProxy implements Action {
    private boolean cancelled;

    public CancellableHttpResponse(HttpResponse response) {
        super(response);
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
