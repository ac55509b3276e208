/*
 * Adds encoding to a response converter: subclasses turn an object into text, and buildBody wraps
 * that text as a UTF-8 body. Passing true for isNotCacheable makes the body non-cacheable.
 */
package com.dralanor.scratch.core.http;

public abstract class BodyEncoder<T> extends AbstractResponseConverter<T> implements BaseResponseConverter<T> {

    public HttpBody buildBody(T object, String contentType, boolean streaming, boolean isNotCacheable) {

        return (new HttpBody.Builder())
                .setText(encode(object))
                .setContentType(contentType)
                .setStreaming(streaming)
                .setNotCacheable(isNotCacheable)
                .build();
    }

    public abstract String encode(T object);
}
