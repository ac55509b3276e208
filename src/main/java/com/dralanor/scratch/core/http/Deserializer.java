/*
 * Builds a value of type T from a parsed JSON document.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.json.JsonDocument;

public interface Deserializer<T> {
    T deserialize(JsonDocument doc);
}
