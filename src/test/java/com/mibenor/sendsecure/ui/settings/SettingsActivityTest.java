/*
 * Exercises the settings screen of a signed-in user against a StandInServer. Setup points
 * authentication at the server and hands the push service a token. It then signs alice in and
 * waits until the server records a device for her before starting the settings screen. Tests find
 * views by their shown text through the Screens helpers. They check the effects in three places:
 * the server's user record, the app's Preferences, and the activities the screen starts.
 */
package com.mibenor.sendsecure.ui.settings;

import static com.mibenor.sendsecure.ui.Screens.all;
import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.content;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.launch;
import static com.mibenor.sendsecure.ui.Screens.nameOf;
import static com.mibenor.sendsecure.ui.Screens.next;
import static com.mibenor.sendsecure.ui.Screens.start;
import static com.mibenor.sendsecure.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dralanor.scratch.core.storage.Preferences;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.presentation.device.PushTokenService;
import com.mibenor.sendsecure.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StandInServer;

/** Settings of a signed-in user: the account shown, the mark-as-read delay, the about screen, and sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private StandInServer server;
    private StandInServer.User alice;
    private Activity screen;

    @Before
    public void signInAndOpenSettings() throws Exception {
        server = StandInSession.startServer();
        // Index 1 of the server's seeded users; the credentials and the device list the tests
        // check both come from this record.
        alice = server.users.get(1);
        AuthenticationManager authentication = AppScope.init().get(AuthenticationManager.class);
        authentication.setServerType(Endpoint.forCloud(server.permalink));
        // Firebase hands the push service the token that the device registers under.
        Robolectric.setupService(PushTokenService.class).onNewToken("push-token-1");
        assertTrue(StandInSession.await(authentication.login(alice.email, alice.password, null)).isSuccess());
        // A successful login does not by itself show that the device was registered. This wait
        // makes alice.devices non-empty before any test runs, and the sign-out test's emptiness
        // check depends on that.
        await(() -> !alice.devices.isEmpty());
        screen = start(Henson.with(RuntimeEnvironment.getApplication()).settingsIntent().build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheAccountAndOpensAbout() throws Exception {
        // The message argument is the screen's full list of texts, so a failure shows what was on
        // screen.
        assertTrue(texts(content(screen)).toString(), texts(content(screen)).contains(alice.email));

        screen.findViewById(R.id.settingsAbout).performClick();
        idle();
        // next(screen) is taken as the intent the About click started, and start launches it; the
        // class check confirms which activity opened.
        Activity about = start(next(screen));
        assertEquals(AboutActivity.class, about.getClass());
        assertTrue(texts(content(about)).contains(StringResources.getString(StringKey.ABOUT_TEXT_LABEL)));
    }

    /**
     * Finds the delay row by its label: the number followed by the label TimeUnit2.SECONDS gives
     * for that count. It returns the label's parent as the clickable row, or throws an
     * AssertionError listing the screen's texts if no label matches.
     */
    private View delayRow(int seconds) {
        for (TextView view : all(content(screen), TextView.class)) {
            if (view.getText().toString().equals(seconds + " " + TimeUnit2.SECONDS.getLabel(seconds))) {
                return (View) view.getParent();
            }
        }
        throw new AssertionError(texts(content(screen)).toString());
    }

    @Test
    public void markAsReadDelayIsChosenKeptAndFollowsTheSwitch() throws Exception {
        // A 5-second row is shown before any change, matching the fallback of 5 used in the
        // preference reads below.
        delayRow(5).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.durationTimeValue)).setText("12");
        // Typing 12 and confirming is expected to store 12 under AutoMarkAsRead.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Preferences preferences = AppScope.init().get(Preferences.class);
        // The fallback 5 only applies while the key is absent; the wait passes once the stored
        // value is 12.
        await(() -> preferences.getInt("AutoMarkAsRead", 5) == 12);

        screen.finish();
        // A new screen instance must read 12 back from storage, since the old screen was finished.
        screen = start(Henson.with(RuntimeEnvironment.getApplication()).settingsIntent().build());
        View row = delayRow(12);
        assertTrue(row.isClickable());
        // The second Switch in view order is the one this test treats as the mark-as-read toggle;
        // clicking it turns the feature off.
        all(content(screen), Switch.class).get(1).performClick();
        // Turning the feature off is expected both to make the row taken from this screen
        // unclickable and to store 0.
        await(() -> !row.isClickable() && preferences.getInt("AutoMarkAsRead", 5) == 0);
        row.performClick();
        // Clicking the disabled row must open no new dialog, so the latest dialog is still the one
        // from the first step.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void signOutUnregistersTheDeviceAndLandsOnLogin() throws Exception {
        // The sign-out control is found by its localized label, and every TextView showing that
        // label is clicked.
        String logout = StringResources.getString(StringKey.SETTINGS_LOGOUT_BUTTON);
        for (TextView view : all(content(screen), TextView.class)) {
            if (view.getText().toString().equals(logout)) {
                view.performClick();
            }
        }
        idle();
        assertEquals(LoginActivity.class.getName(), nameOf(next(screen)));
        // Sign-out must both remove alice's device on the server and clear the local authenticated
        // state.
        await(() -> alice.devices.isEmpty() && !AppScope.init().get(AuthenticationManager.class).isAuthenticated());
        // A fresh start through launch() also leading to LoginActivity shows that the signed-out
        // state persists.
        assertEquals(LoginActivity.class.getName(), nameOf(launch()));
    }
}
