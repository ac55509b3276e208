/*
 * Each test signs in against a new StandInServer through SafeboxScreens, picks or seeds a safebox
 * and opens SafeboxActivity for its guid. It then acts as a user would: menu items through
 * onOptionsItemSelected, rows and buttons by click. Effects are checked on the server's own
 * records (readers, followers, status, downloads) with await, because the screen's requests
 * complete after the action. The server is created inside each test rather than in a Before method
 * because the third test seeds a different safebox. The After method stops whichever server was
 * started.
 */
package com.mibenor.sendsecure.ui.safebox;

import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.content;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.ui.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;

import stubserver.StandInServer;

/** The safebox detail of alice (its owner): bob's unread reply with a document, and the menu. */
@RunWith(RobolectricTestRunner.class)
public class SafeboxActivityTest {

    /**
     * The owner's user id as the server stores it in a message's readBy set and a safebox's
     * followers set.
     */
    private static final int ALICE = 1;

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Passes a menu item id as if it were chosen from the toolbar, then runs the main-thread work
     * that the choice queued.
     */
    private static void press(SafeboxActivity screen, int item) {
        screen.onOptionsItemSelected(new RoboMenuItem(item));
        idle();
    }

    @Test
    public void menuMarksReadAndUnreadFollowsClosesAndOpensTheAuditRecord() throws Exception {
        server = SafeboxScreens.startAndSignIn();
        final StandInServer.Safebox box = SafeboxScreens.bySubject(server, "Welcome");
        SafeboxScreens.addMessageFromBob(server, box, "The signed contract", "contract.txt", "signed".getBytes(StandardCharsets.UTF_8));
        // addMessageFromBob appends, so the last message is the new reply. Its readBy set is
        // watched below.
        final StandInServer.Message reply = box.messages.get(box.messages.size() - 1);
        SafeboxActivity screen = SafeboxScreens.open(box.guid).get();
        assertTrue(texts(content(screen)).contains("The signed contract"));
        // The owner follows her safebox, and the loaded screen's follow item says so.
        assertEquals(StringResources.getString(StringKey.SAFEBOX_UNFOLLOW), followItem(screen).getTitle().toString());

        // Marking read and then unread must add and then remove the owner's id on that reply.
        press(screen, R.id.safebox_mark_as_read);
        await(() -> reply.readBy.contains(ALICE));
        press(screen, R.id.safebox_mark_as_unread);
        await(() -> !reply.readBy.contains(ALICE));

        // One press unfollows, the menu rebuilt by the reloads notwithstanding.
        press(screen, R.id.safebox_follow_or_unfollow);
        await(() -> !box.followers.contains(ALICE));
        // The screen offers to follow again once its own refresh has taken the unfollow in.
        await(() -> StringResources.getString(StringKey.SAFEBOX_FOLLOW).equals(String.valueOf(followItem(screen).getTitle())));
        // Pressed again after the title has changed, the same item follows the safebox once more.
        press(screen, R.id.safebox_follow_or_unfollow);
        await(() -> box.followers.contains(ALICE));

        press(screen, R.id.safebox_close);
        // Closing first asks for confirmation: the status stays in_progress until the positive
        // button is pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("in_progress", box.status);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> box.status.equals("closed"));
        // After the close, the close item must disappear from the toolbar menu, which happens once
        // the screen has reloaded.
        await(() -> !((Toolbar) screen.findViewById(R.id.safeboxToolbar)).getMenu().findItem(R.id.safebox_close).isVisible());

        // The closed safebox's audit record is downloaded and opens in a viewer.
        press(screen, R.id.safebox_audit_record);
        // Only an ACTION_VIEW intent ends the wait. Any other started intent, or none, keeps it
        // waiting.
        await(() -> { Intent open = Screens.next(screen); return open != null && Intent.ACTION_VIEW.equals(open.getAction()); });
    }

    private static android.view.MenuItem followItem(SafeboxActivity screen) {
        return ((Toolbar) screen.findViewById(R.id.safeboxToolbar)).getMenu().findItem(R.id.safebox_follow_or_unfollow);
    }

    @Test
    public void documentDownloadsThenOpens() throws Exception {
        server = SafeboxScreens.startAndSignIn();
        StandInServer.Safebox box = SafeboxScreens.bySubject(server, "Welcome");
        final StandInServer.Document document = SafeboxScreens.addMessageFromBob(server, box, "Here it is", "report.txt", "quarterly".getBytes(StandardCharsets.UTF_8));
        // The owner's participant id is the key under which the server records this document's
        // download.
        final int alice = SafeboxScreens.participantId(box, "alice@acme.test");
        SafeboxActivity screen = SafeboxScreens.open(box.guid).get();

        LinearLayout documents = lastMessageDocuments(screen);
        // The first child of the last message's documents row is the document. The first click
        // starts its download.
        documents.getChildAt(0).performClick();
        // The server counts the download as it starts sending; the row shows its icon again once the file is saved.
        await(() -> document.downloads.containsKey(alice) && Screens.all(lastMessageDocuments(screen), ImageView.class).get(0).isShown());

        // A second click on the saved document must start a view intent.
        lastMessageDocuments(screen).getChildAt(0).performClick();
        idle();
        Intent open = Screens.next(screen);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
    }

    private static LinearLayout lastMessageDocuments(SafeboxActivity screen) {
        // Walks every LinearLayout and keeps the last one in view order that has the documents id
        // and at least one child. If none qualifies, it returns null.
        java.util.List<LinearLayout> rows = Screens.all(content(screen), LinearLayout.class);
        LinearLayout documents = null;
        for (LinearLayout row : rows) {
            if (row.getId() == R.id.safeboxMessageDocuments && row.getChildCount() > 0) {
                documents = row;
            }
        }
        return documents;
    }

    @Test
    public void doubleEncryptedSafeboxRefusesAWrongKeyAndOpensWithItsKey() throws Exception {
        // With security profile 2, this safebox's message stays hidden until its key is entered,
        // which the first assertion below checks.
        server = SafeboxScreens.startAndSignIn("{\"owner\": \"alice@acme.test\", \"subject\": \"Locked\", \"security_profile_id\": 2,"
                + " \"message\": \"Behind the key\", \"recipients\": [{\"email\": \"bob@acme.test\"}]}");
        StandInServer.Safebox box = SafeboxScreens.bySubject(server, "Locked");
        final SafeboxActivity screen = SafeboxScreens.open(box.guid).get();
        assertFalse(texts(content(screen)).contains("Behind the key"));

        // The wrong key is sent through the header's field and button.
        unlock(screen, "not-the-key");
        // A refused key is cleared from the field, which is open for another try.
        await(() -> keyField(screen).isEnabled() && keyField(screen).getText().length() == 0);
        assertFalse(texts(content(screen)).contains("Behind the key"));

        // box.encryptionKey is the server's key for this safebox, so entering it must reveal the
        // message.
        unlock(screen, box.encryptionKey);
        await(() -> texts(content(screen)).contains("Behind the key"));
    }

    private static EditText keyField(SafeboxActivity screen) {
        // The search is limited to the safebox's RecyclerView, and its first EditText is taken as
        // the key field.
        return Screens.all(content(screen).findViewById(R.id.safeboxRecyclerView), EditText.class).get(0);
    }

    private static void unlock(SafeboxActivity screen, String key) {
        keyField(screen).setText(key);
        idle();
        // The send control is the first LottieAnimationView inside the key field's parent, and
        // clicking it submits the typed key.
        View send = (View) keyField(screen).getParent();
        Screens.all(send, com.airbnb.lottie.LottieAnimationView.class).get(0).performClick();
        idle();
    }
}
