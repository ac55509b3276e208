package com.mibenor.sendsecure.ui.serviceconfiguration;

import static com.mibenor.sendsecure.ui.Screens.all;
import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.launch;
import static com.mibenor.sendsecure.ui.Screens.nameOf;
import static com.mibenor.sendsecure.ui.Screens.next;
import static com.mibenor.sendsecure.ui.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StandInServer;

/** Server selection as the launcher opens it: the cloud account typed and saved leads to login. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConfigurationActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInSession.startServer();
        System.setProperty("killswitch.baseUrl", server.getUrl() + "/killswitch");
    }

    @After
    public void stopServer() {
        // Cleared so a later test does not reach this stopped server.
        System.clearProperty("killswitch.baseUrl");
        server.stop();
    }

    private Activity open() throws Exception {
        // canGoBack false, with no server saved yet.
        return start(Henson.with(RuntimeEnvironment.getApplication()).serviceConfigurationIntent().canGoBack(false).build());
    }

    @Test
    public void savedCloudAccountOpensLoginAndTheNextStartGoesToLogin() throws Exception {
        Activity screen = open();
        Button save = screen.findViewById(R.id.productConfigurationSave);
        EditText account = all(screen.findViewById(R.id.productSendsecureCloudPermalinkContainer), EditText.class).get(0);
        // Save starts disabled while the account field is empty.
        assertFalse(save.isEnabled());

        // The permalink the server started with, so the stored endpoint can be compared to it.
        account.setText(server.permalink);
        idle();
        assertTrue(save.isEnabled());
        save.performClick();
        idle();

        assertEquals(LoginActivity.class.getName(), nameOf(next(screen)));
        assertEquals(server.permalink, AppScope.init().get(AuthenticationManager.class).getServerType().getEndpoint());
        // With a server saved, launch is expected to route straight to login.
        assertEquals(LoginActivity.class.getName(), nameOf(launch()));

        // Opened again from login, with a server saved, the screen can be closed.
        Activity again = start(Henson.with(RuntimeEnvironment.getApplication()).serviceConfigurationIntent().canGoBack(true).build());
        View close = again.findViewById(R.id.productConfigurationClose);
        // Opened with canGoBack true, the close control must be shown.
        assertTrue(close.isShown());
        close.performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void stoppedVersionGetsTheKillSwitchDialog() throws Exception {
        // Set before the screen opens, so its first check already gets the kill action.
        server.killswitch.addProperty("action", "kill");
        open();
        // The dialog appears only after the check answers, so the test waits for it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update the app.", shadowOf(dialog).getMessage().toString());
    }
}
