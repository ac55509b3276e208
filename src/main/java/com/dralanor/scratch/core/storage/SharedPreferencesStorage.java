/*
 * Implements Preferences on top of a SharedPreferences instance; reads pass straight through with
 * the caller's default, and each write or removal opens its own editor and saves that single
 * change.
 */
package com.dralanor.scratch.core.storage;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

/**
 * {@link SharedPreferences}-based persistent storage for preferences.
 *
 */
@SuppressLint("CommitPrefEdits")
public class SharedPreferencesStorage implements Preferences {
    private final SharedPreferences preferences;
    private final boolean useCommit;

    public SharedPreferencesStorage(SharedPreferences preferences, boolean useCommit) {
        this.preferences = preferences;
        this.useCommit = useCommit;
    }

    /**
     * commit writes to disk synchronously and returns a success flag, which is ignored here; apply
     * updates memory at once and writes in the background, so the flag fixed at construction picks
     * blocking or non-blocking saves.
     */
    private void save(SharedPreferences.Editor editor) {
        if (useCommit) {
            editor.commit();
        }
        else {
            editor.apply();
        }
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        save(preferences.edit().remove(key));
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        save(preferences.edit().putInt(key, value));
    }

    @Override
    public void putString(String key, String value) {
        save(preferences.edit().putString(key, value));
    }

    @Override
    public void putBoolean(String key, boolean value) {
        save(preferences.edit().putBoolean(key, value));
    }
}
