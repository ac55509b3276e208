/*
 * Checks the safebox list presenter's paging, filtering and search against the StandInServer.
 * Setup adds 51 owned safeboxes and one sent to the signed-in user to the seed, so the followed
 * filter matches 53 safeboxes. It then calls onShow and waits for the first page of 50. Each test
 * then changes the presenter's input and waits for the list to settle at an exact size.
 */
package com.mibenor.sendsecure.safebox.list;

import static com.mibenor.sendsecure.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.safebox.filters.SafeboxFiltersViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubserver.StandInServer;

/**
 * The safebox list against the stand-in server: Alice follows the seed's "Welcome", 51 reports of
 * her own and one safebox Bob sent her, so the followed filter gives 53 safeboxes, 50 to a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MibenorApplication.class)
public class SafeboxesPresenterTest {

    private StandInServer server;
    private SafeboxesPresenter presenter;

    private final SafeboxListView view = new SafeboxListView() {
        @Override public void showFilter(SafeboxFiltersViewModel filterView) { }
        @Override public void showSafeboxes(List<SecurityProfile> profiles, int selectedIndex) { }
        @Override public void showItem(AbstractSafeboxViewModel item) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void handleEvent(DialogState dialog) { }
        @Override public void showMessage(Severity severity, String title, String content) { }
    };

    @Before
    public void start() throws Exception {
        // The seed is changed before the server starts from it, so the added safeboxes exist from
        // the first request.
        JsonObject seed = StandInSession.seed();
        JsonArray safeboxes = seed.getAsJsonArray("safeboxes");
        // 51 added to the one followed seed safebox and the one received gives 53. That is more
        // than a page of 50, so a second page of 3 remains.
        for (int i = 0; i < 51; i++) {
            safeboxes.add(new JsonParser().parse("{\"owner\": \"alice@acme.test\", \"subject\": \"Report " + i
                    + "\", \"message\": \"Monthly figures\", \"recipients\": [{\"email\": \"carol@guest.test\"}]}"));
        }
        // Owned by another user with the signed-in user as recipient. It is the only match for the
        // PARTICIPANT filter.
        safeboxes.add(new JsonParser().parse("{\"owner\": \"bob@acme.test\", \"subject\": \"From Bob\","
                + " \"message\": \"Hello\", \"recipients\": [{\"email\": \"alice@acme.test\"}]}"));
        server = StandInSession.start(seed);
        StandInSession.signIn("alice@acme.test", "alice-pass");
        // The status list holds only FOLLOWED. The other constructor arguments are the same across
        // the tests.
        presenter = new SafeboxesPresenter(view, 0, false, Collections.singletonList(Safebox.SafeboxStatus.FOLLOWED), false);
        // onShow starts the first load, and setup does not return until all 50 items are in.
        presenter.onShow();
        awaitItems(50);
    }

    @After
    public void stop() {
        StandInSession.stop(server);
    }

    /**
     * Both conditions must hold: the count alone could match while another request is still
     * loading.
     */
    private void awaitItems(final int count) throws Exception {
        await(() -> !presenter.isLoading() && presenter.getItems().size() == count);
    }

    @Test
    public void loadsAPageThenTheNext() throws Exception {
        // getErrorMessage's text is expected to read the total match count, 53, not the 50 shown.
        assertEquals("53", presenter.getErrorMessage().getText());

        // After onHide the list must grow to 53, which is the 50 already shown plus the remaining
        // 3.
        presenter.onHide();
        awaitItems(53);
    }

    @Test
    public void appliesAFilter() throws Exception {
        // Replacing FOLLOWED with PARTICIPANT leaves only the safebox received from the other
        // user.
        presenter.onFiltersChanged(Collections.singletonList(Safebox.SafeboxStatus.PARTICIPANT));
        awaitItems(1);
        assertEquals("From Bob", presenter.getItems().get(0).getSubject().getText());
    }

    @Test
    public void searchesOnGoAndListsAllAgainWhenCleared() throws Exception {
        // getSortOrder's model is used as the search field. Setting text alone does not search;
        // requestFocus is what makes the search run.
        ObservableTextFieldViewModel search = (ObservableTextFieldViewModel) presenter.getSortOrder();
        search.setInputText("welcome");
        search.requestFocus();
        awaitItems(1);
        assertEquals("Welcome", presenter.getItems().get(0).getSubject().getText());

        // Clearing the text lists everything again, which brings back the first page of 50 and
        // hides the getSort model.
        search.setInputText("");
        awaitItems(50);
        assertTrue(presenter.getSort().isHidden());
    }
}
