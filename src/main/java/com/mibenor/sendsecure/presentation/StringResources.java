/*
 * Gives static access to translated strings and the current locale through one lazily created
 * instance, which fetches its Translator from AppScope on first use.
 */
package com.mibenor.sendsecure.presentation;

import com.dralanor.circumflex.Translator;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;

/**
 * Provides method to get string resources
 *
 */
public class StringResources {
    private static StringResources instance = null;
    private Translator strings;

    private StringResources() {
         strings = AppScope.init().get(Translator.class);
    }

    /**
     * Returns the translator's locale string, not a translation.
     */
    public static String getString() {
        return getInstance().strings.getLocale();
    }

    public static String getString(StringKey key) {
        return getInstance().strings.translate(key);
    }

    /**
     * Forwards the key and args together to the translator.
     */
    public static String getString(StringKey key, Object... args) {
        return getInstance().strings.translate(key, args);
    }

    private static StringResources getInstance() {
        if (instance == null)
            instance = new StringResources();
        return instance;
    }
}
