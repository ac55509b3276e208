package com.dralanor.scratch.core.storage;

/**
 * Securely stores String by key.
 *
 */
public interface SecureStore
{
    /**
     * Returns null when nothing is stored under the key.
     */
    String get(String key);

    void put(String key, String value);

    void remove(String key);
}
