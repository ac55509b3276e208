package com.dralanor.circumflex;

import java.util.Set;

/**
 * Looks up localized strings by TranslationKey, either in the active locale or in one given per
 * call.
 */
public interface Translator
{
    /**
     * Gets the active locale.
     * @return the active locale or null if none.
     */
    String getLocale();

    /**
     * Translates a given Key using the active locale and its associated transalations
     * Arguments are used as parameters used as format for translation String.
     *
     * @see String#format
     * @param key the required key
     * @param translationArguments optional arguments of the translation.
     * @return the translated String.
     * @throws IllegalStateException if active Locale is not set prior
     */
    String translate(TranslationKey key, Object... translationArguments);

    /**
     * Translates a given Key using a given locale and its associated transalations
     * Arguments are used as parameters used as format for translation String.
     *
     * @see String#format
     * @param key the required key
     * @param translationArguments optional arguments of the translation.
     * @return the translated String.
     */
    String translate(String locale, TranslationKey key, Object... translationArguments);

    /**
     * Locale codes for which at least one translation exists; setLocale accepts only these.
     */
    Set<String> getAvailableLocales();
}
