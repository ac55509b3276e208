package com.mibenor.sendsecure.fileupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.http.mapper.RequestMapper;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.HttpOperation;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.ServiceTestScope;
import com.mibenor.sendsecure.api.SendSecureApiService;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.model.CreateSafeboxBodyImpl;
import com.mibenor.sendsecure.model.CreateSafeboxResponse;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.NewDocumentBodyImpl;
import com.mibenor.sendsecure.model.NewDocumentResponse;
import com.mibenor.sendsecure.model.NewSafebox;
import com.mibenor.sendsecure.model.NewSafeboxResponse;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.model.UploadAttachmentResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import stubserver.StandInServer;

/**
 * A new safebox through the service: its guid, an upload slot and the file's bytes sent as
 * DraftStoreImpl and FileUploadTask send them, the safebox created with the uploaded document, then
 * read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeboxWithUploadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private ServiceTestScope scope;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestScope.startServer();
        scope = ServiceTestScope.forCloud(server);
        assertTrue(ServiceTestScope.await(scope.get(AuthenticationManager.class).login("alice@acme.test", "alice-pass", null)).isSuccess());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T success(Result<T> result) {
        assertTrue(String.valueOf(result.getErrors()), result.isSuccess());
        return result.getResult();
    }

    private <T> T run(Operation<T> operation) throws InterruptedException {
        operation.start();
        return success(ServiceTestScope.await(operation.getResultPublisher()));
    }

    /** The operation FileUploadTask builds, from the same scope's queues, client and tracker. */
    private Operation<UploadAttachmentResponse> upload(String url, FileUpload file) {
        return new HttpOperation<>(url, scope.get(CallbackScheduler.class), scope.get(OperationQueue.class),
                scope.get(DispatchScheduler.class), scope.get(HttpClient.class), scope.get(Tracker.class),
                new FileUploadRequest(new Subject<Integer>(true), file), new FileUploadResponseParser(),
                scope.get(RequestMapper.class), 30, HttpOperation.DEFAULT_CACHE_POLICY, true);
    }

    @Test
    public void safeboxCreatedWithAnUploadedFileIsReadBack() throws Exception {
        SendSecureService service = scope.get(SendSecureService.class);
        SendSecureApiService api = scope.get(SendSecureApiService.class);
        File file = folder.newFile("report.txt");
        Files.write(file.toPath(), "quarterly figures".getBytes(StandardCharsets.UTF_8));

        NewSafeboxResponse fresh = success(ServiceTestScope.await(service.getUserInfo()));
        NewDocumentResponse slot = run(api.getFolderItems(fresh.getGuid(), new NewDocumentBodyImpl.Builder()
                .withTemporaryDocument(new NewDocumentBodyImpl.TemporaryDocumentImpl.Builder()
                        .withDocumentFileSize(String.valueOf(file.length())).build())
                .withMultipart(false).withPublicEncryptionKey(fresh.getPublicEncryptionKey()).build()));
        UploadAttachmentResponse uploaded = run(upload(slot.getUploadUrl(),
                new FileUpload(new FileInputStream(file), "report.txt", file.length())));

        FavoriteParticipant bob = new FavoriteParticipant();
        bob.setEmail("bob@acme.test");
        NewSafebox safebox = NewSafebox.builder().setGuid(fresh.getGuid())
                .setRecipients(Collections.<Participant>singletonList(bob)).build();
        safebox.setSubject("Figures");
        safebox.setMessage("See attached.");
        safebox.setDocumentIds(Collections.singletonList(uploaded.getTemporaryDocument().getDocumentGuid()));
        safebox.setPublicEncryptionKey(fresh.getPublicEncryptionKey());
        CreateSafeboxResponse created = success(ServiceTestScope.await(service.updateAccount(CreateSafeboxBodyImpl.builder().withSafebox(safebox).build())));
        Safebox detail = success(ServiceTestScope.await(service.getPackage(created.getGuid()))).getSafebox();

        assertEquals("Figures", detail.getSubject());
        SafeboxDocument document = detail.getHistory().get(0).getDocuments().get(0);
        assertEquals("report.txt", document.getName());
        assertEquals(file.length(), (long) document.getSize());
    }
}
