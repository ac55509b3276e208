/*
 * Maps an HTTP error response to a list of ScratchErrorInfo entries. A JSON body with a root
 * object supplies the code and message, and string codes are translated through the private
 * AccessDeniedCode enum into ServerErrorCode values. Otherwise, or when reading the body throws,
 * the HTTP status code and content type are used.
 */
package com.mibenor.sendsecure.errors;

import com.dralanor.scratch.core.http.HttpMetadata;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonException;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.operation.ResponseParseError;
import com.dralanor.scratch.core.operation.ScratchError;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;

import java.util.ArrayList;
import java.util.List;

public class ErrorResponseMapper implements RequestMapper {

    @Override
    public List<ScratchErrorInfo> map(HttpMetadata metadata) {
        List<ScratchErrorInfo> errors = new ArrayList<>();
        JsonDocument stream = null;
        try {
            stream = metadata.getStream();
        } catch (JsonException jsonException) {
            // The method carries on with a null stream, so the list ends with this parse error
            // followed by the status error; ErrorPresenter reads only the first entry.
            errors.add(new ResponseParseError(jsonException));
        }

        // A body is parsed only when a stream was obtained and the body is non-empty;
        // otherwise the HTTP status and message are used.
        if (stream != null && !metadata.getBody().isEmpty()) {
            try {
                JsonObject object = stream.getRoot();
                if (object != null) {
                    // These are the values kept when the body lacks a code or message key: the
                    // HTTP status and the content type.
                    int errorCode = metadata.getStatusCode();
                    String message = metadata.getContentType();

                    if (object.contains("code")) {
                        Integer code = object.getNullableInt("code");
                        if (code != null) {
                            errorCode = code;
                        } else {
                            // When the value is not read as an integer, it is matched by name; for
                            // example, "locked" becomes 50000, and an unknown name leaves the HTTP
                            // status in place.
                            AccessDeniedCode accessDeniedCode = AccessDeniedCode.fromCode(object.getNullableString("code"));
                            if (accessDeniedCode != null) {
                                errorCode = accessDeniedCode.getErrorCode();
                            }
                        }
                    }
                    if (object.contains("message")) {
                        // A message key holding null sets the message to null rather than keeping
                        // the content type.
                        message = object.getNullableString("message");
                    }

                    errors.add(new ScratchError(errorCode, message));
                    // Returning here keeps the list to a single entry on the parsed path.
                    return errors;
                }
            } catch (Exception e) {
                // Fall back to the HTTP status below
            }
        }

        // Reached when there is no stream, the body is empty, the root is null, or an exception
        // was thrown while reading the body.
        errors.add(new ScratchError(metadata.getStatusCode(), metadata.getContentType()));
        return errors;
    }

    private enum AccessDeniedCode {
        LOCKED("locked", ServerErrorCode.ACCESS_DENIED_LOCKED.getCode()),
        CLOSED("closed", ServerErrorCode.ACCESS_DENIED_CLOSED.getCode()),
        DELETED("deleted", ServerErrorCode.ACCESS_DENIED_DELETED.getCode()),
        NO_SENDSECURE_SERVICE("no_sendsecure_service", ServerErrorCode.ACCESS_DENIED_NO_SENDSECURE_SERVICE.getCode()),
        ACCESS_DENIDED("access_denied", ServerErrorCode.ACCESS_DENIED_GENERIC.getCode());

        private final String code;
        private final int errorCode;

        AccessDeniedCode(String code, int errorCode) {
            this.code = code;
            this.errorCode = errorCode;
        }

        /**
         * Linear scan by exact string; null or unknown input returns null, which the caller treats
         * as no match.
         */
        static AccessDeniedCode fromCode(String code) {
            AccessDeniedCode[] codes = AccessDeniedCode.values();
            for (AccessDeniedCode statusCode: codes) {
                if (statusCode.code.equals(code)) {
                    return statusCode;
                }
            }
            return null;
        }

        public int getErrorCode() {
            return this.errorCode;
        }
    }

}
