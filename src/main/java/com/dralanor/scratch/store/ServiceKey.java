/*
 * Identifies a service by name and type. Equality and hashing use only those two fields, so keys
 * that differ just in scope or variant are equal.
 */
package com.dralanor.scratch.store;

import java.io.Serializable;

public class ServiceKey<P> implements Serializable {

    private final String name;
    private final String scope;
    private final String variant;
    private final Class<? super P> type;

    public ServiceKey(String name, String scope, String variant, Class<? super P> type) {
        this.name = name;
        this.scope = scope;
        this.variant = variant;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (!(obj instanceof ServiceKey)) {
            return false;
        }

        ServiceKey<?> other = (ServiceKey<?>) obj;
        if (!name.equals(other.name)) {
            return false;
        }
        return type.equals(other.type);
    }

    @Override
    public int hashCode() {
        // name and type must be non-null, since both methods dereference them; hashing the same
        // fields as equals keeps equal keys in one bucket.
        return name.hashCode() * 31 + type.hashCode();
    }
}
