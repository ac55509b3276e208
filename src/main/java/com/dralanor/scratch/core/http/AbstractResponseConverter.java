/*
 * Converts a response by deserializing its parsed JSON document, so subclasses only implement
 * deserialize.
 */
package com.dralanor.scratch.core.http;

public abstract class AbstractResponseConverter<T> implements Deserializer<T>, ResponseConverter<T> {

    @Override
    public T convert(HttpResponse response) {
        return deserialize(response.getData());
    }
}
