/*
 * Adds nothing to ResponseConverter; BodyEncoder implements it.
 */
package com.dralanor.scratch.core.http;

public interface BaseResponseConverter<T> extends ResponseConverter<T> {
}
