package com.dralanor.b.context.annotation;

/**
 * Qualifier stored with each Container registration and handed to its RegistrationFilters.
 */
public final class Qualifier {

    /**
     * The only instance. The private constructor allows no other, so empty() and none() return the
     * same object.
     */
    private static final Qualifier EMPTY = new Qualifier();

    private Qualifier() {
    }

    public static Qualifier empty() {
        return EMPTY;
    }

    public static Qualifier none() {
        return EMPTY;
    }
}
