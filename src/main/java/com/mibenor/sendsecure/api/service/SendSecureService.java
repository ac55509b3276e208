/*
 * Declares the operations the SendSecure layer offers callers. Most return an Observable of Result
 * that delivers the server's response to one request. Two expose long-lived streams:
 * observeLoading and observeToken. uploadAttachment hands back the Operation itself. In
 * SendSecureServiceImpl every request is already started before it is returned, so callers only
 * subscribe.
 */
package com.mibenor.sendsecure.api.service;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.download.DownloadResult;
import com.mibenor.sendsecure.model.CreateSafeboxBody;
import com.mibenor.sendsecure.model.CreateSafeboxResponse;
import com.mibenor.sendsecure.model.DatedStatus;
import com.mibenor.sendsecure.model.ExpirationPolicy;
import com.mibenor.sendsecure.model.FileResponse;
import com.mibenor.sendsecure.model.LinkResult;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.model.MessageResponse;
import com.mibenor.sendsecure.model.NewSafeboxResponse;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxActionResponse;
import com.mibenor.sendsecure.model.SafeboxesResponse;

import java.util.List;

public interface SendSecureService
{
    /**
     * Stream that SendSecureServiceImpl feeds with true after each successful updateAccount call.
     */
    Observable<Boolean> observeLoading();

    Observable<Result<CreateSafeboxResponse>> updateAccount(CreateSafeboxBody body);

    Observable<Result<LinkResult>> getPackage(String packageId);

    Observable<Result<DatedStatus>> getPackageDetails(String packageId, ExpirationPolicy expirationPolicy);

    Observable<Result<MessageResponse>> createPackage(String packageId, MessageDraft message);

    Observable<Result<Participant>> updateDeliveryOptions(String packageId, Participant participant);

    Observable<Result<LinkResult>> getPackageByPermalink(String packageId, String email);

    /**
     * pageNumber selects the page; the implementation requests pages of 50 entries and sends the
     * statuses as a comma-joined list of names.
     */
    Observable<Result<SafeboxesResponse>> searchPackages(List<Safebox.SafeboxStatus> statuses, String search, int pageNumber);

    /**
     * Unlike the other calls, this returns the Operation rather than its result publisher, so the
     * caller holds the running operation itself.
     */
    Operation<DownloadResult> uploadAttachment(String packageId, String alias, String email);

    /**
     * Stream of package ids that SendSecureServiceImpl publishes whenever a call routed through
     * its handleResult succeeds.
     */
    Observable<String> observeToken();

    Observable<Result<FileResponse>> getPackageFiles(String packageId);

    Observable<Result<Participant>> updateSettings(String packageId, Participant participant);

    Observable<Result<FileResponse>> getPackageHistory(String packageId, String email);

    Observable<Result<NewSafeboxResponse>> getUserInfo();

    Observable<Result<SafeboxActionResponse>> getPackageMessages(String packageId);

    Observable<Result<SafeboxActionResponse>> getFileInfo(String packageId, String fileId);

    Observable<Result<SafeboxActionResponse>> getPackageEvents(String packageId);

    Observable<Result<SafeboxActionResponse>> getDownloadLink(String packageId, String email);

    Observable<Result<SafeboxActionResponse>> getPackageDownloads(String packageId);

    Observable<Result<SafeboxActionResponse>> updateMessage(String packageId, String messageId);

    Observable<Result<SafeboxActionResponse>> getParticipants(String packageId);

    Observable<Result<SafeboxActionResponse>> getEventHistory(String packageId);

    Observable<Result<SafeboxActionResponse>> getPackageAttachments(String packageId);
}
