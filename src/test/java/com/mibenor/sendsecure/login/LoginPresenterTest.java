/*
 * Drives the login presenter the way a user would: it sets the username and password text models
 * and calls onRefresh on the login button model. The tests then watch which view callback fires.
 * Each view callback appends a label to shown, so the first label tells which way the presenter
 * went. Setup starts the StandInServer without signing in, because signing in is what these tests
 * check.
 */
package com.mibenor.sendsecure.login;

import static com.mibenor.sendsecure.StandInSession.auth;
import static com.mibenor.sendsecure.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/** The login screen's presenter against the stand-in server: what the user types and presses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MibenorApplication.class)
public class LoginPresenterTest {

    private StandInServer server;
    /**
     * Holds view callback labels in call order. handleEvent and showMessage both record "error",
     * so the tests do not tell those two apart.
     */
    private final List<String> shown = new ArrayList<>();

    private final LoginContract view = new LoginContract() {
        @Override public void showMainScreen() { shown.add("main"); }
        @Override public void showConfiguration() { shown.add("configuration"); }
        // Recorded as "otp" when the presenter calls setLoginActionListener with a dialog.
        @Override public void setLoginActionListener(DialogState dialog) { shown.add("otp"); }
        @Override public void navigateBack() { shown.add("back"); }
        @Override public void handleEvent(DialogState dialog) { shown.add("error"); }
        @Override public void showMessage(Severity severity, String title, String content) { shown.add("error"); }
    };

    @Before
    public void start() throws Exception {
        // Unlike the other presenter tests, no signIn happens here; each test reaches
        // authentication only through the presenter.
        server = StandInSession.start(StandInSession.seed());
    }

    @After
    public void stop() {
        StandInSession.stop(server);
    }

    private LoginPresenter typeAndPress(String user, String password) {
        // A new presenter per call, with false as its second constructor argument in every test.
        LoginPresenter presenter = new LoginPresenter(view, false);
        ((ObservableTextFieldViewModel) presenter.getUsername()).setInputText(user);
        ((ObservableTextFieldViewModel) presenter.getPassword()).setInputText(password);
        // onRefresh runs only after both fields are set, so the presenter sees the typed values
        // when it acts on the button.
        presenter.getLoginButton().onRefresh();
        return presenter;
    }

    @Test
    public void signsInAndOpensTheMainScreen() throws Exception {
        LoginPresenter presenter = typeAndPress("alice@acme.test", "alice-pass");

        // The outcome arrives as a view callback, so the test waits for the first one before
        // reading it.
        await(() -> !shown.isEmpty());
        assertEquals("main", shown.get(0));
        // Authentication state is read from auth(), not from the presenter, to confirm the session
        // itself was set.
        assertTrue(auth().isAuthenticated());
        assertFalse(presenter.getIsLoadingIndicatorVisible());
    }

    @Test
    public void refusesAnEmptyPasswordWithoutAsking() throws Exception {
        // With an empty password, the button model is expected to be disabled and no callback or
        // loading state to follow.
        LoginPresenter presenter = typeAndPress("alice@acme.test", "");

        // These checks run right away without await, since no server answer is expected.
        assertFalse(presenter.getLoginButton().isEnabled());
        assertFalse(presenter.getIsLoadingIndicatorVisible());
        assertTrue(shown.isEmpty());
    }

    @Test
    public void showsAnErrorForAWrongPassword() throws Exception {
        LoginPresenter presenter = typeAndPress("alice@acme.test", "wrong-pass");

        // A refused password must come back as a handleEvent or showMessage call, both recorded as
        // "error", with loading hidden again.
        await(() -> !shown.isEmpty());
        assertEquals("error", shown.get(0));
        assertFalse(presenter.getIsLoadingIndicatorVisible());
    }
}
