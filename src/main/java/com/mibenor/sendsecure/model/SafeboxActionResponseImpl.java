/*
 * Mutable holder for a boolean result and an optional message, with equality and hashing over
 * both.
 */
package com.mibenor.sendsecure.model;

public class SafeboxActionResponseImpl implements SafeboxActionResponse {
    /**
     * A primitive, so it is false until setResult is called and is never null.
     */
    boolean result;
    String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public boolean isResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        SafeboxActionResponse safeboxActionResponse = (SafeboxActionResponse) other;
        // Compared directly as booleans; only the message needs the null-aware check.
        if (isResult() != safeboxActionResponse.isResult()) return false;
        if (getMessage() != null ? !getMessage().equals(safeboxActionResponse.getMessage()) : safeboxActionResponse.getMessage() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // True contributes 1 and false 0; for result true and a null message, the hash is
        // 31*(31*0+1)+0 = 31.
        result = 31 * result + (isResult() ? 1 : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SafeboxActionResponse{" +
                "result=" + result +
                ", message=" + message +
                '}';
    }
}
