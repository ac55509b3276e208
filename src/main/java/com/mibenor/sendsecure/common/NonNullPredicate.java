package com.mibenor.sendsecure.common;

import com.dralanor.scratch.core.predicate.b_2;

/**
 * Predicate that accepts any non-null value.
 */
public class NonNullPredicate<T> implements b_2<T> {

    @Override
    public boolean a(T t) {
        return t != null;
    }
}
