/*
 * Unchecked exception that pairs a conversion failure with a request description.
 */
package com.dralanor.scratch.core.http;

public class HttpException extends RuntimeException {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
