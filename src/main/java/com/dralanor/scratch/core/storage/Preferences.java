/*
 * Declares a key/value store with int, String and boolean reads that each take a caller-supplied
 * default, matching writes, and removal by key.
 */
package com.dralanor.scratch.core.storage;

/**
 * A key/value storage.
 *
 */
public interface Preferences {
    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    void remove(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);
}
