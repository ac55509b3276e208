package com.dralanor.net.http;

import com.dralanor.c.a.io.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Holds the status code, message, headers and body stream of a server response. The wrapped
 * {@link java.io.InputStream} can be read using {@link #readBody()}.
 */
public class HttpResponse {

    private int statusCode;
    private String message;
    private InputStream stream;
    private Map<String, List<String>> headers;

    public HttpResponse(int statusCode, String message, InputStream stream, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.message = message;
        this.stream = stream;
        this.headers = headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Meant to be called once, because the stream is closed afterwards even when reading fails. A
     * read error returns an empty array rather than throwing, so callers cannot tell it from an
     * empty body.
     */
    public byte[] readBody() {
        byte[] buffer;
        try {
            buffer = IoUtils.toByteArray(stream);
        } catch (IOException e) {
            buffer = new byte[0];
        } finally {
            IoUtils.closeQuietly(stream);
        }
        return buffer;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
