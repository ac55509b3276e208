/*
 * Base HttpRequest that uses GET, returns fresh empty header and parameter maps on each call, and
 * has no body; subclasses supply getUrl.
 */
package com.dralanor.scratch.core.http;

import java.util.HashMap;
import java.util.Map;

public abstract class DefaultHttpRequest implements HttpRequest {

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> getParameters() {
        return new HashMap<>();
    }

    @Override
    public HttpBody getBody() {
        return null;
    }
}
