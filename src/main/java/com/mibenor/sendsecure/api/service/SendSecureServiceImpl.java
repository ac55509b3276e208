/*
 * Wraps SendSecureApiService calls for packages and accounts: each request becomes an Operation
 * that is started at once, and its result is exposed as an Observable. Plain calls return the
 * operation's result publisher directly. Calls that need a side effect first subscribe for a
 * single result, then start the operation and re-emit through a fresh Subject. handleResult
 * publishes the package id on messageSubject after success, and getPackageByPermalink may replace
 * a successful response through resolveLinkResult and loadConsentGroup. Per-package public keys
 * come from tokenStore and are attached to several request bodies.
 */
package com.mibenor.sendsecure.api.service;

import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.core.operation.ResultImpl;
import com.mibenor.sendsecure.api.SendSecureApiService;
import com.mibenor.sendsecure.download.DownloadResult;
import com.mibenor.sendsecure.messages.loader.SecureMessageLoaderFactory;
import com.mibenor.sendsecure.model.ConsentGroup;
import com.mibenor.sendsecure.model.CreateSafeboxBody;
import com.mibenor.sendsecure.model.CreateSafeboxResponse;
import com.mibenor.sendsecure.model.DatedStatus;
import com.mibenor.sendsecure.model.DownloadResponse;
import com.mibenor.sendsecure.model.ExpirationPolicy;
import com.mibenor.sendsecure.model.FileResponse;
import com.mibenor.sendsecure.model.LinkResult;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.model.MessageResponse;
import com.mibenor.sendsecure.model.NewMessageBodyImpl;
import com.mibenor.sendsecure.model.NewSafeboxResponse;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.ParticipantBodyImpl;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.Safebox2;
import com.mibenor.sendsecure.model.SafeboxActionResponse;
import com.mibenor.sendsecure.model.SafeboxesResponse;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.files.FileCache;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.safebox.text.Participants;

import java.util.ArrayList;
import java.util.List;

public class SendSecureServiceImpl implements SendSecureService
{
    private final SendSecureApiService apiClient;
    private final SecureMessageLoaderFactory uploadClient;
    private final FileCache keyProvider;
    /**
     * Looked up by package id to supply the public encryption key sent with message, participant
     * and link requests.
     */
    private final EncryptionKeyStore tokenStore;
    private final SafeboxRepository resourceLoader;
    private final Translator localeProvider;
    /**
     * Feeds observeLoading; updateAccount pushes true into it after a successful request.
     */
    private final Subject<Boolean> loadingSubject = new Subject<>(true, false);
    /**
     * Feeds observeToken; publishMessage pushes package ids into it.
     */
    private final Subject<String> messageSubject = new Subject<>(true);

    /**
     * Package-private; SendSecureServiceProvider builds instances and passes the loader factory
     * first and the API client second.
     */
    SendSecureServiceImpl(SecureMessageLoaderFactory uploadClient, SendSecureApiService apiClient, FileCache keyProvider,
                          EncryptionKeyStore tokenStore, SafeboxRepository resourceLoader, Translator localeProvider)
    {
        this.apiClient = apiClient;
        this.uploadClient = uploadClient;
        this.keyProvider = keyProvider;
        this.tokenStore = tokenStore;
        this.resourceLoader = resourceLoader;
        this.localeProvider = localeProvider;
    }

