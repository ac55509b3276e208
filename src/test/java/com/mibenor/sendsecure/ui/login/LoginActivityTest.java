/*
 * Each test starts a StandInServer, points the AuthenticationManager held in AppScope at it as a
 * cloud endpoint, and opens the login screen from a Henson-built intent. Widgets are found by type
 * and order through the Screens helpers: the first EditText is the user, the second is the
 * password, the first Button is login and the first ImageView is the gear. Server replies come
 * back after the click, so outcomes are waited for with await, either as a next started activity
 * or as a latest alert dialog. idle drains queued main-thread work between steps.
 */
package com.mibenor.sendsecure.ui.login;

import static com.mibenor.sendsecure.ui.Screens.all;
import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.content;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.nameOf;
import static com.mibenor.sendsecure.ui.Screens.next;
import static com.mibenor.sendsecure.ui.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.presentation.device.PushTokenService;
import com.mibenor.sendsecure.ui.safeboxes.SafeboxesActivity;
import com.mibenor.sendsecure.ui.serviceconfiguration.ServiceConfigurationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.StandInServer;

/** Login against the stand-in's cloud account: the list opens on success, errors keep the user here. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;
    private Activity screen;

    @Before
    public void openLogin() throws Exception {
        // The server is started and chosen as the endpoint before the screen is built, so the
        // sign-in attempts below go to it.
        server = StandInSession.startServer();
        AppScope.init().get(AuthenticationManager.class).setServerType(Endpoint.forCloud(server.permalink));
        screen = start(Henson.with(RuntimeEnvironment.getApplication()).loginIntent().build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Types into the user and password fields and presses login when it is enabled. */
    private boolean login(String user, String password) {
        // Relies on layout order: index 0 is the user field and index 1 is the password field.
        List<EditText> fields = all(content(screen), EditText.class);
        fields.get(0).setText(user);
        fields.get(1).setText(password);
        // Runs queued main-thread work so that the button's enabled state reflects the typed text
        // before it is read.
        idle();
        Button login = all(content(screen), Button.class).get(0);
        // A disabled button is never clicked, so an empty password sends nothing. The return value
        // is the button's state after any click, and tests use it to tell a refused form from a
        // sent one.
        if (login.isEnabled()) {
            login.performClick();
        }
        return login.isEnabled();
    }

    @Test
    public void rightPasswordRegistersTheDeviceAndOpensTheList() throws Exception {
        // Firebase hands the app's push service this device's token.
        Robolectric.setupService(PushTokenService.class).onNewToken("push-token-1");
        // The login button shows its view model's word.
        assertEquals(StringResources.getString(StringKey.LOGIN_BUTTON_TITLE), all(content(screen), Button.class).get(0).getText().toString());
        // True means the button was enabled and the credentials were sent.
        assertTrue(login("alice@acme.test", "alice-pass"));
        // Waits for either outcome, a started screen or an error dialog, so a failed login shows
        // up in the assertion on the next line rather than as an endless wait.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(SafeboxesActivity.class.getName(), nameOf(next(screen)));
        // The token handed over before login must end up on the server's record of the signed-in
        // user. That can happen after the list opens, so it gets its own wait.
        await(() -> server.users.get(1).devices.contains("push-token-1"));
    }

    @Test
    public void userWithOneTimeCodeIsAskedForItAndGetsIn() throws Exception {
        List<EditText> fields = all(content(screen), EditText.class);
        fields.get(0).setText("bob@acme.test");
        fields.get(1).setText("bob-pass");
        idle();
        // "Go" on the password field signs in as the login button does.
        fields.get(1).onEditorAction(EditorInfo.IME_ACTION_GO);
        // For this account the server asks for a one-time code, so a dialog appears instead of the
        // list opening.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The code goes into the dialog's first EditText, and the positive button sends it.
        all(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("123456");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SafeboxesActivity.class.getName(), nameOf(next(screen)));
    }

    @Test
    public void emptyOrWrongPasswordStaysOnLogin() throws Exception {
        // With an empty password the button stays disabled, so login returns false. After idle, no
        // dialog may have appeared, which proves that nothing was sent.
        assertFalse(login("alice@acme.test", ""));
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A wrong password is sent (true is returned). The resulting dialog must show the login
        // error 102 text, and no screen may have started.
        assertTrue(login("alice@acme.test", "wrong"));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(StringResources.getString(StringKey.ERROR_LOGIN_102), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(next(screen));
    }

    @Test
    public void gearOpensServerSelectionThatCanGoBack() throws Exception {
        // The gear is the first ImageView on the login screen.
        all(content(screen), ImageView.class).get(0).performClick();
        idle();
        Intent configuration = next(screen);
        assertEquals(ServiceConfigurationActivity.class.getName(), nameOf(configuration));
        // The default false passed here makes a missing canGoBack extra fail the test, so the
        // extra must be present and set to true.
        assertTrue(configuration.getBooleanExtra("canGoBack", false));
    }
}
