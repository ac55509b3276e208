/*
 * Error value carrying a domain, a numeric code, a message and a read-only user-data map, compared
 * by all four fields.
 */
package com.dralanor.scratch.core.operation;

import java.util.Collections;
import java.util.Map;

public class ScratchError implements ScratchErrorInfo {
    private final String domain;
    private final int code;
    private final String message;
    private Map<Object, Object> userData;

    public ScratchError(int code, String message) {
        // The short form uses an empty domain and no user data.
        this("", code, message, null);
    }

    public ScratchError(String domain, int code, String message, Map<Object, Object> userData) {
        this.domain = domain;
        this.code = code;
        this.message = message;
        // A null map becomes an empty one, so userData is never null; the unmodifiable wrapper is
        // a view, so later changes to the caller's map still show through.
        this.userData = Collections.unmodifiableMap((null == userData) ? Collections.emptyMap() : userData);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ScratchError that = (ScratchError) o;

        if (code != that.code) {
            return false;
        }
        if (domain != null ? !domain.equals(that.domain) : that.domain != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        return userData != null ? userData.equals(that.userData) : that.userData == null;
    }

    @Override
    public int hashCode() {
        int result = domain != null ? domain.hashCode() : 0;
        // Standard 31-multiplier combination of the same four fields that equals compares, so
        // equal errors hash alike.
        result = 31 * result + code;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (userData != null ? userData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all four fields; ScratchError("net", 5, "x", null) prints
        // SCRATCHError{domain='net', code=5, message='x', userData={}}.
        return "SCRATCHError{" +
                "domain='" + domain + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", userData=" + userData +
                '}';
    }
}
