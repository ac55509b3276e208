/*
 * Turns JSON text into a JsonDocument that callers read through getRoot.
 */
package com.dralanor.scratch.core.json;

public interface JsonDocumentFactory
{
    JsonDocument parse(String json);
}
