/*
 * Adds setters to JsonObjectImpl that write straight into the inherited backing object, so every
 * put is visible through the getters at once. Writes use minimal-json set, which replaces any
 * value already under the key. Null arrays, objects, Booleans and Integers are stored as JSON null
 * instead of removing the key, so contains stays true and the nullable getters return null. Dates
 * are stored as strings from Iso8601Dates.format.
 */
package com.dralanor.scratch.core.json.impl;

import com.eclipsesource.json.JsonValue;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

import java.util.Date;

public class MutableJsonObjectImpl extends JsonObjectImpl implements MutableJsonObject {

    public MutableJsonObjectImpl() {
        // Starts from an empty backing object, so the null-object fallbacks in the parent never
        // apply here.
        super(new com.eclipsesource.json.JsonObject());
    }

    public MutableJsonObjectImpl(com.eclipsesource.json.JsonObject object) {
        super(object);
    }

    @Override
    public void putDouble(String key, double value) {
        // set replaces any earlier value for the key, so the last put wins.
        object.set(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        object.set(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        object.set(key, value);
    }

    @Override
    public void putArray(String key, JsonArray array) {
        if (array == null) {
            // A null array stores JsonValue.NULL under the key rather than removing the key.
            object.set(key, JsonValue.NULL);
        } else {
            // Only JsonArrayImpl instances are accepted; other JsonArray implementations fail this
            // cast with ClassCastException.
            final com.eclipsesource.json.JsonArray array2 = ((JsonArrayImpl) array).getArray();
            object.set(key, array2);
        }
    }

    @Override
    public void putObject(String key, JsonObject value) {
        if (value == null) {
            object.set(key, JsonValue.NULL);
        } else {
            // Only JsonObjectImpl instances are accepted; other JsonObject implementations fail
            // this cast with ClassCastException.
            object.set(key, ((JsonObjectImpl) value).getRawObject());
        }
    }

    @Override
    public void putNullableBoolean(String key, Boolean value) {
        if (value != null) {
            // The Boolean is unboxed here; a null value never reaches this branch.
            putBoolean(key, value);
        } else {
            object.set(key, JsonValue.NULL);
        }
    }

    @Override
    public void putDate(String key, Date value) {
        // format writes year-month-day, T, hours, minutes, seconds and three millisecond digits,
        // then Z, in UTC, but getDate reads back only the first 19 characters, so the milliseconds
        // are lost on a round trip.
        putString(key, Iso8601Dates.format(value));
    }

    @Override
    public void putNullableInt(String key, Integer value) {
        if (value != null) {
            // The Integer is unboxed here; a null value never reaches this branch.
            putInt(key, value);
        } else {
            object.set(key, JsonValue.NULL);
        }
    }

    @Override
    public void putString(String key, String value) {
        object.set(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        object.set(key, value);
    }

    @Override
    public String toString() {
        // Gives the backing object's JSON text.
        return object.toString();
    }
}
