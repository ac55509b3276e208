/*
 * Runs the full path for sending a file through the app's own services against the StandInServer.
 * First it fetches a guid and public key and stores the key under that guid. It saves an empty
 * draft under the same guid and sends the file through the DraftStore, which returns an upload
 * handle carrying the temporary document guid. That guid becomes the safebox's only document id.
 * The created safebox is then fetched by its guid and checked for subject, document name and size.
 * The guid shared by the key store, the draft and the new safebox is what ties these steps
 * together.
 */
package com.mibenor.sendsecure.fileupload;

import static com.mibenor.sendsecure.StandInSession.result;
import static org.junit.Assert.assertEquals;

import com.mibenor.sendsecure.MibenorApplication;
import com.mibenor.sendsecure.StandInSession;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.AttachmentUploadHandle;
import com.mibenor.sendsecure.model.CreateSafeboxBodyImpl;
import com.mibenor.sendsecure.model.CreateSafeboxResponse;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.model.MessageDraftImpl;
import com.mibenor.sendsecure.model.NewSafebox;
import com.mibenor.sendsecure.model.NewSafeboxResponse;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StandInServer;

/**
 * A new safebox through the app's own services: its guid and key, the file sent through the draft
 * store (upload slot, then FileUploadTask), the safebox created with the uploaded document, then
 * read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MibenorApplication.class)
public class SafeboxWithUploadTest {

    /**
     * JUnit gives each test a fresh folder and removes it afterwards, so the written file does not
     * outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    /**
     * Every test starts from the same seed and signs in, so the service calls below run as the
     * signed-in user.
     */
    @Before
    public void start() throws Exception {
        server = StandInSession.start(StandInSession.seed());
        StandInSession.signIn("alice@acme.test", "alice-pass");
    }

    @After
    public void stop() {
        StandInSession.stop(server);
    }

    @Test
    public void safeboxCreatedWithAnUploadedFileIsReadBack() throws Exception {
        // Each dependency is looked up through AppScope.init().get(...). The service, key store
        // and draft store are all taken from that scope, not built by the test.
        SendSecureService service = AppScope.init().get(SendSecureService.class);
        File file = folder.newFile("report.txt");
        // The text is 17 bytes in UTF-8, so file.length() is 17. That value is sent as the upload
        // size and later compared with the stored document's size.
        Files.write(file.toPath(), "quarterly figures".getBytes(StandardCharsets.UTF_8));

        // result returns the value of the service call. Its guid keys the key store, the draft and
        // the new safebox for the rest of the test.
        NewSafeboxResponse fresh = result(service.getUserInfo());
        AppScope.init().get(EncryptionKeyStore.class).saveKey(fresh.getGuid(), fresh.getPublicEncryptionKey());
        // The draft the compose screen keeps, which the upload's entry joins.
        DraftStore drafts = AppScope.init().get(DraftStore.class);
        // The draft starts with an empty attachment list. The final assertion reads attachment 0
        // of the draft saved under this guid, so the send must add the upload's entry to this
        // list.
        MessageDraftImpl draft = MessageDraftImpl.newBuilder().build();
        draft.setAttachments(new ArrayList<MessageDraft.Attachment>());
        drafts.saveDraft(draft, fresh.getGuid());
        // The upload is sent under the same guid as the saved draft. Its response carries the
        // temporary document guid that the safebox refers to.
        AttachmentUploadHandle uploaded = result(drafts
                .send(new FileUpload(new FileInputStream(file), "report.txt", file.length()), fresh.getGuid()));

        FavoriteParticipant bob = new FavoriteParticipant();
        bob.setEmail("bob@acme.test");
        NewSafebox safebox = NewSafebox.builder().setGuid(fresh.getGuid())
                .setRecipients(Collections.<Participant>singletonList(bob)).build();
        safebox.setSubject("Figures");
        safebox.setMessage("See attached.");
        // The safebox names its file only by the temporary document guid from the upload; no file
        // content passes through this body.
        safebox.setDocumentIds(Collections.singletonList(uploaded.getResponse().getTemporaryDocument().getDocumentGuid()));
        safebox.setPublicEncryptionKey(fresh.getPublicEncryptionKey());
        // updateAccount takes the create-safebox body and returns a response whose guid is used to
        // fetch the detail.
        CreateSafeboxResponse created = result(service.updateAccount(CreateSafeboxBodyImpl.builder().withSafebox(safebox).build()));
        Safebox detail = result(service.getPackage(created.getGuid())).getSafebox();

        assertEquals("Figures", detail.getSubject());
        // The first history entry's first document is expected to be the uploaded file.
        SafeboxDocument document = detail.getHistory().get(0).getDocuments().get(0);
        assertEquals("report.txt", document.getName());
        // getSize is cast to long to compare with file.length(), which is 17 here.
        assertEquals(file.length(), (long) document.getSize());
        // Checks that the draft stored under the guid now holds the same document guid the upload
        // returned.
        assertEquals(uploaded.getResponse().getTemporaryDocument().getDocumentGuid(),
                drafts.getDraft(fresh.getGuid()).getAttachments().get(0).getDocumentGuid());
    }
}
