/*
 * Predicate that passes any non-null value and rejects null.
 */
package com.mibenor.sendsecure.common;

import com.dralanor.scratch.core.predicate.Predicate;

public class NonNullPredicate<T> implements Predicate<T> {

    @Override
    public boolean test(T t) {
        return t != null;
    }
}
