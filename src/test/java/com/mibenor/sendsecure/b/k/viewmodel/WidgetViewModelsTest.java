/*
 * Before each test, configures Scratch, loads one English string into a ResourceTranslator from
 * inline JSON, and registers it and the main-thread executor in the app scope. Each test builds
 * view-models through ViewModelFactory, attaches a Changes counter, and drives them: a chained
 * pair of text fields, a button, a choice picker and a duration editor. Counting notifications
 * checks that setting the same value twice notifies only once. Subscribing to or reading the
 * public streams checks what each action publishes.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.Observable;

import com.dralanor.circumflex.ResourceTranslator;
import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.common.Session;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.service.MainThreadExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The widget view-models made by ViewModelFactory, driven as a screen drives them: typing, pressing,
 * selecting, with a data-binding callback watching each one. The strings come from the app scope's
 * translator and the streams are delivered on the app's main-thread session, hence Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetViewModelsTest {

    /** Counts the data-binding notifications a view would receive. */
    private static class Changes extends Observable.OnPropertyChangedCallback {
        /**
         * Counts notifications for every property together, so a single change that touches two
         * properties adds 2.
         */
        int count;

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            count++;
        }
    }

    @Before
    public void scope() {
        // Configured before any view-model is built, since their streams come from it.
        ScratchConfiguration.configure(new DefaultConfigurator());
        ResourceTranslator strings = new ResourceTranslator();
        // The JSON maps a string key to its text per locale, with "en" as the only locale.
        strings.loadString("{\"safebox_extend_duration\": {\"en\": \"Extend the duration\"}}");
        strings.setLocaleWithDefault("en");
        // Registered before any factory call in the tests. These registrations replace whatever
        // the scope held before.
        AppScope.init().register(Translator.class, strings);
        AppScope.init().register(Session.class, MainThreadExecutor.getInstance());
    }

    @Test
    public void typedTextReachesTheBindingAndGoMovesFocusToTheNextField() {
        ObservableTextFieldViewModel user = ViewModelFactory.createTextField("User");
        ObservableTextFieldViewModel password = ViewModelFactory.createTextField("Password");
        // After chaining, the first field gets NEXT and the last gets GO, as asserted below.
        TextFieldChain.chainWithGo(Arrays.asList(user, password), new TaskQueue());
        Changes userChanges = new Changes();
        Changes passwordChanges = new Changes();
        user.addOnPropertyChangedCallback(userChanges);
        password.addOnPropertyChangedCallback(passwordChanges);

        user.setInputText("bob");
        // The second identical set changes nothing, so the user field's count stays at 1.
        user.setInputText("bob");
        assertEquals("bob", user.getText());
        // textChanges holds the latest typed text as its value.
        assertEquals("bob", user.textChanges.getValue());
        assertEquals(1, userChanges.count);

        assertEquals(ReturnKeyType.NEXT, user.getReturnKeyType());
        assertEquals(ReturnKeyType.GO, password.getReturnKeyType());
        user.requestFocus();
        // The next field's focus flag is pulsed on and off, two changes its view sees.
        assertEquals(2, passwordChanges.count);
        // The flag ends false after the pulse, so focus moves as an event rather than a lasting
        // state.
        assertFalse(password.isFocusRequested());
    }

    @Test
    public void eachPressIsPublishedAndTheEnabledStateReachesTheBinding() {
        // The false argument creates the button disabled, as the next line checks.
        ObservableButtonViewModel send = ViewModelFactory.createButton(Icon.SEND_MESSAGE_ICON, false);
        assertFalse(send.isEnabled());
        assertEquals(Icon.SEND_MESSAGE_ICON, send.getAction());
        final List<Boolean> presses = new ArrayList<>();
        send.pressed.subscribeSilently(new com.dralanor.scratch.core.observable.Observable.Consumer<Boolean>() {
            @Override
            public void onNext(com.dralanor.scratch.core.observable.Observable.Subscription subscription, Boolean pressed) {
                presses.add(pressed);
            }
        });
        Changes changes = new Changes();
        send.addOnPropertyChangedCallback(changes);

        send.setEnabled(true);
        // The repeated setEnabled(true) does not notify again, which keeps the count at 1.
        send.setEnabled(true);
        // Each onRefresh publishes one true to pressed, so the two calls give two entries.
        send.onRefresh();
        send.onRefresh();

        assertTrue(send.isEnabled());
        assertEquals(1, changes.count);
        assertEquals(Arrays.asList(true, true), presses);
        // A press is not kept for a later subscriber.
        assertEquals(null, send.pressed.getValue());
    }

    @Test
    public void aSelectedChoiceIsPublishedAndAnUnknownValueChangesNothing() {
        PickerItem hours = ViewModelFactory.createChoice("Hours", "hours");
        PickerItem days = ViewModelFactory.createChoice("Days", "days");
        SelectablePickerViewModel picker = ViewModelFactory.createSelectionList(Arrays.asList(hours, days));
        // A new selection list starts with its first choice selected.
        assertEquals(hours, picker.getSelectedItem());
        Changes changes = new Changes();
        picker.addOnPropertyChangedCallback(changes);

        picker.select(days);
        assertEquals(days, picker.getSelectedItem());
        // selectionEvents keeps the latest selection as its value.
        assertEquals(days, picker.selectionEvents.getValue());
        int seen = changes.count;
        // Only a nonzero count is checked, because one select may notify more than one property.
        assertTrue(seen > 0);

        // No choice has the value "weeks", so the selection and the notification count stay the
        // same.
        picker.selectByValue("weeks");
        assertEquals(days, picker.getSelectedItem());
        assertEquals(seen, changes.count);
    }

    @Test
    public void theDurationFollowsTheTypedAmountAndUnitAndIgnoresAnEmptyOrMalformedAmount() {
        // Starts at an amount of 3 and DAYS, as read back from getDuration.
        ExtendDurationViewModel picker = ViewModelFactory.createAlertItem("Extend", "By", 3, TimeUnit2.DAYS);
        assertEquals(3, picker.getDuration().getAmount());
        assertEquals(TimeUnit2.DAYS, picker.getDuration().getUnit());

        ObservableTextFieldViewModel amount = (ObservableTextFieldViewModel) picker.getDurationValue();
        SelectablePickerViewModel unit = (SelectablePickerViewModel) picker.getTimeUnit();
        amount.setInputText("5");
        // This unit picker has a "weeks" choice, unlike the two-choice picker in the previous
        // test.
        unit.selectByValue("weeks");
        assertEquals(5, picker.getDuration().getAmount());
        assertEquals(TimeUnit2.WEEKS, picker.getDuration().getUnit());

        // Neither an empty amount nor a non-numeric one changes the duration, which stays at 5
        // WEEKS.
        amount.setInputText("");
        amount.setInputText("five");
        assertEquals(5, picker.getDuration().getAmount());
        assertEquals(TimeUnit2.WEEKS, picker.getDuration().getUnit());
        // dispose is called once the checks are done, after the last read of the duration.
        picker.dispose();
    }
}
