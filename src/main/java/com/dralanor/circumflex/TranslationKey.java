package com.dralanor.circumflex;

/**
 * An interface used to represent a translation key. When using translations, a
 * translation key should alwas be passed as a transaltion parameter, rather
 * tahn using a String parameter. An enumeration should implement this
 * interface, and each enumeration value should return the translation key using
 * {@link #getKey()}.
 *
 */
public interface TranslationKey
{
    /**
     * Returns the key used to look up a translation.
     *
     * @return The transaltion key
     */
    String getKey();
}
