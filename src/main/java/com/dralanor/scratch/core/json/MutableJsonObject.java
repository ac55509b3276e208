/*
 * JsonObject that can also be written, key by key, with typed setters; the nullable variants take
 * boxed values so that a null can be stored, and the nested factory creates new empty objects.
 */
package com.dralanor.scratch.core.json;

import java.util.Date;

public interface MutableJsonObject extends JsonObject {
    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putArray(String key, JsonArray array);

    void putObject(String key, JsonObject object);

    void putNullableBoolean(String key, Boolean value);

    void putDate(String key, Date date);

    void putNullableInt(String key, Integer value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    interface MutableJsonObjectFactory {
        MutableJsonObject createObject();
    }
}
