package com.dralanor.net.transform;

import com.dralanor.http.ResponseTransformer;
import com.dralanor.net.http.HttpResponse;

/**
 * Factory to generate a {@link ResponseTransformer} to transform the source server
 * response into an object.
 */
public interface ResponseTransformerFactory<T> {

    /**
     * Generate a new instance of {@link ResponseTransformer}.
     *
     * @param response The server response.
     * @param clazz    The class to transform the response into.
     * @return A new instance of {@link ResponseTransformer}.
     */
    @SuppressWarnings("rawtypes")
    ResponseTransformer<T> transform(HttpResponse response, Class clazz);
}
