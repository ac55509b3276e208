/*
 * Error with code 0 built from a JsonException's message, with a fixed fallback text when the
 * exception or its message is null or empty.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.json.JsonException;

public class ResponseParseError extends ScratchError {

    public ResponseParseError(JsonException e) {
        super(0, messageFor(e));
    }

    private static String messageFor(JsonException exception) {
        if (null == exception || StringUtils.isEmpty(exception.getMessage())) {
            return "An error occurred while retrieving and parsing the response body.";
        } else if (null != exception.getCause()) {
            // The cause message is appended directly, with no separator between the two.
            return exception.getMessage() + exception.getCause().getMessage();
        } else {
            return exception.getMessage();
        }
    }
}
