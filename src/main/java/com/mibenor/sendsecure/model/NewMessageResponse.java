/*
 * Mutable MessageResponse that the JSON reader fills through its setters, with value equality over
 * result and message.
 */
package com.mibenor.sendsecure.model;

public class NewMessageResponse implements MessageResponse {
    boolean result;
    String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public boolean getResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Requires the exact same class, so another MessageResponse implementation holding equal
     * values is never equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageResponse response = (MessageResponse) o;

        if (getResult() != response.getResult()) return false;
        return getMessage() != null ? getMessage().equals(response.getMessage()) : response.getMessage() == null;

    }

    /**
     * Example: result true with a null message gives 31*(31*0+1)+0 = 31, while result false with a
     * null message gives 0.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getResult() ? 1 : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewMessageResponse{" +
                "result=" + result +
                ", message=" + message +
                '}';
    }
}
