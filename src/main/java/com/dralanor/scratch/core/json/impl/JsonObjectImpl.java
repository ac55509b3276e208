package com.dralanor.scratch.core.json.impl;

import com.b.a.i;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonObject;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Read view over com.b.a.f. Getters return defaults when a key is absent or fails isMissing,
 * instead of throwing.
 */
public class JsonObjectImpl implements com.dralanor.scratch.core.json.JsonObject {
    protected final com.b.a.f object;
    public static final JsonObject EMPTY = null;

    public JsonObjectImpl(com.b.a.f object) {
        this.object = object;
    }


    private boolean isMissing(i value) {
        return (value == null || value.g());
    }

    /**
     * A null backing object makes every lookup miss, so the getters all return their defaults.
     */
    private i lookup(String key) {
        return (object != null) ? object.b(key) : null;
    }

    /**
     * Non-nullable getters default to "", 0, 0L, 0.0 and false; the nullable variants default to
     * null.
     */
    @Override
    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    @Override
    public Set<String> keys() {
        // Copies the keys into a new set, so changing the result never alters this object.
        final Set<String> keys = new HashSet<>();

        for (String key : object.b_()) {
            keys.add(key);
        }

        return keys;
    }

    public com.b.a.f getRawObject() {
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

    /**
     * Equality and hashCode both defer to the backing object, so they stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JsonObjectImpl that = (JsonObjectImpl) o;

        if (object != null ? !object.equals(that.object) : that.object != null) return false;

        return true;
    }

    @Override
    public Boolean getNullableBoolean(String key) {
        return getBooleanOrDefault(key, null);
    }

    @Override
    public Date getDate(String key) {
        final i value = lookup(key);
        // Only the first 19 characters are used by Iso8601Dates.parse, so fractional seconds and
        // any offset in the text are ignored.
        return !isMissing(value) ? Iso8601Dates.parse(value.m()).getTime() : null;
    }

    private String getStringOrDefault(String key, String defaultValue) {
        final i value = lookup(key);
        return !isMissing(value) && value.j() ? value.m() : defaultValue;

    }

    private Integer getIntOrDefault(String key, Integer defaultValue) {
        final i value = lookup(key);
        // The value must pass its a() check before being read as a number; otherwise the default
        // is returned.
        return !isMissing(value) && value.a() ? Integer.valueOf(value.c()) : defaultValue;
    }

    private Double getDoubleOrDefault(String key, Double defaultValue) {
        final i value = lookup(key);
        return !isMissing(value) && value.a() ? Double.valueOf(value.e()) : defaultValue;
    }

    private Long getLongOrDefault(String key, Long defaultValue) {
        final i value = lookup(key);
        return !isMissing(value) && value.a() ? Long.valueOf(value.d()) : defaultValue;
    }

    private Boolean getBooleanOrDefault(String key, Boolean defaultValue) {
        final i value = lookup(key);
        return !isMissing(value) && value.h() ? Boolean.valueOf(value.f()) : defaultValue;
    }

    @Override
    public JsonObject getObject(String key) {
        final i value = lookup(key);
        // Unlike the other getters this skips isMissing and requires k(). Otherwise it returns
        // EMPTY, which is null.
        return value != null && value.k() ? new JsonObjectImpl(lookup(key).l()) : EMPTY;
    }

    @Override
    public int hashCode() {
        return object != null ? object.hashCode() : 0;
    }

    @Override
    public JsonArray getArray(String key) {
        final i value = lookup(key);
        // EMPTY is null here, so callers must check for null.
        return isMissing(value) ? JsonArrayImpl.EMPTY : new JsonArrayImpl(value.b());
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
        // True for any key lookup finds, even when a getter would return its default for it.
        return lookup(key) != null;
    }

    @Override
    public String toString()
    {
        return isMissing(object) ? null : object.toString();
    }
}
