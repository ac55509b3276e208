/*
 * Holds the outcome of an add-time request as a mutable bean. Setters fill a result flag, a
 * message and an expiration date, and the DatedStatus accessors isEnabled, getDescription and
 * getDate read them back. Equality, hashing and text form are built from those same three values.
 */
package com.mibenor.sendsecure.model;

import java.util.Date;

public class AddTimeResponse implements DatedStatus {
    String message;
    Date expiration;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Backs isEnabled and stays false until setResult is called.
     */
    boolean result;

    @Override
    public boolean isEnabled() {
        return result;
    }

    @Override
    public String getDescription() {
        return message;
    }

    @Override
    public Date getDate() {
        return expiration;
    }


    /**
     * Returns true if the given object "equals" this instance, comparing by value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The class check above already guarantees an AddTimeResponse, so reading through the
        // DatedStatus getters compares the same three fields.
        DatedStatus that = (DatedStatus) o;

        if (isEnabled() != that.isEnabled()) return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) return false;

        return true;
    }

    /**
     * Creates the corresponding "hashCode" for this instance.
     */
    @Override
    public int hashCode() {
        int result = 0;
        // Folds the three values in a fixed order. For example, result true with a null message
        // and date gives 1, then 31, then 961.
        result = 31 * result + (isEnabled() ? 1 : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        return result;
    }

    /**
     * Creates the corresponding "toString" for this instance.
     */
    @Override
    public String toString() {
        return "AddTimeResponse{" +
                "result=" + result +
                ", message=" + message +
                ", expiration=" + expiration +
                '}';
    }
}
