package com.mibenor.sendsecure.ui.safebox;

import static com.mibenor.sendsecure.ui.Screens.all;
import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.content;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.next;
import static com.mibenor.sendsecure.ui.Screens.start;
import static com.mibenor.sendsecure.ui.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.ItemSafeboxParticipantBinding;
import com.mibenor.sendsecure.android.databinding.RecipientListBinding;
import com.mibenor.sendsecure.ui.safebox.participants.ParticipantPhoneView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StandInServer;

/** Managing the participants of alice's safebox from its menu. */
@RunWith(RobolectricTestRunner.class)
public class SafeboxParticipantsActivityTest {

    private StandInServer server;
    private StandInServer.Safebox box;
    private SafeboxActivity safebox;
    private Intent manage;
    private Activity screen;
    /**
     * Binding of the ParticipantPhoneView that is the first child of the manage screen's content;
     * every field, button and list the tests touch is reached through it.
     */
    private RecipientListBinding binding;

    @Before
    public void openManageParticipants() throws Exception {
        // Each test starts its own server from the seed, so participant changes made by one test
        // never reach the next.
        server = SafeboxScreens.startAndSignIn();
        box = SafeboxScreens.bySubject(server, "Welcome");
        safebox = SafeboxScreens.open(box.guid).get();
        // The activity handles a Robolectric fake menu item that carries only the id.
        safebox.onOptionsItemSelected(new RoboMenuItem(R.id.safebox_manage_participants));
        idle();
        manage = next(safebox);
        screen = start(manage);
        // The cast holds only while the content's first child is a ParticipantPhoneView.
        binding = ((ParticipantPhoneView) ((ViewGroup) content(screen)).getChildAt(0)).getBinding();
    }

    /** The device's contacts provider, holding the rows a test gives it. */
    public static class Contacts extends ContentProvider {
        /**
         * Null until a test assigns it, so a query made before that returns null.
         */
        MatrixCursor rows;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the screen the last one asked for, lets the test act on it, and hands its result back. */
    private Activity startedFrom(Activity from) throws Exception {
        // Peeking leaves the intent queued, so handBack can later take that same intent with
        // getNextStartedActivityForResult and match the result to it.
        return start(shadowOf(from).peekNextStartedActivityForResult().intent);
    }

    private void handBack(Activity from, Activity to) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // Delivers the child's result code and data to the screen that asked, as if the child had
        // finished; the intent must be the one it was started from, which is why startedFrom only
        // peeks.
        shadowOf(from).receiveResult(intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        idle();
    }

    @Test
    public void addsByEmailAndFromContactsEditsAPhoneAndApplies() throws Exception {
        // A full address enables emptyLabel, and its click adds the typed address as a pending
        // participant.
        binding.recipientListSearch.setText("carol@example.test");
        idle();
        binding.emptyLabel.performClick();
        idle();

        // Dave is in the device's contacts.
        MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3});
        // Both rows share CONTACT_ID 7, so the name row and the email row describe one contact.
        contacts.addRow(new Object[]{7L, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Dave Roy", "Dave", "Roy"});
        contacts.addRow(new Object[]{7L, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "dave@example.test", 1, null});
        // Created under ContactsContract.AUTHORITY, so the picker's contacts queries land on this
        // provider; the rows are set once it exists.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY).get().rows = contacts;
        // Granted before iconView is clicked, so the contacts screen opens with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        binding.iconView.performClick();
        idle();
        Activity fromContacts = startedFrom(screen);
        final RecyclerView list = fromContacts.findViewById(R.id.contactsRecyclerView);
        // The contact list fills later, so the test waits until the adapter holds a row before
        // laying it out.
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // A RecyclerView creates no child views until it is measured and laid out; a 1000 by 1000
        // box leaves room for row 0 to exist for the click.
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        idle();
        // Hands the picked contact back to the manage screen, where it is pending and not yet on
        // the server.
        handBack(screen, fromContacts);
        // Dave shows among the pending participants before Apply.
        binding.selectedContactsList.measure(0, 0);
        binding.selectedContactsList.layout(0, 0, 1000, 1000);
        assertTrue(texts(binding.selectedContactsList).toString().contains("dave@example.test"));

        // Bob's phone is edited.
        await(() -> binding.recipientListContacts.getAdapter().getItemCount() > 0);
        binding.recipientListContacts.measure(0, 0);
        binding.recipientListContacts.layout(0, 0, 1000, 1000);
        // Row 0 is bob's row; clicking it opens the participant editor for a result.
        binding.recipientListContacts.getChildAt(0).performClick();
        idle();
        Activity edit = startedFrom(screen);
        edit.findViewById(R.id.participantAddPhone).performClick();
        idle();
        // The new number goes into the first EditText of the phones container, after
        // participantAddPhone has added a field.
        EditText phone = all(edit.findViewById(R.id.participantPhonesContainer), EditText.class).get(0);
        phone.setText("5145550199");
        idle();
        // Leaving the editor with back is how the edit is kept here; handBack then forwards
        // whatever result the editor set.
        edit.onBackPressed();
        idle();
        handBack(screen, edit);

        // The apply action is the item whose id is Menu.FIRST; it must finish the manage screen,
        // whose result then goes back to the safebox screen.
        screen.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        idle();
        assertTrue(screen.isFinishing());
        handBack(safebox, screen);
        // The update reaches the server asynchronously, so the test waits for four stored
        // participants before reading them.
        await(() -> box.participants.size() == 4);
        StringBuilder stored = new StringBuilder();
        // Joining every participant's JSON lets one contains check find an email or phone in any
        // field, and the joined text is the failure message.
        for (JsonObject participant : box.participants) {
            stored.append(participant).append('\n');
        }
        assertTrue(stored.toString(), stored.toString().contains("carol@example.test"));
        assertTrue(stored.toString(), stored.toString().contains("dave@example.test"));
        assertTrue(stored.toString(), stored.toString().contains("5145550199"));
        // The safebox screen must refresh after receiving the result before dave's address shows
        // there.
        await(() -> texts(content(safebox)).toString().contains("dave@example.test"));
    }

    @Test
    public void resendsBobsInvitationFromHisRow() throws Exception {
        await(() -> binding.recipientListContacts.getAdapter().getItemCount() > 0);
        binding.recipientListContacts.measure(0, 0);
        binding.recipientListContacts.layout(0, 0, 1000, 1000);
        // The statusRemoveIcon of row 0, bob's row, is the control clicked to resend, and it must
        // be shown first.
        View resend = ((ItemSafeboxParticipantBinding) DataBindingUtil.getBinding(binding.recipientListContacts.getChildAt(0))).statusRemoveIcon;
        assertTrue(resend.isShown());
        resend.performClick();
        // Success is read from the server's newest event message, not from the screen.
        await(() -> box.events.get(box.events.size() - 1).message.equals("Invitation sent again to bob@acme.test"));
    }

    @Test
    public void addButtonFollowsTheTypedEmail() throws Exception {
        binding.recipientListSearch.setText("carol@example.test");
        await(() -> binding.emptyLabel.isEnabled());
        // Cutting the address back to a partial one must disable the control again once the text
        // change is handled.
        binding.recipientListSearch.setText("carol@");
        idle();
        assertFalse(binding.emptyLabel.isEnabled());
    }
}
