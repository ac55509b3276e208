/*
 * Wraps a minimal-json object that may itself be null, for example the root of blank text. Value
 * getters go through lookup, so a null backing object behaves like an empty one, and the typed
 * getters share private OrDefault helpers that check both presence and JSON type before
 * converting. The primitive getters fall back to "", 0, 0L, 0.0 or false, while the nullable ones
 * and getObject, getArray and getDate fall back to null. equals and hashCode compare only the
 * backing objects.
 */
package com.dralanor.scratch.core.json.impl;

import com.eclipsesource.json.JsonValue;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonObject;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Read view over com.eclipsesource.json.JsonObject. Getters return defaults when a key is absent or fails isMissing,
 * instead of throwing.
 */
public class JsonObjectImpl implements com.dralanor.scratch.core.json.JsonObject {
    protected final com.eclipsesource.json.JsonObject object;
    /**
     * EMPTY is null, so getObject returns null whenever the key does not hold an object.
     */
    public static final JsonObject EMPTY = null;

    public JsonObjectImpl(com.eclipsesource.json.JsonObject object) {
        this.object = object;
    }


    private boolean isMissing(JsonValue value) {
        // Both an absent key and an explicit JSON null count as missing.
        return (value == null || value.isNull());
    }

    private JsonValue lookup(String key) {
        // Guards against a null backing object; for a present object a key that is not there also
        // yields null.
        return (object != null) ? object.get(key) : null;
    }

    @Override
    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    @Override
    public Set<String> keys() {
        // A new set is built on each call, so changing it does not touch the JSON object.
        final Set<String> keys = new HashSet<>();

        if (object == null) return keys;
        for (String key : object.names()) {
            keys.add(key);
        }

        return keys;
    }

    /**
     * Exposes the live backing object; the mutable classes read it when putting one JSON value
     * inside another.
     */
    public com.eclipsesource.json.JsonObject getRawObject() {
        return object;
    }

    @Override
    public String getNullableString(String key) {
        return getStringOrDefault(key, null);
    }

    @Override
    public int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    @Override
    public Integer getNullableInt(String key) {
        return getIntOrDefault(key, null);
    }

    @Override
    public boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JsonObjectImpl that = (JsonObjectImpl) o;

        // Delegates to minimal-json's equality of the backing objects; two wrappers with null
        // backing objects are equal.
        if (object != null ? !object.equals(that.object) : that.object != null) return false;

        return true;
    }

    @Override
    public Boolean getNullableBoolean(String key) {
        return getBooleanOrDefault(key, null);
    }

    @Override
    public Date getDate(String key) {
        final JsonValue value = lookup(key);
        // Iso8601Dates.parse reads only the first 19 characters (the 22-character pattern minus
        // its 3 quote and Z characters) and treats them as UTC, so milliseconds and any offset in
        // the string are dropped; a present non-string value reaches asString, which in
        // minimal-json throws UnsupportedOperationException.
        return !isMissing(value) ? Iso8601Dates.parse(value.asString()).getTime() : null;
    }

    private String getStringOrDefault(String key, String defaultValue) {
        final JsonValue value = lookup(key);
        // The value must be a string, so for {"a":5} getString("a") gives "" and
        // getNullableString("a") gives null.
        return !isMissing(value) && value.isString() ? value.asString() : defaultValue;

    }

    private Integer getIntOrDefault(String key, Integer defaultValue) {
        final JsonValue value = lookup(key);
        // A number is required, so for {"n":"7"} getInt gives 0 and getNullableInt gives null;
        // getInt unboxes the Integer returned here.
        return !isMissing(value) && value.isNumber() ? Integer.valueOf(value.asInt()) : defaultValue;
    }

    private Double getDoubleOrDefault(String key, Double defaultValue) {
        final JsonValue value = lookup(key);
        return !isMissing(value) && value.isNumber() ? Double.valueOf(value.asDouble()) : defaultValue;
    }

    private Long getLongOrDefault(String key, Long defaultValue) {
        final JsonValue value = lookup(key);
        return !isMissing(value) && value.isNumber() ? Long.valueOf(value.asLong()) : defaultValue;
    }

    private Boolean getBooleanOrDefault(String key, Boolean defaultValue) {
        final JsonValue value = lookup(key);
        // For {"b":"true"} the string is not a boolean, so getBoolean gives false and
        // getNullableBoolean gives null.
        return !isMissing(value) && value.isBoolean() ? Boolean.valueOf(value.asBoolean()) : defaultValue;
    }

    @Override
    public JsonObject getObject(String key) {
        final JsonValue value = lookup(key);
        // A JSON null fails isObject, so both absent and null keys yield EMPTY here.
        return value != null && value.isObject() ? new JsonObjectImpl(lookup(key).asObject()) : EMPTY;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null backing object, matching equals, where two null-backed wrappers are
        // equal.
        return object != null ? object.hashCode() : 0;
    }

    @Override
    public JsonArray getArray(String key) {
        final JsonValue value = lookup(key);
        // A present value that is not an array goes to asArray, which in minimal-json throws
        // UnsupportedOperationException instead of returning EMPTY.
        return isMissing(value) ? JsonArrayImpl.EMPTY : new JsonArrayImpl(value.asArray());
    }

    @Override
    public long getLong(String key) {
        return getLongOrDefault(key, 0L);
    }

    @Override
    public double getDouble(String key) {
        return getDoubleOrDefault(key, 0.0);
    }

    @Override
    public boolean contains(String key) {
        // Unlike the getters, this is true for a key holding JSON null: for {"a":null},
        // contains("a") is true while getNullableString("a") is null.
        return lookup(key) != null;
    }

    @Override
    public String toString()
    {
        // A null backing object gives null rather than a string.
        return isMissing(object) ? null : object.toString();
    }
}
