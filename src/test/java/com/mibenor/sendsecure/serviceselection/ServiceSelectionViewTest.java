/*
 * Checks the server selection screen model without an Activity. It is built with a listener that
 * records calls, must start on the cloud layout, and keeps save disabled until the account field
 * holds non-blank text. Calling onRefresh on the save button must call onSelectionSaved once and
 * leave the auth state pointing at the cloud endpoint with the typed account.
 */
package com.mibenor.sendsecure.serviceselection;

import static com.mibenor.sendsecure.StandInSession.auth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.model.Endpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/** Server selection: with enterprise servers off only the cloud form shows, and saving it goes on to login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MibenorApplication.class)
public class ServiceSelectionViewTest {

    private StandInServer server;
    /**
     * Records listener calls in order. The final check compares the whole list so that a stray
     * close also fails.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandInSession.start(StandInSession.seed());
    }

    @After
    public void stop() {
        StandInSession.stop(server);
    }

    @Test
    public void savesTheCloudAccountAndGoesOnToLogin() {
        ServiceSelectionView view = new ServiceSelectionView(new ServiceSelectionListener() {
            @Override public void onClose() { calls.add("close"); }
            @Override public void onSelectionSaved() { calls.add("login"); }
        });
        // The view is expected to open on the cloud layout.
        assertEquals(ServiceType.CLOUD, view.getLayout());

        ObservableTextFieldViewModel account = (ObservableTextFieldViewModel) view.getCloudAccountTextField();
        // Whitespace-only text counts as empty, so save stays disabled.
        account.setInputText("  ");
        assertFalse(view.getSaveButton().isEnabled());
        account.setInputText("globex");
        assertTrue(view.getSaveButton().isEnabled());
        // onRefresh on the enabled save button saves the selection; the assertions after it run
        // without waiting.
        view.getSaveButton().onRefresh();

        // Exactly one call, onSelectionSaved, and no onClose.
        assertEquals("[login]", calls.toString());
        assertEquals(Endpoint.CLOUD, auth().getServerType());
        // The server type's endpoint is the typed account text, with no prefix or suffix.
        assertEquals("globex", auth().getServerType().getEndpoint());
    }
}
