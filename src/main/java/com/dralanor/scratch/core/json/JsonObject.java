/*
 * Read-only, key-based view of a JSON object with typed getters; the nullable variants return
 * boxed values so that an absent value can come back as null instead of a primitive default.
 */
package com.dralanor.scratch.core.json;

import java.util.Date;
import java.util.Set;

public interface JsonObject
{
    String getString(String key);

    Set<String> keys();

    String getNullableString(String key);

    int getInt(String key);

    Integer getNullableInt(String key);

    boolean getBoolean(String key);

    Boolean getNullableBoolean(String key);

    Date getDate(String key);

    JsonObject getObject(String key);

    JsonArray getArray(String key);

    long getLong(String key);

    double getDouble(String key);

    boolean contains(String key);

    @Override
    String toString();
}
