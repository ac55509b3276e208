/*
 * Reports a transport failure as an HttpErrorResponse whose negative status code is picked from
 * the exception type, with the exception message as message and "{}" as body.
 */
package com.dralanor.scratch.core.http.okhttp;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkErrorResponse extends HttpErrorResponse {
    private final Throwable cause;

    public NetworkErrorResponse(Throwable cause) {
        super(errorCodeFor(cause), cause.getMessage(), "{}");
        this.cause = cause;
    }

    private static int errorCodeFor(Throwable error) {
        // SocketTimeoutException extends InterruptedIOException, so this test must come first or
        // timeouts would get the cancellation code.
        if (error instanceof SocketTimeoutException) return -1001; // NSURLErrorTimedOut
        if (error instanceof InterruptedIOException) return -999; // kCFURLErrorCancelled
        return -1009; // kCFURLErrorNotConnectedToInternet
    }
}
