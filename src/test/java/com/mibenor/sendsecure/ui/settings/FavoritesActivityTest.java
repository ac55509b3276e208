/*
 * Drives the favorites screen under Robolectric against a StandInServer, whose user records serve
 * as both the seed data and the state the tests check. Setup appends two favorites to alice's
 * server-side list, signs her in, and only then opens the screen, so the screen's first load can
 * include them. open() launches the screen and waits until there are three rows. Each test acts on
 * a row through its data binding or the adapter, then waits on held() until alice.favorites shows
 * the change. The server is started in setup and stopped after each test.
 */
package com.mibenor.sendsecure.ui.settings;

import static com.mibenor.sendsecure.ui.Screens.all;
import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.content;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.next;
import static com.mibenor.sendsecure.ui.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.android.databinding.ItemFavoriteBinding;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Participant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/** Alice's three favorites: listed, reordered, edited and deleted, each change reaching the server; an invalid email is not saved. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /**
     * Started in each setup and stopped in stopServer; the tests read its users' lists as the data
     * the server has stored.
     */
    private StandInServer server;
    /**
     * Index 1 of the server's seeded users; the login credentials and the favorites list the tests
     * check both come from this record.
     */
    private StandInServer.User alice;
    private Activity screen;
    /**
     * Reassigned by every open(), so after a reopen it points at the new screen's RecyclerView,
     * not the old one.
     */
    private RecyclerView list;

    @Before
    public void openFavorites() throws Exception {
        server = StandInSession.startServer();
        alice = server.users.get(1);
        // The seed gives alice Carol; two more make three.
        favorite(901, "Dave", "dave@guest.test", 2);
        favorite(902, "Erin", "erin@guest.test", 3);
        AuthenticationManager authentication = AppScope.init().get(AuthenticationManager.class);
        authentication.setServerType(Endpoint.forCloud(server.permalink));
        // The test stops here if sign-in fails, before any screen is opened.
        assertTrue(StandInSession.await(authentication.login(alice.email, alice.password, null)).isSuccess());
        open();
    }

    private void open() throws Exception {
        screen = start(Henson.with(RuntimeEnvironment.getApplication()).favoritesIntent().build());
        list = screen.findViewById(R.id.favoritesRecyclerView);
        // Both counts are needed: rows are read with getChildAt, which needs three laid-out child
        // views, not just three items known to the adapter.
        await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
    }

    private String shownEmail(int row) {
        // Reads the email from the row's binding, through the participant's subtitle label, rather
        // than by searching the row's TextViews.
        return ((ItemFavoriteBinding) DataBindingUtil.getBinding(list.getChildAt(row))).getParticipant().getSubtitleLabel().getText();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds one favorite with the JSON field names the server record uses and appends it to
     * alice's list. It is called before login so that it is already present when the screen first
     * loads.
     */
    private void favorite(int id, String firstName, String email, int order) {
        JsonObject favorite = new JsonObject();
        favorite.addProperty("id", id);
        favorite.addProperty("first_name", firstName);
        favorite.addProperty("last_name", "Guest");
        favorite.addProperty("email", email);
        favorite.addProperty("company_name", "Guest Co");
        favorite.addProperty("order_number", order);
        favorite.addProperty("sendsecure_user", false);
        favorite.addProperty("always_promote", false);
        favorite.add("contact_methods", new JsonArray());
        alice.favorites.add(favorite);
    }

    /**
     * Linear search by email that returns null when no favorite matches; the delete and
     * invalid-email tests rely on that null. Every entry must have an email field, or getAsString
     * fails.
     */
    private JsonObject held(String email) {
        for (JsonObject favorite : alice.favorites) {
            if (favorite.get("email").getAsString().equals(email)) {
                return favorite;
            }
        }
        return null;
    }

    @Test
    public void movingAndEditingReachTheServer() throws Exception {
        ((FavoritesAdapter) list.getAdapter()).moveItem(0, 2);
        // Moving row 0 (Carol) to index 2 is expected to store order_number 3: index 2 plus one,
        // the last place of three.
        await(() -> held("carol@guest.test").get("order_number").getAsInt() == 3);
        // Reopening shows the order on a new screen instance rather than in the adapter that was
        // moved.
        open();
        assertEquals("dave@guest.test erin@guest.test carol@guest.test", shownEmail(0) + " " + shownEmail(1) + " " + shownEmail(2));

        // The first row is now Dave; next(screen) is taken as the intent that this click started.
        list.getChildAt(0).performClick();
        Intent edit = next(screen);
        Participant original = (Participant) edit.getSerializableExtra("participant");
        // The editor is never run: its OK result is built by hand, with a copy renamed to David
        // sent alongside the unchanged original.
        FavoriteParticipant edited = new FavoriteParticipant(original);
        edited.setFirstName("David");
        Intent result = new Intent().putExtra("extra_participant", edited).putExtra("extra_original_participant", original);
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, result);
        // The server copy is found by its unchanged email, since only the first name was edited.
        await(() -> held(original.getEmail()).get("first_name").getAsString().equals("David"));
    }

    @Test
    public void anInvalidEmailIsNotSavedOnBack() throws Exception {
        list.getChildAt(0).performClick();
        Intent edit = next(screen);
        // Unlike the first test, the editor is actually started here, from the intent that the row
        // click produced.
        Activity editor = start(edit);
        // get(2) picks the third EditText in view order, which this test treats as the email
        // field; the text has no @.
        all(content(editor), EditText.class).get(2).setText("omar.delta.test");
        idle();
        editor.onBackPressed();
        idle();
        // Left without a result, so nothing goes to the server.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        // held searches for the typed text as an email; null means no favorite with that address
        // reached the server list.
        assertEquals(null, held("omar.delta.test"));
    }

    @Test
    public void deletingRemovesItFromServerAndScreen() throws Exception {
        ItemFavoriteBinding row = DataBindingUtil.getBinding(list.getChildAt(1));
        // The email is captured before the delete so that the wait can check that this exact
        // favorite is gone.
        String email = row.getParticipant().getSubtitleLabel().getText();
        // What the row's swipe does.
        row.getParticipant().getSwipeActionButton().onRefresh();
        // Both conditions must hold: the server list has lost the entry, and the adapter is down
        // to two rows.
        await(() -> held(email) == null && list.getAdapter().getItemCount() == 2);
        // Three favorites minus one, which also shows that no other favorite was removed.
        assertEquals(2, alice.favorites.size());
    }
}
