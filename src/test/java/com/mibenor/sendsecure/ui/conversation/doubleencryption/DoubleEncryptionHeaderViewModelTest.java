/*
 * Builds an injection scope with an English string table and the main-thread executor as the
 * Session, then drives a DoubleEncryptionHeaderViewModel directly through its text field and
 * button view models. The single test walks the key through its states in order: empty, blank, a
 * real key, submitted, then reset. Each assertion depends on the state that the earlier steps left
 * behind.
 */
package com.mibenor.sendsecure.ui.conversation.doubleencryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralanor.circumflex.ResourceTranslator;
import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.common.Session;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.service.MainThreadExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The key header of a double-encrypted safebox, as the conversation screen drives it: the decrypt
 * button follows the typed key, a blank key is never submitted, and a rejected key is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleEncryptionHeaderViewModelTest {

    @Before
    public void scope() {
        // Runs before every test so that the header view model built in the test finds a
        // Translator and a Session registered in AppScope.
        ScratchConfiguration.configure(new DefaultConfigurator());
        ResourceTranslator strings = new ResourceTranslator();
        // The one label key has only an "en" entry, and setLocaleWithDefault("en") selects it, so
        // a lookup of double_encryption_label resolves to that sentence.
        strings.loadString("{\"double_encryption_label\": {\"en\": \"This safebox is locked with a key\"}}");
        strings.setLocaleWithDefault("en");
        AppScope.init().register(Translator.class, strings);
        // The MainThreadExecutor instance is registered under Session.class, so it is what the
        // view model gets when it looks up a Session.
        AppScope.init().register(Session.class, MainThreadExecutor.getInstance());
    }

    @Test
    public void theButtonFollowsTheKeyAndOnlyANonBlankKeyIsSubmittedOnce() {
        // Collects every key the listener receives, so the test can count the submissions as well
        // as check their text.
        final List<String> submitted = new ArrayList<>();
        DoubleEncryptionHeaderViewModel header = new DoubleEncryptionHeaderViewModel(new DoubleEncryptionListener() {
            @Override
            public void onDecryptionKeySubmitted(String decryptionKey) {
                submitted.add(decryptionKey);
            }
        });
        TextFieldViewModel key = header.getDecryptionKeyTextField();
        BaseViewModel decrypt = header.getDecryptButton();
        assertFalse(decrypt.isEnabled());

        // Calling onRefresh on the button stands in for pressing it; with only spaces typed,
        // nothing may reach the listener.
        key.setInputText("   ");
        decrypt.onRefresh();
        assertTrue(submitted.isEmpty());

        // A non-blank key enables the button. The press then delivers exactly one submission, and
        // afterwards both the field and the button are locked.
        key.setInputText("s3cret");
        assertTrue(decrypt.isEnabled());
        decrypt.onRefresh();
        assertEquals(1, submitted.size());
        assertEquals("s3cret", submitted.get(0));
        assertTrue(key.isDisabled());
        assertFalse(decrypt.isEnabled());

        // reset clears the text and reopens the field. The button stays disabled because the field
        // is now empty.
        header.reset();
        assertEquals("", key.getText());
        assertFalse(key.isDisabled());
        assertFalse(decrypt.isEnabled());
        header.dispose();
    }
}