    /**
     * Subscribes for exactly one result before starting the operation, so the consumer is attached
     * when the result arrives. On success the given message goes to messageSubject; every caller
     * passes the package id as that message. Success or failure, the result is then forwarded
     * unchanged to the returned Subject.
     */
    private Observable<Result<SafeboxActionResponse>> handleResult(Operation<SafeboxActionResponse> serverObservable, final String message)
    {
        final Subject<Result<SafeboxActionResponse>> subject = new Subject<>(true);
        serverObservable.getResultPublisher().single().subscribeSilently(new Observable.SafeConsumer<Result<SafeboxActionResponse>, SendSecureServiceImpl>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, Result<SafeboxActionResponse> value, SendSecureServiceImpl self) {
                if (value.isSuccess()) {
                    // Published before the result is forwarded to the returned subject.
                    self.publishMessage(message);
                }
                subject.onNext(value);
            }
        });
        serverObservable.start();
        return subject;
    }

    /**
     * Decides whether a successful permalink response can be passed through as is. The response is
     * replaced by one carrying the consent group only when the owner has a consent group id and
     * the participant matching email has download permission explicitly set to false. A missing
     * owner, missing group id, unknown email, missing permissions or a null flag all forward
     * success unchanged.
     */
    private void resolveLinkResult(final Result<LinkResult> success, final Safebox safebox,
                                   final String email, final Subject<Result<LinkResult>> subject)
    {
        if(safebox.getOwner() == null || safebox.getOwner().getConsentGroupId() == null) {
            subject.onNext(success);
            return;
        }

        Integer consentGroupId = safebox.getOwner().getConsentGroupId();

        Participant participant = Participants.findByEmail(safebox.getParticipants(), email);
        if(participant != null)
        {
            Participant.Permissions permissions = participant.getPermissions();
            // A null download flag counts as allowed; only FALSE triggers the lookup. For example,
            // FALSE leads to loadConsentGroup, while TRUE or null falls through to the original
            // result.
            if(permissions != null && permissions.isDownloadAllowed() != null && !permissions.isDownloadAllowed())
            {
                loadConsentGroup(safebox, consentGroupId, subject);
                return;
            }
        }

        subject.onNext(success);
    }

    /**
     * Fetches the consent group by the owner's group id and emits exactly one result. On success
     * that is a DownloadResponse built around a Safebox2 copy of the safebox, with the group set
     * on the copy rather than on the safebox passed in. On failure it is a result holding the
     * lookup's errors.
     */
    private void loadConsentGroup(final Safebox safebox, Integer consentGroupId, final Subject<Result<LinkResult>> subject)
    {
        resourceLoader.getSafeboxItem(consentGroupId).single().subscribeSilently(new Observable.SafeConsumer<Result<ConsentGroup>, SendSecureServiceImpl>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, Result<ConsentGroup> value, SendSecureServiceImpl self) {
                if(value.isSuccess()) {
                    ConsentGroup consentGroup = value.getResult();
                    Safebox2 newSafebox = new Safebox2(safebox);
                    newSafebox.setConsentGroup(consentGroup);
                    DownloadResponse response = DownloadResponse.builder().withSafebox(newSafebox).build();
                    subject.onNext(new ResultImpl(response));
                } else {
                    subject.onNext(new ResultImpl(value.getErrors()));
                }
            }
        });
    }

    /**
     * Called only from handleResult on success, with a package id despite the parameter name.
     */
    private void publishMessage(String safebox) {
        messageSubject.onNext(safebox);
        messageSubject.releaseValue();
    }

    @Override
    public Observable<Boolean> observeLoading()
    {
        return loadingSubject;
    }

    @Override
    public Observable<Result<CreateSafeboxResponse>> updateAccount(CreateSafeboxBody body)
    {
        final Subject<Result<CreateSafeboxResponse>> subject = new Subject<>(true);
        // The request is built by getContacts. On success, loadingSubject receives true before the
        // result is forwarded, so observeLoading listeners are signalled even if the caller
        // ignores the result.
        Operation<CreateSafeboxResponse> operation = apiClient.getContacts(body);
        operation.getResultPublisher().single().subscribeSilently(new Observable.SafeConsumer<Result<CreateSafeboxResponse>, SendSecureServiceImpl>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, Result<CreateSafeboxResponse> value, SendSecureServiceImpl self) {
                if (value.isSuccess()) {
                    self.loadingSubject.onNext(true);
                    self.loadingSubject.releaseValue();
                }
                subject.onNext(value);
            }
        });
        operation.start();
        return subject;
    }

    @Override
    public Observable<Result<LinkResult>> getPackage(String packageId)
    {
        // Asks for the package with a fixed comma-separated list of sections and the translator's
        // current locale.
        Operation<LinkResult> operation = apiClient.getDocumentLink(packageId,
                "security_options,messages,download_activity,event_history,participants",
                localeProvider.getLocale());
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<DatedStatus>> getPackageDetails(String packageId, ExpirationPolicy expirationPolicy)
    {
        Operation<DatedStatus> operation = apiClient.getDocumentVersion(packageId, expirationPolicy);
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<MessageResponse>> createPackage(String packageId, MessageDraft message)
    {
        // Only the document GUIDs of the draft's attachments are sent; no attachments yields an
        // empty id list rather than a null one.
        List<String> attachments = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(message.getAttachments())) {
            for (MessageDraft.Attachment attachment : message.getAttachments()) {
                attachments.add(attachment.getDocumentGuid());
            }
        }

        // Consent is always sent as the string "true". The key from tokenStore is used as is,
        // without the null check that updateDeliveryOptions applies.
        NewMessageBodyImpl.SafeboxImpl safebox = NewMessageBodyImpl.SafeboxImpl.newBuilder()
            .withMessage(message.getMessage())
            .withDocumentIds(attachments)
            .withConsent("true")
            .withPublicEncryptionKey(tokenStore.getKey(packageId))
            .build();

        NewMessageBodyImpl body = NewMessageBodyImpl.newBuilder()
            .withSafebox(safebox)
            .build();

        Operation<MessageResponse> operation = apiClient.getMembers(packageId, body);
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<Participant>> updateDeliveryOptions(String packageId, Participant participant)
    {

        ParticipantBodyImpl body = ParticipantBodyImpl.builder()
                .participant(participant).build();

        // The key is attached only when tokenStore has one for this package; otherwise the body's
        // key stays unset. participant must be non-null because its id is read for the request.
        if(tokenStore.getKey(packageId) != null)
        {
            body.setPublicEncryptionKey(tokenStore.getKey(packageId));
        }
        Operation<Participant> operation = apiClient.updateTransfer(packageId, participant.getId(), body);
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<LinkResult>> getPackageByPermalink(final String packageId, final String email)
    {
        final Subject<Result<LinkResult>> subject = new Subject<>(true);
        // The request carries the package's stored key. A successful result must hold a
        // LinkResult, whose safebox resolveLinkResult then checks; failures are forwarded as they
        // are.
        Operation<LinkResult> operation = apiClient.getDocumentByName(packageId, tokenStore.getKey(packageId));
        operation.getResultPublisher().single().subscribeSilently(new Observable.SafeConsumer<Result<LinkResult>, SendSecureServiceImpl>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, Result<LinkResult> value, SendSecureServiceImpl self) {
                if (value.isSuccess()) {
                    self.resolveLinkResult(value, value.getResult().getSafebox(), email, subject);
                } else {
                    subject.onNext(value);
                }
            }
        });
        operation.start();
        return subject;
    }

    @Override
    public Observable<Result<SafeboxesResponse>> searchPackages(List<Safebox.SafeboxStatus> statuses, String search, int pageNumber)
    {
        // Status names are joined with commas, so two statuses named x and y become "x,y"; a null
        // list is treated as empty. Pages are fixed at 50 entries.
        List<String> listStatuses = new ArrayList<>();
        for(Safebox.SafeboxStatus status : CollectionUtils.nullToEmpty(statuses)) {
            listStatuses.add(status.getName());
        }

        String stringStatuses = StringUtils.join(listStatuses, ",");

        Operation<SafeboxesResponse> operation = apiClient.getDocumentPage(stringStatuses, search, 50, pageNumber);
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Operation<DownloadResult> uploadAttachment(String packageId, String alias, String email)
    {
        // The file path for the given alias comes from keyProvider, and the started operation
        // itself is returned rather than its publisher.
        Operation<DownloadResult> operation = uploadClient.createRequest(packageId, keyProvider.getFilePath(alias), email);
        operation.start();
        return operation;
    }

    @Override
    public Observable<String> observeToken() {
        return messageSubject;
    }

    @Override
    public Observable<Result<FileResponse>> getPackageFiles(String packageId) {
        Operation<FileResponse> operation = apiClient.getDocument(packageId);
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<Participant>> updateSettings(String packageId, Participant participant) {
        ParticipantBodyImpl body = ParticipantBodyImpl.builder()
                .participant(participant).build();

        if(tokenStore.getKey(packageId) != null)
        {
            body.setPublicEncryptionKey(tokenStore.getKey(packageId));
        }
        // Same body as updateDeliveryOptions, but the request is made by getTransfer and carries
        // no participant id.
        Operation<Participant> operation = apiClient.getTransfer(packageId, body);
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<FileResponse>> getPackageHistory(String packageId, String email) {
        // Sends the stored key for the package along with the email.
        Operation<FileResponse> operation = apiClient.getFolderLink(packageId,
                email, tokenStore.getKey(packageId));
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<NewSafeboxResponse>> getUserInfo() {
        // Takes no package id and attaches no key.
        Operation<NewSafeboxResponse> operation = apiClient.getCompanyInfo();
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> getPackageMessages(String packageId) {
        // Routed through handleResult, so success also publishes packageId on observeToken; the
        // other methods built on handleResult behave the same way.
        Operation<SafeboxActionResponse> serverObservable = apiClient.deleteFolder(packageId);
        return handleResult(serverObservable, packageId);
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> getFileInfo(String packageId, String fileId) {
        Operation<SafeboxActionResponse> serverObservable = apiClient.getFolderByName(packageId, fileId);
        return handleResult(serverObservable, packageId);
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> getPackageEvents(String packageId) {
        Operation<SafeboxActionResponse> serverObservable = apiClient.deleteDocument(packageId);
        return handleResult(serverObservable, packageId);
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> getDownloadLink(String packageId, String email) {
        Operation<SafeboxActionResponse> serverObservable = apiClient.getMemberByEmail(packageId, email);
        return handleResult(serverObservable, packageId);
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> getPackageDownloads(String packageId) {
        Operation<SafeboxActionResponse> serverObservable = apiClient.getFolder(packageId);
        return handleResult(serverObservable, packageId);
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> updateMessage(String packageId, String messageId) {
        // Unlike its neighbours, this call bypasses handleResult, so success publishes nothing on
        // observeToken. The key is swapped for an empty string whenever StringUtils.isEmpty
        // reports it empty.
        String token = tokenStore.getKey(packageId);
        Operation<SafeboxActionResponse> operation = apiClient.getMemberLink(packageId,
                messageId, StringUtils.isEmpty(token) ? "" : token);
        operation.start();
        return operation.getResultPublisher();
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> getParticipants(String packageId) {
        Operation<SafeboxActionResponse> serverObservable = apiClient.getMemberList(packageId);
        return handleResult(serverObservable, packageId);
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> getEventHistory(String packageId) {
        Operation<SafeboxActionResponse> serverObservable = apiClient.deleteMember(packageId);
        return handleResult(serverObservable, packageId);
    }

    @Override
    public Observable<Result<SafeboxActionResponse>> getPackageAttachments(String packageId) {
        Operation<SafeboxActionResponse> serverObservable = apiClient.deleteTransfer(packageId);
        return handleResult(serverObservable, packageId);
    }
}
