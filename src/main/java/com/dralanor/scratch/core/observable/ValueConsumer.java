package com.dralanor.scratch.core.observable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link ValueConsumer} is an {@link Action} holding a wrapped value
 * that is taken and passed to {@link #accept(Object)} when run.
 */
public class ValueConsumer<T> implements Action {

    /**
     * Atomic, so only one run can take the value; later runs receive null.
     */
    protected final AtomicReference<T> value;

    public ValueConsumer(T value) {
        this.value = new AtomicReference<>(value);
    }

    @Override
    public final void cancel() {
        // The value is cleared before accept is called, so accept sees it at most once.
        accept(take());
    }

    protected void accept(T value) { }

    protected T take() {
        // Swaps in null, so accept gets null from the second run onward.
        return value.getAndSet(null);
    }
}
