/*
 * Checks the settings presenter for a signed-in session. The navigator records its calls, the
 * connected-user text must show the signed-in account, and onRefresh on the logout button must end
 * the session in auth() and call the navigator's logout exactly once.
 */
package com.mibenor.sendsecure.settings;

import static com.mibenor.sendsecure.StandInSession.auth;
import static com.mibenor.sendsecure.StandInSession.await;
import static org.junit.Assert.assertEquals;

import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/** Settings show the signed-in user, and signing out leaves the server session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MibenorApplication.class)
public class SettingsPresenterTest {

    private StandInServer server;
    /**
     * Navigator calls in order. The whole list is compared, so any extra navigation fails the
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandInSession.start(StandInSession.seed());
        StandInSession.signIn("alice@acme.test", "alice-pass");
    }

    @After
    public void stop() {
        StandInSession.stop(server);
    }

    @Test
    public void showsTheSignedInUserAndSignsOut() throws Exception {
        SettingsPresenter presenter = new SettingsPresenter(new SettingsNavigator() {
            @Override public void close() { calls.add("close"); }
            @Override public void openUrl(String title, String url) { calls.add("url"); }
            @Override public void logout() { calls.add("logout"); }
            @Override public void openAbout() { calls.add("about"); }
            @Override public void openFavorites() { calls.add("favorites"); }
        });
        // The connected-user text is the account used in signIn during setup.
        assertEquals("alice@acme.test", presenter.getConnectedUserValue().getText());

        // onRefresh on the logout button model starts the sign-out.
        presenter.getLogoutButton().onRefresh();
        // Sign-out finishes later, so the test waits until auth() reports no session before
        // checking the navigator.
        await(() -> !auth().isAuthenticated());
        // logout must be the only navigator call.
        assertEquals("[logout]", calls.toString());
    }
}
