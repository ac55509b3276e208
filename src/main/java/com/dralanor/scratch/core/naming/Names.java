/*
 * Finds a Named item by case-insensitive name, returning a supplied default when none matches.
 */
package com.dralanor.scratch.core.naming;

public class Names {

    /**
     * Linear scan in which the first match wins; returns null when nothing matches.
     */
    private static  <T extends Named> T findByName(String name, T[] items) {
        for (T item : items) {
            if (item.getName().equalsIgnoreCase(name)) {
                return item;
            }
        }

        return null;
    }

    public static <T extends Named> T findByNameOrDefault(String name, T[] items, T defaultValue) {
        T value = findByName(name, items);
        return value == null ? defaultValue : value;
    }
}
