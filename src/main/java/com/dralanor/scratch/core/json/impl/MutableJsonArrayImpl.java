package com.dralanor.scratch.core.json.impl;

import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonArray;

/**
 * Appends straight into the backing array shared with JsonArrayImpl.
 */
public class MutableJsonArrayImpl extends JsonArrayImpl implements MutableJsonArray {
    public MutableJsonArrayImpl(final com.b.a.b_2 array) {
        super(array);
    }

    @Override
    public void addObject(JsonObject object) {
        if (object == null) {
            // A null object is appended as com.b.a.f.c, keeping index positions intact.
            array.a(com.b.a.f.c);
        } else {
            // Accepts only JsonObjectImpl instances; any other JsonObject throws
            // ClassCastException.
            array.a(((JsonObjectImpl) object).getRawObject());
        }
    }

    @Override
    public void addString(String str) {
        array.a(str);
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
