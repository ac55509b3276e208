/*
 * Builds a StandInServer from stubs/seed.json plus 56 added safeboxes, points the app at it
 * through a system property, signs in and opens the safeboxes screen, waiting until the first page
 * of 50 rows is loaded. Tests drive the list by scrolling, pull-to-refresh, the toolbar settings
 * item, the filters dialog, search and a tablet layout. They check adapter counts, row texts, the
 * next started Intent or the server's own objects. createOnServer and call reach the server over
 * HttpURLConnection with the signed-in user's token, bypassing the app.
 */
package com.mibenor.sendsecure.ui.safeboxes;

import static com.mibenor.sendsecure.ui.Screens.all;
import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.content;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.nameOf;
import static com.mibenor.sendsecure.ui.Screens.next;
import static com.mibenor.sendsecure.ui.Screens.start;
import static com.mibenor.sendsecure.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.ui.filters.PickerItemView;
import com.mibenor.sendsecure.ui.safebox.SafeboxActivity;
import com.mibenor.sendsecure.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import stubserver.StandInServer;

/** The list of a user whose safeboxes fill more than a page (the app asks for 50 at a time). */
@RunWith(RobolectricTestRunner.class)
public class SafeboxesActivityTest {

    private StandInServer server;
    private AppCompatActivity screen;
    private RecyclerView list;

