package com.dralanor.b.context.token;

/**
 * Registration key of a Container: one key per class, equal when the classes are equal.
 */
public final class TypeKey<T> {

    private final Class<T> type;

    private TypeKey(Class<T> type) {
        this.type = type;
    }

    public static <T> TypeKey<T> of(Class<T> type) {
        return new TypeKey<T>(type);
    }

    @Override
    public boolean equals(Object o) {
        // Keys made by separate of() calls for one class are equal and hash alike, so a new key
        // finds an existing registration.
        return o instanceof TypeKey && ((TypeKey<?>) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
