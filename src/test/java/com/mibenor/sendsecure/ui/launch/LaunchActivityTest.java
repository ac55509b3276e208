package com.mibenor.sendsecure.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.ui.login.LoginActivity;
import com.mibenor.sendsecure.ui.safeboxes.SafeboxesActivity;
import com.mibenor.sendsecure.ui.serviceconfiguration.ServiceConfigurationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * The app started as Android starts it: the application class and the launcher activity named in
 * the manifest, against the stand-in server. The injection scope lives as long as the process, so
 * the three starts follow one another as a user's would: fresh install, server chosen, signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // No server is chosen and no user is signed in, so the first launch sees a fresh install.
        server = StandInSession.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the manifest's launcher and returns the screen it sends the user on to. */
    private Class<?> launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().resolveActivity(main, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcherClass, main).setup().get();
        // The launcher only forwards: it finishes itself and starts the next screen.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void launchGoesToServerSelectionThenLoginThenTheSafeboxList() throws Exception {
        // The manifest's application class runs, not a default one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MibenorApplication);
        // One manager serves the whole test. The scope outlives each launch, so the state set
        // below carries into the next launch.
        AuthenticationManager authentication = AppScope.init().get(AuthenticationManager.class);

        // With no server type yet, the launcher goes to server selection.
        assertEquals(ServiceConfigurationActivity.class, launch());

        authentication.setServerType(Endpoint.forCloud(server.permalink));
        // With a server set but no session, it goes to login.
        assertEquals(LoginActivity.class, launch());

        // The login result is awaited before the next launch, so the session already exists when
        // the launcher checks it.
        assertTrue(StandInSession.await(authentication.login("alice@acme.test", "alice-pass", null)).isSuccess());
        assertEquals(SafeboxesActivity.class, launch());
    }
}