    @Before
    public void signInAndOpenTheList() throws Exception {
        ScratchConfiguration.configure(new DefaultConfigurator());
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray safeboxes = seed.getAsJsonArray("safeboxes");
        // 55 numbered boxes push the list past one page of 50; together with the seed's entries
        // they give the 57 rows the scroll test waits for.
        for (int i = 1; i <= 55; i++) {
            safeboxes.add(new JsonParser().parse("{\"owner\": \"alice@acme.test\", \"subject\": \"Box " + i + "\"}"));
        }
        // The one row the search test expects for "Quarterly".
        safeboxes.add(new JsonParser().parse("{\"owner\": \"alice@acme.test\", \"subject\": \"Quarterly report\"}"));
        server = StandInServer.start(0, seed);
        // Set before AppScope.init() and login so anything read while the app is wired already
        // sees this server's URL.
        System.setProperty("sendsecure.portalUrl", server.getUrl());
        AuthenticationManager authentication = AppScope.init().get(AuthenticationManager.class);
        authentication.setServerType(Endpoint.forCloud(server.permalink));
        // StandInSession.await blocks on the login result; asserting success makes setup fail at
        // once if sign-in does not work.
        assertTrue(StandInSession.await(authentication.login("alice@acme.test", "alice-pass", null)).isSuccess());

        screen = (AppCompatActivity) start(Henson.with(RuntimeEnvironment.getApplication()).safeboxesIntent().build());
        list = screen.findViewById(R.id.safeboxesRecyclerView);
        // Setup ends only once the first page has arrived, so every test starts from 50 rows.
        await(() -> list.getAdapter().getItemCount() == 50);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void awaitCount(final int count) throws Exception {
        await(() -> list.getAdapter().getItemCount() == count);
    }

    /** Creates a safebox through the server's API, as another device of the user would. */
    private String createOnServer(String subject) throws Exception {
        // Finds the token the server issued to the signed-in user at login; if several match, the
        // last one iterated is kept.
        String token = null;
        for (Map.Entry<String, StandInServer.User> entry : server.tokens.entrySet()) {
            if (entry.getValue().email.equals("alice@acme.test")) {
                token = entry.getKey();
            }
        }
        // Asks the server for a fresh guid first, then creates the safebox under it; the subject
        // is pasted into the JSON unescaped, so it must contain no quotes.
        String guid = call("GET", "/api/v2/safeboxes/new", token, null).get("guid").getAsString();
        call("POST", "/api/v2/safeboxes", token, "{\"safebox\": {\"guid\": \"" + guid + "\", \"subject\": \"" + subject + "\"}}");
        return guid;
    }

    private JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization-Token", token);
        // Only requests with a body turn on output; the GET sends none.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException for error statuses, so call fails on any non-success
        // response instead of returning an error body.
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // A read into a non-empty buffer blocks until at least one byte or end of stream, so the
        // loop stops only at end of stream (-1).
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void search(String text) {
        // The first EditText in the content view is taken as the search field, and the search
        // editor action submits it.
        EditText field = all(content(screen), EditText.class).get(0);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void nextPageOnScrollNewSafeboxOnPullToRefreshAndTapOpensIt() throws Exception {
        // Scrolling to the last loaded row, index 49, makes the list ask for the next page, which
        // brings the count to 57.
        list.scrollToPosition(49);
        awaitCount(57);

        // Created after the list loaded, so only a refresh can show it.
        String guid = createOnServer("Created meanwhile");
        SwipeRefreshLayout refresh = screen.findViewById(R.id.safeboxesRefreshLayout);
        // SwipeRefreshLayout's private mListener is read by reflection and its onRefresh called
        // directly, as the pull gesture would; the refresh reloads from the first page, hence 50
        // rows again.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        awaitCount(50);
        list.scrollToPosition(0);
        idle();
        // The newly created safebox is expected as the top row.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(first).toString(), texts(first).contains("Created meanwhile"));
        // The row's date is the safebox's latest activity, today's shown as its time.
        String latestActivity = new java.text.SimpleDateFormat("HH:mm").format(server.safeboxes.get(guid).updated);
        assertTrue(texts(first).toString(), texts(first).contains(latestActivity));

        first.performClick();
        idle();
        // next returns the Intent the screen started; it must target SafeboxActivity and carry the
        // created guid.
        Intent opened = next(screen);
        assertEquals(SafeboxActivity.class.getName(), nameOf(opened));
        assertEquals(guid, opened.getStringExtra("safeboxGuid"));
    }

    @Test
    public void settingsItemShowsItsIconAndOpensSettings() throws Exception {
        // The first action item view in the toolbar is taken as the settings item.
        ActionMenuItemView settings = all(screen.findViewById(R.id.safeboxesToolbar), ActionMenuItemView.class).get(0);
        assertTrue(settings.isShown() && settings.getItemData().getIcon() != null);
        settings.performClick();
        idle();
        assertEquals(SettingsActivity.class.getName(), nameOf(next(screen)));
    }

    @Test
    public void filterNarrowsTheList() throws Exception {
        // Marks the first two safeboxes in the server map's iteration order as closed directly on
        // the server objects, so filtering by closed should leave 2 rows.
        int closed = 0;
        for (StandInServer.Safebox safebox : server.safeboxes.values()) {
            if (closed < 2) {
                safebox.status = "closed";
                closed++;
            }
        }
        ((View) screen.findViewById(R.id.filtersDescription).getParent()).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        String closedLabel = StringResources.getString(StringKey.SAFEBOX_FILTERS_CLOSED);
        // Chips are matched by their localized label, so the test follows the string resources
        // rather than a position.
        for (PickerItemView chip : all(dialog.getView(), PickerItemView.class)) {
            if (chip.getText().toString().equals(closedLabel)) {
                chip.performClick();
            }
        }
        dialog.getView().findViewById(R.id.apply).performClick();
        awaitCount(2);
    }

    @Test
    public void searchNarrowsTheListAndNoMatchShowsTheEmptyText() throws Exception {
        search("Quarterly");
        awaitCount(1);

        search("nothing like this");
        awaitCount(0);
        assertTrue(texts(content(screen)).contains(StringResources.getString(StringKey.SAFEBOXES_EMPTY_TEXT)));
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void onATabletInPortraitTheTappedSafeboxShowsBesideTheList() throws Exception {
        // Narrows the list to the seed's "Welcome" safebox so position 0 is that box.
        search("Welcome");
        awaitCount(1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View detail = screen.findViewById(R.id.safeboxDetailContainer);
        await(() -> texts(detail).contains("A first safebox from the seed."));
        assertTrue(texts(detail).toString(), texts(detail).contains("Welcome"));
        // No activity was started: on this screen size the detail opens in the same screen's
        // container.
        assertNull(next(screen));
        // The safebox's menu sits in the list's toolbar: marking it unread reaches the server.
        StandInServer.Safebox box = server.safeboxes.values().stream().filter(s -> s.subject.equals("Welcome")).findFirst().get();
        StandInServer.Message message = box.messages.get(box.messages.size() - 1);
        // Exactly one reader before the menu action, so the later wait for an empty list proves
        // the server removed it.
        assertEquals(1, message.readBy.size());
        Menu menu = ((Toolbar) screen.findViewById(R.id.safeboxesToolbar)).getMenu();
        assertTrue(menu.findItem(R.id.safebox_mark_as_unread).isVisible());
        menu.performIdentifierAction(R.id.safebox_mark_as_unread, 0);
        // Polls the server's own message object until the unread request has cleared readBy.
        await(() -> message.readBy.isEmpty());
    }
}
