/*
 * Creates mutable JSON arrays and objects, each backed by a new empty minimal-json container so
 * that writes can be read back through the same wrapper.
 */
package com.dralanor.scratch.core.json.impl;

import com.dralanor.scratch.core.json.JsonFactory;
import com.dralanor.scratch.core.json.MutableJsonArray;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class JsonFactoryImpl implements JsonFactory {

    @Override
    public MutableJsonArray createArray() {
        return new MutableJsonArrayImpl(new com.eclipsesource.json.JsonArray());
    }

    @Override
    public MutableJsonObject createObject() {
        return new MutableJsonObjectImpl(new com.eclipsesource.json.JsonObject());
    }
}
