package com.dralanor.gokillswitch.internal;

/**
 * Supplies a value when it is needed, so a check can fetch the current activity at response time.
 */
public interface Provider<T> {
    /**
     * May return a different value on each call. FinalActivityProvider always returns one.
     */
    T get();
}
