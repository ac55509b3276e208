package com.mibenor.sendsecure.ui.safebox.create;

import static com.mibenor.sendsecure.ui.Screens.all;
import static com.mibenor.sendsecure.ui.Screens.await;
import static com.mibenor.sendsecure.ui.Screens.content;
import static com.mibenor.sendsecure.ui.Screens.idle;
import static com.mibenor.sendsecure.ui.Screens.nameOf;
import static com.mibenor.sendsecure.ui.Screens.next;
import static com.mibenor.sendsecure.ui.Screens.start;
import static com.mibenor.sendsecure.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.config.DefaultConfigurator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibenor.sendsecure.Henson;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.android.databinding.SafeboxListBinding;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.Endpoint;
import com.mibenor.sendsecure.presentation.StringResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/** Creating a safebox from the list's new-safebox button, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CreateSafeboxActivityTest {

    private StandInServer server;
    private Activity list;
    private Activity screen;
    private SafeboxListBinding binding;
    /**
     * Intent of the most recent more-options screen; closeMoreOptions hands the result back
     * against it, so open and close calls must alternate.
     */
    private Intent moreOptions;

    @Before
    public void openTheCreateScreenFromTheList() throws Exception {
        ScratchConfiguration.configure(new DefaultConfigurator());
        // Alice starts with no safeboxes, so the list shows only the one made here.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.add("safeboxes", new JsonArray());
        // The Confidential profile adds a second participant, so its list needs two rows.
        seed.getAsJsonArray("security_profiles").get(1).getAsJsonObject().getAsJsonArray("auto_added_participants")
                .add(new JsonParser().parse("{\"name\": \"Records\", \"email\": \"records@acme.test\"}"));
        // A third profile adds someone else, so a change of profile changes the list.
        seed.getAsJsonArray("security_profiles").add(new JsonParser().parse(
                "{\"id\": 3, \"name\": \"Audit\", \"settings\": {}, \"auto_added_participants\": [{\"name\": \"Auditor\", \"email\": \"audit@acme.test\"}]}"));
        server = StandInServer.start(0, seed);
        System.setProperty("sendsecure.portalUrl", server.getUrl());
        AuthenticationManager authentication = AppScope.init().get(AuthenticationManager.class);
        authentication.setServerType(Endpoint.forCloud(server.permalink));
        // Same sign-in as the shared safebox helper: the portalUrl property is set before the
        // authentication manager is obtained.
        assertTrue(StandInSession.await(authentication.login("alice@acme.test", "alice-pass", null)).isSuccess());

        // The list screen stays alive so the new safebox can later be counted there.
        list = start(Henson.with(RuntimeEnvironment.getApplication()).safeboxesIntent().build());
        list.findViewById(R.id.safeboxesAddButton).performClick();
        // The create screen's intent is not queued at once, so the test waits for one before
        // taking it.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent create = next(list);
        assertEquals(CreateSafeboxActivity.class.getName(), nameOf(create));
        screen = start(create);
        // The create screen's binding is read back with DataBindingUtil from the content's first
        // child.
        binding = DataBindingUtil.getBinding(((ViewGroup) content(screen)).getChildAt(0));
        // Attachments can be added once the server has given the new safebox's guid.
        await(() -> binding.mEmptyText.isEnabled());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private EditText fieldWithHint(StringKey hint) {
        // Scans every EditText in the content in order and matches the exact hint text the key
        // resolves to; no match fails the test.
        for (EditText field : all(content(screen), EditText.class)) {
            if (field.getHint() != null && field.getHint().toString().equals(StringResources.getString(hint))) {
                return field;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    private void addTyped(String email) throws Exception {
        binding.mSearchInput.setText(email);
        idle();
        // mTitle adds the typed address; the idle before it lets the text change reach the screen
        // first.
        binding.mTitle.performClick();
        idle();
    }

    @Test
    public void createsWithTwoParticipantsAProfileAndAChangedOption() throws Exception {
        // One participant from a suggestion (bob is a user of the enterprise), one typed.
        binding.mSearchInput.setText("bob");
        // Suggestions arrive later, so the adapter can be null or empty at first.
        await(() -> binding.mSearchInput.getAdapter() != null && binding.mSearchInput.getAdapter().getCount() > 0);
        // The listener is called directly for position 0, the first suggestion, with null views.
        binding.mSearchInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
        addTyped("carol@example.test");
        // Two rows: the chosen suggestion and the typed address.
        await(() -> binding.mSafeboxesList.getAdapter().getItemCount() == 2);

        // Position 0 is the profile expected to be stored as id 1 by the final check.
        binding.mFilterSpinner.setSelection(0);
        idle();
        fieldWithHint(StringKey.CREATE_SAFEBOX_SUBJECT_PLACEHOLDER).setText("Contract");
        fieldWithHint(StringKey.CREATE_SAFEBOX_MESSAGE_PLACEHOLDER).setText("Please sign");
        idle();

        // More options (its own row): turn two switches over, then come back with them.
        Activity optionsScreen = openMoreOptions();
        Switch reply = optionsScreen.findViewById(R.id.moreOptionsParticipantCanReplySection);
        Switch encryptAttachments = optionsScreen.findViewById(R.id.moreOptionsEncryptAttachmentsSection);
        boolean replyBefore = reply.isChecked();
        // Starting states are read, not assumed, so the checks compare against the flip of
        // whatever the profile gives.
        boolean encryptAttachmentsBefore = encryptAttachments.isChecked();
        // performClick toggles each Switch once.
        reply.performClick();
        encryptAttachments.performClick();
        idle();
        closeMoreOptions(optionsScreen);
        // Opened again, the screen shows the choices made.
        optionsScreen = openMoreOptions();
        // Only the encrypt-attachments switch is checked after reopening.
        assertEquals(!encryptAttachmentsBefore, ((Switch) optionsScreen.findViewById(R.id.moreOptionsEncryptAttachmentsSection)).isChecked());
        closeMoreOptions(optionsScreen);

        binding.mCountText.performClick();
        // mCountText starts the creation, and the test waits for the create screen to finish.
        await(() -> screen.isFinishing());
        RecyclerView safeboxes = list.findViewById(R.id.safeboxesRecyclerView);
        // Exactly one row, since setup emptied the seed's safeboxes.
        await(() -> safeboxes.getAdapter().getItemCount() == 1);

        StandInServer.Safebox created = null;
        // Every safebox is scanned for the subject; if several matched, the last one visited would
        // be kept.
        for (StandInServer.Safebox safebox : server.safeboxes.values()) {
            if ("Contract".equals(safebox.subject)) {
                created = safebox;
            }
        }
        List<String> emails = new ArrayList<>();
        for (JsonObject participant : created.participants) {
            emails.add(participant.get("email").getAsString());
        }
        assertTrue(emails.toString(), emails.contains("bob@acme.test"));
        assertTrue(emails.toString(), emails.contains("carol@example.test"));
        assertEquals(1, created.profileId);
        // Both options must hold the flipped values, so the more-options result reached the
        // creation request.
        assertEquals(!replyBefore, created.securityOptions.get("reply_enabled").getAsBoolean());
        assertEquals(!encryptAttachmentsBefore, created.securityOptions.get("encrypt_attachments").getAsBoolean());
    }

    private Activity openMoreOptions() throws Exception {
        // mContainer opens more options; the queued intent is kept for the matching close.
        binding.mContainer.performClick();
        idle();
        moreOptions = next(screen);
        assertEquals(CreateSafeboxMoreOptionsActivity.class.getName(), nameOf(moreOptions));
        return start(moreOptions);
    }

    private void closeMoreOptions(Activity optionsScreen) throws Exception {
        // Back is how the options screen returns its choices, and it must be finishing before its
        // result is read.
        optionsScreen.onBackPressed();
        idle();
        assertTrue(optionsScreen.isFinishing());
        // Delivers the options screen's code and data to the create screen against the same intent
        // it was started with.
        shadowOf(screen).receiveResult(moreOptions, shadowOf(optionsScreen).getResultCode(), shadowOf(optionsScreen).getResultIntent());
        idle();
    }

    @Test
    // A screen whose bottom edge cuts the added participants' list after its first row.
    @Config(qualifiers = "h540dp")
    public void showsTheParticipantsTheProfileAdds() throws Exception {
        // The seed's Confidential profile adds Compliance; its see button shows them, not more options.
        binding.mFilterSpinner.setSelection(1);
        await(() -> binding.mActionButton.isShown());
        binding.mActionButton.performClick();
        await(() -> texts(content(screen)).contains("Compliance"));
        // Every row is laid out, not only those the screen's height leaves room for.
        RecyclerView added = screen.findViewById(R.id.automaticallyAddedParticipants);
        assertEquals(2, added.getAdapter().getItemCount());
        // The child count matches the item count only when every row has a view, even past the
        // short screen's bottom edge.
        assertEquals(2, added.getChildCount());
        assertTrue(texts(content(screen)).contains("Records"));
        // Nothing was started: the list opens inside the create screen.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        // Another profile while the list is open: its rows are the new profile's.
        binding.mFilterSpinner.setSelection(2);
        await(() -> texts(content(screen)).contains("Auditor"));
        assertEquals(1, added.getAdapter().getItemCount());
        assertFalse(texts(content(screen)).contains("Compliance"));
    }

    @Test
    public void addButtonFollowsTheTypedEmail() throws Exception {
        binding.mSearchInput.setText("carol@example.test");
        // mTitle enables for a complete address and must disable again for a partial one.
        await(() -> binding.mTitle.isEnabled());
        binding.mSearchInput.setText("carol@");
        idle();
        assertFalse(binding.mTitle.isEnabled());
    }
}
