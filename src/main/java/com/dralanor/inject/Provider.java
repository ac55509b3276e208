/*
 * Supplies a T on demand; Container calls get when a lookup resolves.
 */
package com.dralanor.inject;

public interface Provider<T> {
    T get();
}
