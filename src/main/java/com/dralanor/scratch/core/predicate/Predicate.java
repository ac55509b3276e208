/*
 * Single-method test on a value of type T.
 */
package com.dralanor.scratch.core.predicate;

public interface Predicate<T> {
    boolean test(T item);
}
