package com.mibenor.sendsecure.api;

import com.dralanor.scratch.core.operation.m;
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

/**
 * Every method returns an operation that the caller must run to get the result.
 */
public interface SendSecureApiService {
    m<NewSafeboxResponse> getCompanyInfo();

    m<CreateSafeboxResponse> getContacts(CreateSafeboxBody body);

    m<FileResponse> getDocument(String documentId);

    m<DatedStatus> getDocumentVersion(String safeboxId, ExpirationPolicy body);

    m<NewDocumentResponse> getFolderItems(String folderId, NewDocumentBody body);

    m<MessageResponse> getMembers(String memberId, NewMessageBody memebody);

    m<Participant> getTransfer(String velocityId, ParticipantBody memebody);

    m<LinkResult> getDocumentByName(String velocityId, String documentName);

    /**
     * pageSize and pageCount are passed on as given and are not checked here.
     */
    m<SafeboxesResponse> getDocumentPage(String velocityId, String documentId, int pageSize, int pageCount);

    m<Participant> updateTransfer(String velocityId, String transferId, ParticipantBody body);

    /**
     * The pin is passed together with the id, so both must match for the same item.
     */
    m<LinkResult> getDocumentLink(String velocityId, String bulletId, String pin);

    m<SafeboxActionResponse> getFolder(String velocityId);

    m<SafeboxActionResponse> getFolderByName(String velocityId, String folderName);

    m<FileResponse> getFolderLink(String velocityId, String bulletId, String pin);

    m<SafeboxActionResponse> getMemberList(String velocityId);

    m<SafeboxActionResponse> getMemberByEmail(String velocityId, String email);

    m<SafeboxActionResponse> getMemberLink(String velocityId, String bulletId, String pin);

    /**
     * The delete methods take only an id, so the id alone decides what is removed.
     */
    m<SafeboxActionResponse> deleteFolder(String velocityId);

    m<SafeboxActionResponse> deleteDocument(String velocityId);

    m<SafeboxActionResponse> deleteMember(String velocityId);

    m<SafeboxActionResponse> deleteTransfer(String velocityId);
}
