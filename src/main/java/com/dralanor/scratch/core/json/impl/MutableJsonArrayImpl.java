/*
 * Adds append operations to JsonArrayImpl by writing straight into the inherited backing array, so
 * appended values are visible through the read methods at once.
 */
package com.dralanor.scratch.core.json.impl;

import com.eclipsesource.json.JsonValue;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonArray;

public class MutableJsonArrayImpl extends JsonArrayImpl implements MutableJsonArray {
    public MutableJsonArrayImpl(final com.eclipsesource.json.JsonArray array) {
        super(array);
    }

    @Override
    public void addObject(JsonObject object) {
        if (object == null) {
            // A null object is appended as JsonValue.NULL, keeping index positions intact.
            array.add(JsonValue.NULL);
        } else {
            // Only JsonObjectImpl instances are accepted; any other JsonObject implementation
            // fails this cast with ClassCastException.
            array.add(((JsonObjectImpl) object).getRawObject());
        }
    }

    @Override
    public void addString(String str) {
        array.add(str);
    }

    @Override
    public String toString() {
        // Gives the backing array's JSON text.
        return array.toString();
    }
}
