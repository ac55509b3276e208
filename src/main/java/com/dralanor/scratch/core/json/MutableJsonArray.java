/*
 * JsonArray that can also be appended to, plus a nested factory for new empty ones.
 */
package com.dralanor.scratch.core.json;

public interface MutableJsonArray extends JsonArray {
    void addObject(JsonObject object);

    void addString(String element);

    interface MutableJsonArrayFactory {
        MutableJsonArray createArray();
    }
}
