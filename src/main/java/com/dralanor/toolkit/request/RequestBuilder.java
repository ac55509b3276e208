/*
 * Collects the method, path template, headers, parameters and body of one HTTP call, and exposes
 * them through HttpRequest. Path values are URL-encoded when added and are substituted into the
 * template only when getUrl is called.
 */
package com.dralanor.toolkit.request;

import com.dralanor.inject.Container;
import com.dralanor.scratch.core.http.HttpBody;
import com.dralanor.scratch.core.http.HttpMethod;
import com.dralanor.scratch.core.http.HttpRequest;
import com.dralanor.scratch.core.http.UrlComponent;
import com.dralanor.scratch.core.http.UrlEncoder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes one call for an HttpOperation: a path template whose {name} placeholders are filled by
 * PATH_SEGMENT parameters, query parameters, headers and an optional body.
 */
public class RequestBuilder implements HttpRequest {

    private final HttpMethod method;
    private final String path;
    /**
     * A HashMap, so setting the same header name again replaces the earlier value.
     */
    private final Map<String, String> headers = new HashMap<>();
    /**
     * A LinkedHashMap keeps the parameters in the order they were first added.
     */
    private final Map<String, Object> parameters = new LinkedHashMap<>();
    /**
     * Holds the encoded values by name until getUrl substitutes them into the path.
     */
    private final Map<String, String> pathSegments = new HashMap<>();
    private HttpBody body;

    private RequestBuilder(HttpMethod method, String path) {
        this.method = method;
        this.path = path;
    }

    public static RequestBuilder get(String path) {
        return new RequestBuilder(HttpMethod.GET, path);
    }

    public static RequestBuilder post(String path) {
        return new RequestBuilder(HttpMethod.POST, path);
    }

    public static RequestBuilder put(String path) {
        return new RequestBuilder(HttpMethod.PUT, path);
    }

    public static RequestBuilder delete(String path) {
        return new RequestBuilder(HttpMethod.DELETE, path);
    }

    public RequestBuilder header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * A query parameter; a null value is left out of the request.
     */
    public RequestBuilder param(String name, Object value) {
        return param(name, value, UrlComponent.QUERY);
    }

    public RequestBuilder param(String name, Object value, UrlComponent kind) {
        // Values of these two kinds are encoded with UrlEncoder for that kind and kept for getUrl;
        // they never reach getParameters.
        if (kind == UrlComponent.PATH_SEGMENT || kind == UrlComponent.QUERY_PARAM) {
            pathSegments.put(name, UrlEncoder.encode(String.valueOf(value), kind));
        } else if (value != null) {
            // Other kinds go to parameters unencoded, and a repeated name keeps its first position
            // but takes the new value.
            parameters.put(name, value);
        }
        return this;
    }

    public RequestBuilder body(HttpBody body) {
        this.body = body;
        return this;
    }

    /**
     * Ends the chain; the request reads nothing more from the container.
     */
    public RequestBuilder withContainer(Container container) {
        return this;
    }

    @Override
    public String getUrl() {
        String url = path;
        // Every occurrence of each placeholder is replaced, so "/safeboxes/{id}/messages" with
        // id=42 gives "/safeboxes/42/messages". Placeholders with no value stay as they are.
        for (Map.Entry<String, String> segment : pathSegments.entrySet()) {
            url = url.replace("{" + segment.getKey() + "}", segment.getValue());
        }
        return url;
    }

    @Override
    public HttpMethod getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the builder's own map, so changes made through it change this request.
        return headers;
    }

    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public HttpBody getBody() {
        return body;
    }
}
