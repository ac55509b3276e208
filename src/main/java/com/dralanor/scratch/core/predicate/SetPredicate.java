/*
 * Copies the collection into a HashSet, so later changes to the source have no effect; matching
 * uses equals and hashCode.
 */
package com.dralanor.scratch.core.predicate;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

final class SetPredicate<T> implements Predicate<T> {
    private final Set<T> items;

    SetPredicate(Collection<T> items) {
        this.items = new HashSet<>(items);
    }

    @Override
    public boolean test(T item) {
        return items.contains(item);
    }
}
