/*
 * A received response exposing headers, body text, raw stream, parsed JSON document and status
 * code.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.JsonDocument;

import java.io.InputStream;
import java.util.Map;

public interface HttpResponse {
    Map<String, String> getHeaders();

    String getBody();

    InputStream getStream();

    JsonDocument getData();

    int getStatusCode();
}
