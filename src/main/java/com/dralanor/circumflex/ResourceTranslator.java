/*
 * Translates keys from a nested key→language→text map loaded from JSON text, a stream or a parsed
 * JsonDocument. loadStream reads the bytes as UTF-8 and passes them to loadString, which parses
 * them and calls initialize; initialize replaces the translations and rebuilds the set of
 * languages reported by getAvailableLocales. One of these loaders must run before
 * getAvailableLocales or setLocale, because keys stays null until then and wrapping null in an
 * unmodifiable set throws NullPointerException.
 */
package com.dralanor.circumflex;

import com.dralanor.circumflex.translations.TranslationsSerializer;
import com.dralanor.circumflex.translations.TranslationsSource;
import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.json.JsonDocument;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Translator implementation which translates from translations encapsulated in a
 * {@link com.dralanor.circumflex.translations.TranslationsSource}. This is just
 * an encpsulating class delegating the functionalities to the translations
 * source.
 */
public class ResourceTranslator extends AbstractTranslator
{
    private TranslationsSource translations;
    private Set<String> keys;

    private void buildKeySet()
    {
        // Available locales are the union of the language codes under every key, so a language
        // present for only some keys still counts; e.g. {hello:{fr,en}, bye:{en}} gives {fr, en}.
        keys = new HashSet<String>();
        Map<String, Map<String, String>> translationsMap = translations.getTranslations();
        for(Map<String, String> translations : translationsMap.values()) {
            keys.addAll(translations.keySet());
        }
    }


    @Override
    public String translate(final String locale, final TranslationKey key, final Object... translationArguments)
    {
        String result = null;

        // The field needs this. here because the local variable below has the same name.
        final Map<String, String> translations = this.translations.getTranslations().get(key.getKey());
        if (translations != null)
        {
            final String translation = translations.get(locale);
            if (translation != null)
            {
                // Arguments fill the format specifiers, e.g. "Hello %s" with "world" gives "Hello
                // world".
                result = String.format(translation, translationArguments);
            }
        }

        // Reached when either the key or the language is absent; with the example above,
        // translate("fr", bye) yields "{missing translation bye}" rather than failing.
        if (result == null)
        {
            result = String.format("{missing translation %s}", key.getKey());
        }
        return result;
    }

    public void initialize(final JsonDocument translationsFile)
    {
        translations = TranslationsSerializer.fromConfig(translationsFile.getRoot());
        buildKeySet();
    }


    public void loadStream(final InputStream resourceStream)
    {
        final BufferedInputStream bufferedStream = new BufferedInputStream(resourceStream);
        try
        {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();

            int b;
            while ((b = bufferedStream.read()) != -1)
            {
                baos.write(b);
            }

            loadString(baos.toString("utf8"));
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        finally
        {
            try
            {
                // Closing here also closes the caller's stream; a failure to close is ignored so
                // it cannot replace the result or the original error.
                bufferedStream.close();
            }
            catch (IOException e)
            {
                // don't care
            }
        }
    }

    @Override
    public Set<String> getAvailableLocales() {
        return Collections.unmodifiableSet(keys);
    }

    public void loadString(final String translationString)
    {
        final JsonDocument translationsFile = ScratchConfiguration.getButtonFactory().parse(translationString);
        initialize(translationsFile);
    }
}
