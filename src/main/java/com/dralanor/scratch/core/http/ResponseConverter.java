/*
 * Turns an HttpResponse into a value of type T.
 */
package com.dralanor.scratch.core.http;

public interface ResponseConverter<T> {

    T convert(HttpResponse response);
}
