/*
 * Describes a request by URL, method, headers, parameters and optional body.
 */
package com.dralanor.scratch.core.http;

import java.util.Map;

public interface HttpRequest {

    String getUrl();

    HttpMethod getMethod();

    Map<String, String> getHeaders();

    Map<String, Object> getParameters();

    HttpBody getBody();
}
