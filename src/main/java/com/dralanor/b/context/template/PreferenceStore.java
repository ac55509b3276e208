package com.dralanor.b.context.template;

/**
 * Named settings of a Container.
 */
public interface PreferenceStore {

    /**
     * Replaces every {key} in the template by the value stored under key; unknown keys stay.
     */
    String resolve(String template);

    /**
     * MapSettings returns null for a key it does not hold.
     */
    Object getValue(String key);

    Object get(String key);
}
