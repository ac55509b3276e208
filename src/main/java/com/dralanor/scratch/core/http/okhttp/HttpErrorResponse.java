/*
 * Carries a non-success outcome as HttpMetadata: a status code, a message exposed through
 * getContentType, and the raw body text, which getStream parses into a JsonDocument on demand.
 */
package com.dralanor.scratch.core.http.okhttp;

import com.dralanor.scratch.core.http.HttpMetadata;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.impl.JsonDocumentImpl;

import java.util.Locale;

public class HttpErrorResponse implements HttpMetadata {

    private final int code;
    private final String message;
    private final String body;

    public HttpErrorResponse(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public static HttpErrorResponse create(int code, String reason) {
        // The reason becomes the body; code 404 gives the message "Received server code = 404",
        // formatted with the default locale.
        return new HttpErrorResponse(code, String.format(Locale.getDefault(), "Received server code = %d", code), reason);
    }

    @Override
    public int getStatusCode() {
        return code;
    }

    @Override
    public String getContentType() {
        return message;
    }


    @Override
    public String getBody() {
        return body;
    }

    @Override
    public JsonDocument getStream() {
        String body = getBody();
        // A null body yields a null document, and each call parses the body text again.
        return body != null ? new JsonDocumentImpl(body) : null;
    }
}
