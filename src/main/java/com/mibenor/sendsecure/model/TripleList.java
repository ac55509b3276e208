/*
 * Holder of three lists of one element type, fixed at construction, with a check that all three
 * are empty.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

public class TripleList<T> implements Serializable {
    private final List<T> first;
    private final List<T> second;
    private final List<T> third;

    public TripleList(List<T> first, List<T> second, List<T> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public List<T> getFirst() {
        return first;
    }

    public List<T> getSecond() {
        return second;
    }

    public List<T> getThird() {
        return third;
    }

    /**
     * Stops at the first non-empty list, so a null list throws only when every list before it is
     * empty.
     */
    public boolean isEmpty() {
        return this.first.isEmpty() && this.second.isEmpty() && this.third.isEmpty();
    }
}
