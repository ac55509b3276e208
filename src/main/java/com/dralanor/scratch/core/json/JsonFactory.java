/*
 * A single factory type that creates both empty mutable JSON arrays and empty mutable JSON
 * objects.
 */
package com.dralanor.scratch.core.json;

public interface JsonFactory extends MutableJsonArray.MutableJsonArrayFactory, MutableJsonObject.MutableJsonObjectFactory {

}
