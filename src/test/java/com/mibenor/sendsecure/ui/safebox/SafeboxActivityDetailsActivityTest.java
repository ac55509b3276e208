/*
 * Signs in against a StandInServer seeded with one safebox that has two recipients. Before the
 * details screen opens, the setup adds a reply with a document, a download by the outside guest, a
 * bounced-email flag and two events. Because every change lands on the server before the screen
 * loads, the first load already reflects all of them. The screen's pager holds the details on page
 * 0, messages and downloads on page 1, and event history on page 2. Lists on pages not yet created
 * count as -1. Tests compare list sizes with the server's own collections and read the texts shown
 * in rows.
 */
package com.mibenor.sendsecure.ui.safebox;

import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.ui.Screens;
import com.mibenor.sendsecure.ui.safebox.activitydetails.SafeboxActivityDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;

import stubserver.StandInServer;

/** The activity details of a safebox holding two messages, a download and a bounced guest. */
@RunWith(RobolectricTestRunner.class)
public class SafeboxActivityDetailsActivityTest {

    private StandInServer server;
    private StandInServer.Safebox box;
    private SafeboxActivityDetailsActivity screen;

    @Before
    public void openActivityDetails() throws Exception {
        // The JSON gives the safebox's owner, subject, first message and two named recipients, one
        // of them on an outside domain.
        server = SafeboxScreens.startAndSignIn("{\"owner\": \"alice@acme.test\", \"subject\": \"Contract\", \"message\": \"Please sign.\","
                + " \"recipients\": [{\"email\": \"bob@acme.test\", \"first_name\": \"Bob\", \"last_name\": \"Tremblay\"},"
                + " {\"email\": \"dan@outside.test\", \"first_name\": \"Dan\", \"last_name\": \"Roy\"}]}");
        box = SafeboxScreens.bySubject(server, "Contract");
        // The reply carries a three-byte contract.pdf. Its document record is kept so that its
        // downloads map can be written directly.
        StandInServer.Document document = SafeboxScreens.addMessageFromBob(server, box, "Signed.", "contract.pdf", new byte[]{1, 2, 3});
        // Records a download of the document keyed by the guest's participant id, with the current
        // time as the array's second entry.
        document.downloads.put(SafeboxScreens.participantId(box, "dan@outside.test"), new long[]{3, System.currentTimeMillis()});
        // Sets bounced_email on the guest's participant JSON in the server's safebox. The
        // status-button test below looks for its effect.
        participant("dan@outside.test").addProperty("bounced_email", true);
        event("file_downloaded", "dan@outside.test downloaded contract.pdf");
        event("message_read", "bob@acme.test read a message");

        // The safebox guid is the only extra put on the intent.
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).safeboxActivityDetailsIntent().safeboxGuid(box.guid).build();
        screen = Robolectric.buildActivity(SafeboxActivityDetailsActivity.class, intent).setup().get();
        // setup returns before the data arrives. Waiting for a positive count also proves the
        // messages page was built, since count returns -1 until it exists.
        await(() -> count(R.id.activityMessagesRecyclerView) > 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Finds a participant by email in the server's JSON. An unknown email fails the test with an
     * AssertionError instead of returning null.
     */
    private JsonObject participant(String email) {
        for (JsonObject participant : box.participants) {
            if (participant.get("email").getAsString().equals(email)) {
                return participant;
            }
        }
        throw new AssertionError("no participant " + email);
    }

    /**
     * Appends an event dated now to the server's safebox. The search test matches against the
     * message given here.
     */
    private void event(String type, String message) {
        StandInServer.Event event = new StandInServer.Event();
        event.type = type;
        event.message = message;
        event.date = new Date();
        box.events.add(event);
    }

    /**
     * idle lets the pager build and bind the chosen page before its lists are counted.
     */
    private void showTab(int position) {
        ((ViewPager) screen.findViewById(R.id.activityDetailsViewPager)).setCurrentItem(position);
        idle();
    }

    private int count(int recyclerViewId) {
        // A page the pager has not made yet counts as nothing shown.
        RecyclerView list = screen.findViewById(recyclerViewId);
        // Returning -1 keeps a missing page distinct from an empty list, so a wait for a count of
        // 0 cannot pass before the page exists.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void tabsShowTheSafeboxActivity() throws Exception {
        ViewGroup participantsActivity = screen.findViewById(R.id.participantsActivityContainer);
        // One row per recipient, which is two here, and a single row for the owner.
        assertEquals(2, participantsActivity.getChildCount());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ownerActivityContainer)).getChildCount());

        showTab(1);
        // Page 1 lists one row per server message and one download row per participant.
        assertEquals(box.messages.size(), count(R.id.activityMessagesRecyclerView));
        assertEquals(box.participants.size(), count(R.id.participantsDownloadsRecyclerView));

        showTab(2);
        assertEquals(box.events.size(), count(R.id.eventsHistoryRecyclerView));
    }

    @Test
    public void detailsTabShowsTheSafeboxAndItsParticipantsNames() throws Exception {
        // The safebox's rows above its security options, then the owner's and participants' names.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Texts are collected from the owner container's parent, so the whole details page is
        // searched rather than only the owner row.
        String shown = Screens.texts((View) screen.findViewById(R.id.ownerActivityContainer).getParent()).toString();
        // The collected text is passed as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(shown, shown.contains(box.guid) && shown.contains(box.profileName));
        assertTrue(shown, shown.contains("Alice Martin") && shown.contains("Bob Tremblay") && shown.contains("Dan Roy"));
        // The bounced guest's name is Markdown code: styled, its marks not shown.
        assertFalse(shown, shown.contains("`"));
    }

    @Test
    public void bouncedGuestStatusOpensItsPopup() throws Exception {
        // The rows' bindings run on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup participantsActivity = screen.findViewById(R.id.participantsActivityContainer);
        View danRow = null;
        for (int i = 0; i < participantsActivity.getChildCount(); i++) {
            // Dan's row is the one counting his one document downloaded.
            if (Screens.texts(participantsActivity.getChildAt(i)).contains("1/1")) {
                // The loop keeps the last matching row. If none matches, danRow stays null and the
                // next line throws a NullPointerException.
                danRow = participantsActivity.getChildAt(i);
            }
        }
        // The status button must be visible on the bounced guest's row before it is clicked.
        assertTrue(danRow.findViewById(R.id.statusButton).isShown());
        danRow.findViewById(R.id.statusButton).performClick();
        idle();
        // The popup is taken from the application's shadow, meaning the latest popup window shown
        // anywhere in the app.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
    }

    @Test
    public void searchNarrowsTheEventHistory() throws Exception {
        showTab(2);
        // The event-history page holds the screen's only text field.
        EditText search = Screens.all(Screens.content(screen), EditText.class).get(0);
        // Of the two events, only one mentions contract.pdf, so the list narrows to one row. The
        // filter's result is awaited rather than read right away.
        search.setText("contract.pdf");
        await(() -> count(R.id.eventsHistoryRecyclerView) == 1);

        // Text that no event contains empties the list to 0, which count tells apart from a page
        // that was never built.
        search.setText("no event says this");
        await(() -> count(R.id.eventsHistoryRecyclerView) == 0);
    }
}
