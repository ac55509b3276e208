package com.dralanor.circumflex.translations;

import java.util.Map;

/**
 * Represents a source able to provide, synchronously, languages and their
 * translations data.
 * 
 */
public interface TranslationsSource
{
    /**
     * Returns a map listing all the translations. The map's keys are the
     * transation keys, and the map's values are the translations details, which
     * is another map, where the map's keys are the supported languages for the
     * translations matching the transaltion key and the map's values are the
     * translations for the matching lanuage.
     * 
     * For example:
     * 
     * <pre>
     * <code>
     * Map
     * {
     *      "my_translation_key":
     *      {
     *          "fr": "Ma traduction",
     *          "en": "My translation"
     *      },
     *      "my_other_translation_key":
     *      {
     *          "fr": "Mon autre traduction",
     *          "en": "My other translation"
     *      }
     * }
     * </code>
     * </pre>
     * 
     * @return The translations map
     */
    Map<String, Map<String, String>> getTranslations();
}
