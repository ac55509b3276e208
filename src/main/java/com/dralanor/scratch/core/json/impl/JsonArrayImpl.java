package com.dralanor.scratch.core.json.impl;

import com.b.a.i;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonObject;

/**
 * Read view over com.b.a.b_2. Missing elements give "" from getString and EMPTY from getObject.
 */
public class JsonArrayImpl implements JsonArray {
    /**
     * EMPTY is null, so callers must null-check results rather than expect an empty array.
     */
    public static final JsonArray EMPTY = null;
    protected final com.b.a.b_2 array;

    public JsonArrayImpl(final com.b.a.b_2 array) {
        this.array = array;
    }

    private boolean isMissing(i value) {
        return (value == null || value.g());
    }

    @Override
    public int size() {
        return array.a_();
    }

    @Override
    public String getString(int index) {
        return getStringOrDefault(index, "");
    }

    public String getStringOrDefault(int index, String defaultValue) {
        final i element = array.a(index);
        // An element that fails the j() check yields defaultValue.
        return !isMissing(element) && element.j() ? element.m() : defaultValue;
    }

    public com.b.a.b_2 getArray() {
        return array;
    }

    @Override
    public JsonObject getObject(int index) {
        final i element = array.a(index);
        return isMissing(element) ? JsonObjectImpl.EMPTY : new JsonObjectImpl(element.l());
    }

}
