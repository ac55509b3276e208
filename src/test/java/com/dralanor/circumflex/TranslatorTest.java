/*
 * Tests ResourceTranslator loaded from an in-memory JSON stream in which each key maps language
 * codes to format strings. One test sets English as the default and then French, and checks
 * argument formatting, a lookup in an explicitly named locale, and the marker text for a key
 * missing from the current locale or missing entirely. The other checks that translating before
 * any locale is set throws IllegalStateException, that the default is taken when the JVM language
 * (German here) has no entries, and that an unknown locale is refused and leaves the locale
 * unchanged.
 */
package com.dralanor.circumflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The translator is set up as the app's registry does (loadStream, English as the default, then
 * the device language) and read through the Translator type its users look it up by. Scratch's
 * configuration starts Android handlers, hence Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    private static final String TRANSLATIONS = "{"
            + "\"file_too_large\": {\"en\": \"%s is too large\", \"fr\": \"%s est trop volumineux\"},"
            + "\"english_only\": {\"en\": \"Only in English\"}}";

    /**
     * Captured when the test instance is built, before load changes the default, so restoreLocale
     * can put it back and later tests do not run in German.
     */
    private final Locale systemLocale = Locale.getDefault();
    private ResourceTranslator translator;

    @Before
    public void load() {
        ScratchConfiguration.configure(new DefaultConfigurator());
        // German is chosen because the data has no "de" entries, which forces setLocaleWithDefault
        // onto its default.
        Locale.setDefault(Locale.GERMANY);
        translator = new ResourceTranslator();
        translator.loadStream(new ByteArrayInputStream(TRANSLATIONS.getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(systemLocale);
    }

    @Test
    public void translatesInTheChosenLocaleWithArgumentsAndMarksWhatIsMissing() {
        translator.setLocaleWithDefault("en");
        translator.setLocale("fr");
        Translator strings = translator;

        assertEquals("fr", strings.getLocale());
        // The argument fills the %s, so "a.pdf" yields "a.pdf est trop volumineux".
        assertEquals("a.pdf est trop volumineux", strings.translate(() -> "file_too_large", "a.pdf"));
        assertEquals("a.pdf is too large", strings.translate("en", () -> "file_too_large", "a.pdf"));
        // english_only has only an "en" entry, yet with French as the locale the result is the
        // marker, not the English text: a missing key does not fall back to the default language.
        assertEquals("{missing translation english_only}", strings.translate(() -> "english_only"));
        assertEquals("{missing translation unknown}", strings.translate(() -> "unknown"));
    }

    @Test
    public void defaultLocaleIsTakenWhenTheSystemLanguageHasNoTranslationsAndUnknownLocalesAreRefused() {
        Translator strings = translator;
        try {
            strings.translate(() -> "english_only");
            fail("no locale set yet");
        } catch (IllegalStateException expected) {
        }

        translator.setLocaleWithDefault("en");
        assertEquals("Only in English", strings.translate(() -> "english_only"));
        try {
            translator.setLocale("de");
            fail("de has no translations");
        } catch (IllegalArgumentException expected) {
        }
        // The refused setLocale leaves the locale chosen by setLocaleWithDefault in place.
        assertEquals("en", strings.getLocale());
    }
}
