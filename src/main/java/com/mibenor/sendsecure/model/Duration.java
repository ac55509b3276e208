/*
 * Abstract amount of a unit; format gives the amount, a space, then getUnit().getLabel(amount).
 */
package com.mibenor.sendsecure.model;

public abstract class Duration implements com.dralanor.scratch.store.Store<Duration> {

    public abstract int getAmount();

    public abstract TimeUnit2 getUnit();

    public String format() {
        return getAmount() + " " + getUnit().getLabel(getAmount());
    }
}
