/*
 * Read-only, index-based view of a JSON array of strings or objects.
 */
package com.dralanor.scratch.core.json;

public interface JsonArray {
    int size();

    String getString(int index);

    JsonObject getObject(int index);
}
