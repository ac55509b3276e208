/*
 * Maps a locale string to one of three supported languages by a case-sensitive prefix check: "fr"
 * and "de" are recognized, and anything else, such as "es_ES" or "FR", falls back to English. Both
 * methods need a non-null input.
 */
package com.mibenor.sendsecure.safebox.text;

import java.util.Locale;

public class LocaleUtil
{
    public static String getLanguageCode(String currentLocale)
    {
        return currentLocale.startsWith("fr") ? "fr" : currentLocale.startsWith("de") ? "de" : "en";
    }

    public static Locale getLocale(String currentLocale)
    {
        // The returned Locale pairs with getLanguageCode: "fr…" gives CANADA_FRENCH, "de…" gives
        // GERMANY, and any other prefix gives CANADA.
        return currentLocale.startsWith("fr") ? Locale.CANADA_FRENCH : currentLocale.startsWith("de") ? Locale.GERMANY : Locale.CANADA;
    }
}
