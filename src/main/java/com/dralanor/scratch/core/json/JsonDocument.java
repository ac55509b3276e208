/*
 * Parsed JSON content whose top-level object is read through getRoot.
 */
package com.dralanor.scratch.core.json;

public interface JsonDocument
{
    JsonObject getRoot();
}
