/*
 * Serializable base whose instances are equal when their long values match, whatever the concrete
 * subclass; hashCode folds the 64-bit value by XORing its high and low halves.
 */
package com.dralanor.scratch.core.model;

import java.io.Serializable;

public abstract class Identity implements Serializable {

    static public interface Handle {}
    @Deprecated static public Handle handle;

    private long value;

    public long getValue() { return value; }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof Identity)) return false;
        return value == ((Identity) that).getValue();
    }

    @Override
    public int hashCode() {
        return (int) (value ^ (value >>> 32));
    }
}
