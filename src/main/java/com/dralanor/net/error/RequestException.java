package com.dralanor.net.error;

/**
 * Any error that occurs when making a {@link com.dralanor.http.Request} that is not a server error.
 */
public class RequestException extends Exception {

    public RequestException() {
        super();
    }

    /**
     * Keeps the underlying cause so callers can inspect the original failure.
     */
    public RequestException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
