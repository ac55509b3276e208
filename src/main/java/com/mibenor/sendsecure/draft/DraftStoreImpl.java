/*
 * Keeps message drafts in memory, writes them to preferences as JSON when the app goes to the
 * background, and runs attachment uploads for them. An upload has two steps: send() asks the API
 * for an upload URL, then startUpload() runs a FileUploadTask whose progress is fed into a shared
 * map of progress per draft and per file. Each change to that map is pushed through progressRelay.
 * The public progress, pending and count streams are computed by mapping that same map. saveDraft
 * and getDraft rebuild a draft's part of the map from its attachment list.
 */
package com.mibenor.sendsecure.draft;

import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import com.dralanor.scratch.core.json.JsonDocumentFactory;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.observable.Mapper;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.OperationQueue;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ResultImpl;
import com.dralanor.scratch.core.storage.Preferences;
import com.mibenor.sendsecure.api.SendSecureApiService;
import com.mibenor.sendsecure.fileupload.FileUploadTask;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.safebox.text.EntryListEditor;
import com.mibenor.sendsecure.model.AttachmentUploadHandle;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.model.MessageDraftImpl;
import com.mibenor.sendsecure.model.MessageDraftSerializer;
import com.mibenor.sendsecure.model.NewDocumentBody;
import com.mibenor.sendsecure.model.NewDocumentBodyImpl;
import com.mibenor.sendsecure.model.NewDocumentResponse;
import com.mibenor.sendsecure.model.UploadAttachmentResponse;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DraftStoreImpl implements DraftStore {

    /**
     * Progress per draft id, then per attachment uuid. A value is seeded with 0, then updated from
     * the upload's progress subject. updateProgress overwrites it with 100, 0 or UNKNOWN_PROGRESS.
     */
    private Map<String, Map<String, Integer>> uploadProgress = new ConcurrentHashMap<>();
    /**
     * Running upload operations per draft and uuid, kept so cancelUpload can reach them. An entry
     * is removed when its upload succeeds or is cancelled.
     */
    private Map<String, Map<String, Operation>> uploadTasks = new HashMap<>();
    /**
     * Republishes the whole uploadProgress map after each change. The public streams derive their
     * values from each emission.
     */
    private Subject<Map<String, Map<String, Integer>>> progressRelay = new Subject<>(true);
    /**
     * Passed to every ParentedHandler that receives API and upload results.
     */
    private TaskQueue taskQueue = new TaskQueue();
    /**
     * In-memory drafts by id. Only saveAllDrafts writes them to storage.
     */
    private Map<String, MessageDraft> drafts = new HashMap<>();
    private final Preferences storage;
    private final JsonDocumentFactory serializer;
    private final EncryptionKeyStore encryptionKeyStore;
    private final SendSecureApiService apiService;
    private final Translator dispatcher;


    DraftStoreImpl(SendSecureApiService apiService, EncryptionKeyStore encryptionKeyStore,
                   Preferences storage, JsonDocumentFactory serializer, ApplicationStateProvider applicationStateProvider,
                   OperationQueue queue, Translator dispatcher) {
        this.storage = storage;
        this.serializer = serializer;
        this.encryptionKeyStore = encryptionKeyStore;
        this.apiService = apiService;
        this.dispatcher = dispatcher;

        // Drafts are persisted only when the app reports BACKGROUND. The state is observed on the
        // given operation queue.
        applicationStateProvider.getState().observeOn(queue).subscribeSilently(new Observable.Consumer<ApplicationStateProvider.State>() {
            @Override
            public void onNext(Observable.Subscription sub, ApplicationStateProvider.State state) {
                if (state == ApplicationStateProvider.State.BACKGROUND) {
                    saveAllDrafts();
                }
            }
        });
    }

    /**
     * Writes each cached draft under "draft_" + id, which is the key getDraft reads back, and
     * rebuilds that draft's progress entries.
     */
    private void saveAllDrafts() {
        for (Map.Entry<String, MessageDraft> entry : drafts.entrySet()) {
            JsonObject jsonObject = MessageDraftSerializer.toJson(entry.getValue());
            storage.putString("draft_" + entry.getKey(), jsonObject.toString());
            updateProgress(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Runs once the API has returned an upload URL. It starts tracking progress at 0, creates the
     * FileUploadTask for that URL and reports the task's outcome on the caller's resultSubject.
     */
    private void startUpload(final String draftId, final Result<NewDocumentResponse> response, final FileUpload upload,
                             final Subject<Result<AttachmentUploadHandle>> resultSubject) {
        final Subject<Integer> progress = new Subject<>(true);
        final String uuid = upload.getUuid();
        trackProgress(draftId, uuid, progress);
        final Operation<UploadAttachmentResponse> uploadOperation = new FileUploadTask(response.getResult().getUploadUrl(), progress, upload);
        uploadOperation.getResultPublisher().subscribe(
                new ParentedHandler<Result<UploadAttachmentResponse>, DraftStoreImpl>(taskQueue, this) {
                    @Override
                    protected void deliverTo(Result<UploadAttachmentResponse> result, DraftStoreImpl target) {
                        // On failure the entry is passed to EntryListEditor.promoteEntry and the
                        // task's errors are forwarded to the caller.
                        if (!result.isSuccess()) {
                            EntryListEditor.promoteEntry(DraftStoreImpl.this, draftId, upload.getUuid());
                            resultSubject.onNext(new ResultImpl<AttachmentUploadHandle>(result.getErrors()));
                        } else {
                            // The handle wraps the server response together with the same progress
                            // subject, so holders of the handle keep seeing that file's progress.
                            AttachmentUploadHandle uploadHandle = new AttachmentUploadHandle(result.getResult(), progress);
                            resultSubject.onNext(new ResultImpl<>(uploadHandle));
                            // A completed upload can no longer be cancelled. It is dropped from
                            // uploadTasks before the entry is added and the progress map is
                            // republished.
                            if(uploadTasks.containsKey(draftId)) {
                                uploadTasks.get(draftId).remove(uuid);
                            }
                            EntryListEditor.addEntry(DraftStoreImpl.this, uploadHandle, upload, draftId);
                            progressRelay.onNext(uploadProgress);
                        }
                    }
                },
                SessionProvider.getSession()
        );

        // The task is registered after its result handler is attached and before start(). This
        // lets cancelUpload find it as soon as it runs.
        if (!uploadTasks.containsKey(draftId)) {
            uploadTasks.put(draftId, new HashMap<String, Operation>());
        }
        uploadTasks.get(draftId).put(uuid, uploadOperation);
        uploadOperation.start();
    }

    /**
     * Seeds the file's progress at 0 and publishes it at once, so listeners see the file before
     * any progress arrives. After that, every value from the upload's subject is copied into the
     * map and republished.
     */
    private void trackProgress(final String draftId, final String uuid, Subject<Integer> progress) {
        if (!uploadProgress.containsKey(draftId)) {
            uploadProgress.put(draftId, new HashMap<String, Integer>());
        }
        uploadProgress.get(draftId).put(uuid, 0);
        progressRelay.onNext(uploadProgress);
        progress.subscribeSilently(new Observable.Consumer<Integer>() {
            @Override
            public void onNext(Observable.Subscription subscription, Integer value) {
                // The draft's inner map exists here. It was created above, and no code removes
                // inner maps; deleteDraft only clears them.
                uploadProgress.get(draftId).put(uuid, value);
                progressRelay.onNext(uploadProgress);
            }
        });
    }

    /**
     * Linear search of the draft's attachments by uuid. A null or empty attachment list yields
     * false.
     */
    private boolean hasAttachment(final String uuid, MessageDraft draft) {
        if (CollectionUtils.isNotEmpty(draft.getAttachments())) {
            for (MessageDraft.Attachment attachment : draft.getAttachments()) {
                if (attachment.getUuid().equals(uuid)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Rebuilds one draft's progress entries from its attachment list. Attachments set values, then
     * entries for uuids no longer in the draft are dropped. The result is published.
     */
    private void updateProgress(MessageDraft draft, String draftId) {
        if (!uploadProgress.containsKey(draftId)) {
            uploadProgress.put(draftId, new HashMap<String, Integer>());
        }
        if (CollectionUtils.isNotEmpty(draft.getAttachments())) {
            for (MessageDraft.Attachment attachment : draft.getAttachments()) {
                if(StringUtils.isNotEmpty(attachment.getDocumentGuid())){
                    // Example: attachment A with a document guid, B without one, and a failed C
                    // give A=100, B=0, C=UNKNOWN_PROGRESS. An upload still running without a guid
                    // is reset to 0 here.
                    uploadProgress.get(draftId).put(attachment.getUuid(), attachment.isFailed() ? UNKNOWN_PROGRESS : 100);
                } else {
                    uploadProgress.get(draftId).put(attachment.getUuid(), attachment.isFailed() ? UNKNOWN_PROGRESS : 0);
                }

            }
        }

        // Drop progress entries whose attachment is no longer part of the draft
        Iterator<String> iterator = uploadProgress.get(draftId).keySet().iterator();
        // Iterator.remove lets entries be dropped while walking the key set without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (!hasAttachment(iterator.next(), draft)) {
                iterator.remove();
            }
        }
        progressRelay.onNext(uploadProgress);
    }

    /**
     * A file counts as uploaded only once the draft holds a non-empty document guid for it. An
     * unknown uuid gives false. getDraft may reload the draft from storage here.
     */
    private boolean isAttachmentUploaded(final String draftId, final String uuid) {
        for (MessageDraft.Attachment attachment : CollectionUtils.nullToEmpty(getDraft(draftId).getAttachments())) {
            if (uuid.equals(attachment.getUuid())) {
                return StringUtils.isNotEmpty(attachment.getDocumentGuid());
            }
        }
        return false;
    }

    /**
     * Returns a subject at once and fills it asynchronously: first the API request for an upload
     * URL, then the upload itself. Errors from either step are emitted on the same subject.
     */
    @Override
    public Observable<Result<AttachmentUploadHandle>> send(final FileUpload upload, final String draftId) {


        final Subject<Result<AttachmentUploadHandle>> resultSubject = new Subject<>(true);
        // The request carries only the file size, as a string. It asks for a non-multipart upload
        // and includes the draft's stored public key, which is null if none is stored.
        NewDocumentBody.TemporaryDocument temporaryDocument = new NewDocumentBodyImpl.TemporaryDocumentImpl.Builder()
                .withDocumentFileSize(String.valueOf(upload.getSize()))
                .build();
        NewDocumentBody postBody = new NewDocumentBodyImpl.Builder()
                .withMultipart(false)
                .withTemporaryDocument(temporaryDocument)
                .withPublicEncryptionKey(encryptionKeyStore.getKey(draftId))
                .build();
        Operation<NewDocumentResponse> accountRequest = apiService.getFolderItems(draftId, postBody);

        accountRequest.getResultPublisher().subscribe(
                new ParentedHandler<Result<NewDocumentResponse>, DraftStoreImpl>(taskQueue, this) {
                    @Override
                    protected void deliverTo(Result<NewDocumentResponse> response, DraftStoreImpl target) {
                        // A successful response without an upload URL is handled like a failure.
                        if (response.isSuccess() && response.getResult().getUploadUrl() != null) {
                            target.startUpload(draftId, response, upload, resultSubject);
                        } else {
                            EntryListEditor.promoteEntry(DraftStoreImpl.this, draftId, upload.getUuid());
                            resultSubject.onNext(new ResultImpl<AttachmentUploadHandle>(response.getErrors()));
                        }
                    }
                },
                SessionProvider.getSession()
        );

        // The handler is subscribed before start(), so the response already has a receiver when it
        // arrives.
        accountRequest.start();
        return resultSubject;
    }

    @Override
    public MessageDraft getDraft(final String draftId) {
        if (drafts.containsKey(draftId)) {
            return drafts.get(draftId);
        }
        String reloadedDraft = storage.getString("draft_" + draftId, null);
        if (reloadedDraft != null) {
            MessageDraft deserializedMessageDraft = MessageDraftSerializer
                    .fromJson(serializer.parse(reloadedDraft).getRoot());

            updateProgress(deserializedMessageDraft, draftId);
            drafts.put(draftId, deserializedMessageDraft);
            return deserializedMessageDraft;
        }
        return MessageDraftImpl.newBuilder().build();
    }

    @Override
    public void saveDraft(MessageDraft draft, String draftId) {
        drafts.put(draftId, draft);
        updateProgress(draft, draftId);
    }

    @Override
    public void cancelUpload(final String draftId, String uuid) {
        if (uploadTasks.containsKey(draftId) && uploadTasks.get(draftId).get(uuid) != null) {
            uploadTasks.get(draftId).get(uuid).cancel();
            uploadTasks.get(draftId).remove(uuid);
        }
    }

    @Override
    public Observable<Integer> getUploadProgress(final String draftId, final String uuid) {
        return progressRelay.map(new Mapper<Map<String, Map<String, Integer>>, Integer>() {
            @Override
            public Integer map(Map<String, Map<String, Integer>> stringMapMap) {
                if (stringMapMap.containsKey(draftId) && stringMapMap.get(draftId).containsKey(uuid)) {
                    return stringMapMap.get(draftId).get(uuid);
                }
                return UNKNOWN_PROGRESS;
            }
        });
    }

    @Override
    public void deleteDraft(final String draftId) {
        if (uploadProgress.containsKey(draftId)) {
            uploadProgress.get(draftId).clear();
        }
        progressRelay.onNext(uploadProgress);
        storage.remove("draft_" + draftId);
        drafts.remove(draftId);
    }

    @Override
    public Observable<Boolean> hasPendingAttachments(final String draftId) {
        return progressRelay.map(new Mapper<Map<String, Map<String, Integer>>, Boolean>() {
            @Override
            public Boolean map(Map<String, Map<String, Integer>> stringMapMap) {
                if (stringMapMap.containsKey(draftId)) {
                    for (Map.Entry<String, Integer> progressPerFile : stringMapMap.get(draftId).entrySet()) {
                        final Integer progress = progressPerFile.getValue();
                        final String uuid = progressPerFile.getKey();
                        // A file at 100% stays pending until its document guid is stored in the draft
                        if (progress < 100 && !progress.equals(UNKNOWN_PROGRESS)) {
                            return true;
                        } else if (progress == 100 && !isAttachmentUploaded(draftId, uuid)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public Observable<Integer> getUploadedCount(final String draftId) {
        return progressRelay.map(new Mapper<Map<String, Map<String, Integer>>, Integer>() {
            @Override
            public Integer map(Map<String, Map<String, Integer>> stringMapMap) {
                if (stringMapMap.containsKey(draftId)) {
                    int uploadedFileCount = 0;
                    for (Integer progressPerFile : stringMapMap.get(draftId).values()) {
                        if (progressPerFile.intValue() != UNKNOWN_PROGRESS.intValue()) {
                            uploadedFileCount++;
                        }
                    }
                    return uploadedFileCount;
                }

                return 0;
            }
        });
    }

    @Override
    public Observable<Integer> getTotalCount(final String draftId) {
        return progressRelay.map(new Mapper<Map<String, Map<String, Integer>>, Integer>() {
            @Override
            public Integer map(Map<String, Map<String, Integer>> stringMapMap) {
                if (stringMapMap.containsKey(draftId)) {
                    return stringMapMap.get(draftId).size();
                }
                return 0;
            }
        });
    }
}
