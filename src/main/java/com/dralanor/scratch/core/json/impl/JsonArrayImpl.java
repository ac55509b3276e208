/*
 * Wraps a minimal-json array and reads elements by position, checking each element's type before
 * converting it. JsonFactoryImpl and MutableJsonArrayImpl build on it, and MutableJsonObjectImpl
 * reads the backing array through getArray when storing one array inside an object.
 */
package com.dralanor.scratch.core.json.impl;

import com.eclipsesource.json.JsonValue;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonObject;

/**
 * Read view over com.eclipsesource.json.JsonArray. Missing elements give "" from getString and EMPTY from getObject.
 */
public class JsonArrayImpl implements JsonArray {
    /**
     * EMPTY is null, so getObject hands back null for a missing or JSON-null element and callers
     * must check for it.
     */
    public static final JsonArray EMPTY = null;
    protected final com.eclipsesource.json.JsonArray array;

    public JsonArrayImpl(final com.eclipsesource.json.JsonArray array) {
        this.array = array;
    }

    private boolean isMissing(JsonValue value) {
        // An index that holds JSON null counts as missing, the same as a null lookup result.
        return (value == null || value.isNull());
    }

    @Override
    public int size() {
        return array.size();
    }

    @Override
    public String getString(int index) {
        return getStringOrDefault(index, "");
    }

    public String getStringOrDefault(int index, String defaultValue) {
        final JsonValue element = array.get(index);
        // The element must be a string as well as present, so for [42] getString(0) gives "" and
        // getStringOrDefault(0, null) gives null.
        return !isMissing(element) && element.isString() ? element.asString() : defaultValue;
    }

    /**
     * Returns the live backing array, not a wrapper or a copy.
     */
    public com.eclipsesource.json.JsonArray getArray() {
        return array;
    }

    @Override
    public JsonObject getObject(int index) {
        final JsonValue element = array.get(index);
        // A present element that is not an object goes to asObject, which in minimal-json throws
        // UnsupportedOperationException instead of falling back to EMPTY.
        return isMissing(element) ? JsonObjectImpl.EMPTY : new JsonObjectImpl(element.asObject());
    }

}
