/*
 * Status, content type, body text and parsed JSON of a response.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.JsonDocument;

public interface HttpMetadata {
    int getStatusCode();

    String getContentType();

    String getBody();

    JsonDocument getStream();
}
