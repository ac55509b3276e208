package com.dralanor.net.error;

/**
 * Thrown when the server responds with an error status code. Holds the status code and the response body.
 */
public class ServerException extends Exception {

    private int statusCode;
    private byte[] body;

    /**
     * The message carries only the status code; the raw body bytes are kept alongside, unparsed.
     */
    public ServerException(int statusCode, byte[] body) {
        super("Received server code = " + statusCode);
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
