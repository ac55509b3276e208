/*
 * Mutable container for one value, possibly null, whose equality and hash code come from that
 * value.
 */
package com.dralanor.scratch.core.operation;

public class Holder<T> {
    private T value;

    public Holder() {
    }

    public Holder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match: a subclass instance never equals a plain Holder; two holders of null
        // are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Holder<?> holder = (Holder<?>) o;

        return value != null ? value.equals(holder.value) : holder.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

}
