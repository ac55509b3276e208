/*
 * Holds the key→language→text map by reference as a settable TranslationsSource, with equality and
 * hashing based only on that map.
 */
package com.dralanor.circumflex.translations;

import java.util.Map;

public class TranslationsData implements TranslationsSource
{
    private Map<String, Map<String, String>> map;

    @Override
    public Map<String, Map<String, String>> getTranslations()
    {
        return map;
    }

    public void setTranslations(final Map<String, Map<String, String>> map)
    {
        this.map = map;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
            return true;
        // Equality requires the exact same class, so a subclass or another TranslationsSource
        // implementation never equals this one; the maps then compare by content, with null
        // matching null.
        if (o == null || getClass() != o.getClass())
            return false;

        final TranslationsSource that = (TranslationsSource) o;

        if (getTranslations() != null ? !getTranslations().equals(that.getTranslations()) : that.getTranslations() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;
        // Reduces to the map's own hash, or 0 when the map is null, which keeps it consistent with
        // equals.
        result = 31 * result + (getTranslations() != null ? getTranslations().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "Translations{" +
                "map=" + map +
                '}';
    }
}
