package com.mibenor.sendsecure.ui.safebox;

import static com.mibenor.sendsecure.ui.Screens.all;
import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.content;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.android.databinding.SafeboxAttachmentBinding;
import com.mibenor.sendsecure.ui.Screens;
import com.mibenor.sendsecure.ui.safebox.attachments.SafeboxAttachementsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StandInServer;

/** Alice replies in her safebox with files the picker gives. */
@RunWith(RobolectricTestRunner.class)
public class SafeboxReplyTest {

    /** The documents app the picker opens: it serves the files the test makes. */
    public static class PickedFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The URI's last segment is the file name, so each URI maps straight to the file pickable
         * wrote under the temp directory.
         */
        private static File file(Uri uri) {
            return new File(System.getProperty("java.io.tmpdir"), uri.getLastPathSegment());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // One row holding the display name and the size read from disk; for a.txt holding
            // "first" in UTF-8 the size is 5.
            cursor.addRow(new Object[]{uri.getLastPathSegment(), file(uri).length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Read-only descriptor on the temp file; a missing file makes open throw
            // FileNotFoundException.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports plain text, matching the text files pickable writes.
            return "text/plain";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private StandInServer server;
    private StandInServer.Safebox box;
    private ActivityController<SafeboxActivity> controller;
    private SafeboxActivity screen;

    @Before
    public void openSafebox() throws Exception {
        // The provider is registered before sign-in and before the screen opens, so its authority
        // resolves when the first pick arrives.
        Robolectric.setupContentProvider(PickedFiles.class, "jb.picked");
        server = SafeboxScreens.startAndSignIn();
        box = SafeboxScreens.bySubject(server, "Welcome");
        // The controller is kept as well as the activity, because pick must drive the screen
        // through pause, stop, restart and resume.
        controller = SafeboxScreens.open(box.guid);
        screen = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Uri pickable(String name, String text) throws Exception {
        // Files.write creates the file or truncates an existing one, so a name reused across runs
        // always holds the given text.
        Files.write(new File(System.getProperty("java.io.tmpdir"), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        return Uri.parse("content://jb.picked/" + name);
    }

    /** Answers the attach dialog with "document" and the picker with the file, as Android does. */
    private static void pick(ActivityController<? extends Activity> picking, Uri file) {
        // Item 0 of the newest dialog is taken as the document choice, so this must run right
        // after the dialog opens.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent picker = Screens.next(picking.get());
        // The result arrives while the activity is paused and stopped, and it is restarted and
        // resumed afterwards, the order it follows when coming back from another screen.
        picking.pause().stop();
        shadowOf(picking.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        picking.restart().resume();
        idle();
    }

    private boolean uploaded(String name) {
        // Matches on document name over every document the server holds, so any upload with that
        // name counts.
        for (StandInServer.Document document : server.documents.values()) {
            if (name.equals(document.name)) {
                return true;
            }
        }
        return false;
    }

    private ImageView sendButton() {
        // The send control is taken as the first ImageView under the paperclip's parent, so
        // another ImageView placed ahead of it would change which view this returns.
        return all((View) screen.findViewById(R.id.safeboxAttachement).getParent(), ImageView.class).get(0);
    }

    @Test
    public void twoFilesAttachedOneRemovedThenSent() throws Exception {
        // With nothing attached yet, the paperclip opens the dialog that pick answers.
        screen.findViewById(R.id.safeboxAttachement).performClick();
        idle();
        pick(controller, pickable("a.txt", "first"));
        await(() -> uploaded("a.txt"));

        // With an attachment there, the paperclip opens the manage-attachments screen.
        screen.findViewById(R.id.safeboxAttachement).performClick();
        idle();
        // Built from the intent the safebox screen queued and fully set up, so its list and add
        // button exist at once.
        ActivityController<SafeboxAttachementsActivity> manage = Robolectric.buildActivity(SafeboxAttachementsActivity.class, Screens.next(screen)).setup();
        final RecyclerView rows = manage.get().findViewById(R.id.attachmentsRecyclerView);
        manage.get().findViewById(R.id.attachmentsAddButton).performClick();
        idle();
        pick(manage, pickable("b.txt", "second"));
        // The server holds the file before the screen ends the upload; a row still uploading is cancelled, not removed.
        await(() -> uploaded("b.txt") && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2
                && !((SafeboxAttachmentBinding) DataBindingUtil.getBinding(rows.getChildAt(1))).progressView.findViewById(R.id.downloadStopIcon).isShown());
        // The row's status icon removes its attachment.
        ((SafeboxAttachmentBinding) DataBindingUtil.getBinding(rows.getChildAt(1))).statusIcon.performClick();
        // The status icon of the row at index 1 was clicked, and the count must drop from 2 to 1.
        await(() -> rows.getAdapter().getItemCount() == 1);
        // Destroyed before composing, so only the safebox screen is active when the reply is sent.
        manage.pause().stop().destroy();

        // The compose field is the first EditText inside safeboxPhoneView.
        EditText compose = all(screen.findViewById(R.id.safeboxPhoneView), EditText.class).get(0);
        compose.setText("Both contracts");
        await(() -> sendButton().isEnabled());
        // Count taken just before the click, so the wait looks for exactly one new message.
        final int before = box.messages.size();
        sendButton().performClick();
        await(() -> box.messages.size() == before + 1);
        StandInServer.Message reply = box.messages.get(box.messages.size() - 1);
        assertEquals("Both contracts", reply.note);
        // One document, since one of the two attached files was removed before sending.
        assertEquals(1, reply.documents.size());
        await(() -> texts(content(screen)).contains("Both contracts"));
    }

    @Test
    public void emptyMessageWithoutAttachmentCannotBeSent() throws Exception {
        int before = box.messages.size();
        // With no text and nothing attached the send control starts disabled, and no message was
        // added.
        assertFalse(sendButton().isEnabled());
        assertEquals(before, box.messages.size());
    }
}
