/*
 * Declares the asynchronous calls this package exposes, and every method returns an Operation
 * typed with a model class, so callers get a handle to run or observe rather than a value. Most
 * methods take a velocityId string first. Three of them also take a bulletId and a pin, and
 * several pair an id with a request body model. The interface fixes only parameter lists and
 * result types.
 */
package com.mibenor.sendsecure.api;

import com.dralanor.scratch.core.operation.Operation;
import com.mibenor.sendsecure.model.CreateSafeboxBody;
import com.mibenor.sendsecure.model.CreateSafeboxResponse;
import com.mibenor.sendsecure.model.DatedStatus;
import com.mibenor.sendsecure.model.ExpirationPolicy;
import com.mibenor.sendsecure.model.FileResponse;
import com.mibenor.sendsecure.model.LinkResult;
import com.mibenor.sendsecure.model.MessageResponse;
import com.mibenor.sendsecure.model.NewDocumentBody;
import com.mibenor.sendsecure.model.NewDocumentResponse;
import com.mibenor.sendsecure.model.NewMessageBody;
import com.mibenor.sendsecure.model.NewSafeboxResponse;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.ParticipantBody;
import com.mibenor.sendsecure.model.SafeboxActionResponse;
import com.mibenor.sendsecure.model.SafeboxesResponse;

public interface SendSecureApiService {
    Operation<NewSafeboxResponse> getCompanyInfo();

    Operation<CreateSafeboxResponse> getContacts(CreateSafeboxBody body);

    Operation<FileResponse> getDocument(String documentId);

    Operation<DatedStatus> getDocumentVersion(String safeboxId, ExpirationPolicy body);

    Operation<NewDocumentResponse> getFolderItems(String folderId, NewDocumentBody body);

    Operation<MessageResponse> getMembers(String memberId, NewMessageBody memebody);

    Operation<Participant> getTransfer(String velocityId, ParticipantBody memebody);

    Operation<LinkResult> getDocumentByName(String velocityId, String documentName);

    /**
     * pageSize and pageCount are plain ints, and nothing in this signature limits their range.
     */
    Operation<SafeboxesResponse> getDocumentPage(String velocityId, String documentId, int pageSize, int pageCount);

    /**
     * updateTransfer uses the same ParticipantBody and Participant result as getTransfer but also
     * takes a transferId after velocityId.
     */
    Operation<Participant> updateTransfer(String velocityId, String transferId, ParticipantBody body);

    Operation<LinkResult> getDocumentLink(String velocityId, String bulletId, String pin);

    Operation<SafeboxActionResponse> getFolder(String velocityId);

    Operation<SafeboxActionResponse> getFolderByName(String velocityId, String folderName);

    Operation<FileResponse> getFolderLink(String velocityId, String bulletId, String pin);

    Operation<SafeboxActionResponse> getMemberList(String velocityId);

    Operation<SafeboxActionResponse> getMemberByEmail(String velocityId, String email);

    Operation<SafeboxActionResponse> getMemberLink(String velocityId, String bulletId, String pin);

    /**
     * The four delete methods share one shape: only a velocityId goes in, and the result is a
     * SafeboxActionResponse, the same type returned by getFolder and the member lookups.
     */
    Operation<SafeboxActionResponse> deleteFolder(String velocityId);

    Operation<SafeboxActionResponse> deleteDocument(String velocityId);

    Operation<SafeboxActionResponse> deleteMember(String velocityId);

    Operation<SafeboxActionResponse> deleteTransfer(String velocityId);
}
