/*
 * Wraps the given text in a JsonDocumentImpl without parsing it; parsing waits until getRoot.
 */
package com.dralanor.scratch.core.json.impl;

import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonDocumentFactory;

public class JsonDocumentFactoryImpl implements JsonDocumentFactory
{
    @Override
    public JsonDocument parse(String data)
    {
        return new JsonDocumentImpl(data);
    }
}
