/*
 * Builds membership predicates: of(item) matches only values equal to that item, and
 * of(collection) matches any element of the collection.
 */
package com.dralanor.scratch.core.predicate;

import java.util.Collection;
import java.util.Collections;

public final class Predicates {
    public static <T> Predicate<T> of(T item) {
        return of(Collections.singletonList(item));
    }

    public static <T> Predicate<T> of(Collection<T> collection) {
        return new SetPredicate<>(collection);
    }
}
