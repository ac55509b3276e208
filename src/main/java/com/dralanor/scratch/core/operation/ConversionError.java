/*
 * Error with code 0 whose message comes from an HttpException, falling back to a fixed text when
 * the exception or its message is null or empty.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.http.HttpException;

public class ConversionError extends ScratchError {

    public ConversionError(HttpException e) {
        super(0, messageFor(e));
    }

    private static String messageFor(HttpException exception) {
        if (null == exception || StringUtils.isEmpty(exception.getMessage())) {
            return "Error while converting http response.";
        } else if (null != exception.getCause()) {
            // The two messages are joined with no separator: "Bad response" with cause "EOF" gives
            // "Bad responseEOF".
            return exception.getMessage() + exception.getCause().getMessage();
        } else {
            return exception.getMessage();
        }
    }
}
