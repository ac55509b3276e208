/*
 * Keeps the active locale and forwards translate(key, args) to the subclass's translate(locale,
 * key, args). setLocale accepts only values found in getAvailableLocales, and translate(key, ...)
 * throws IllegalStateException until a locale has been set.
 */
package com.dralanor.circumflex;

import java.util.Locale;

public abstract class AbstractTranslator implements Translator
{
    protected String locale;

    @Override
    public String getLocale()
    {
        return locale;
    }

    @Override
    public String translate(TranslationKey key, Object... translationArguments)
    {
        if (locale == null)
        {
            throw new IllegalStateException("Current Locale must be set prior.");
        }

        return translate(locale, key, translationArguments);
    }

    public void setLocale(String locale)
    {
        boolean isAvailableLocales = getAvailableLocales().contains(locale);
        if (isAvailableLocales)
        {
            this.locale = locale;
        }
        else
        {
            throw new IllegalArgumentException("Locale not in available locales list.");
        }
    }

    public void setLocaleWithDefault(String defaultLocale)
    {
        // Only the language code of the JVM default is compared, so a default of fr_FR is tried as
        // "fr"; defaultLocale is used only when that code is not available.
        String systemDefaultLocale = Locale.getDefault().getLanguage();
        if(getAvailableLocales().contains(systemDefaultLocale))
        {
            this.locale = systemDefaultLocale;
        } else if(getAvailableLocales().contains(defaultLocale))
        {
            this.locale = defaultLocale;
        } else
        {
            throw new IllegalArgumentException("Locale not in available locales list.");
        }
    }
}
