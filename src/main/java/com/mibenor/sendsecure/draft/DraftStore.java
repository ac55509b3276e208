/*
 * Contract for a message-draft store: drafts are keyed by a draft id, file uploads belong to a
 * draft and are identified by a per-file uuid, and upload progress, pending state and file counts
 * are exposed as observable streams.
 */
package com.mibenor.sendsecure.draft;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.model.AttachmentUploadHandle;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.MessageDraft;

public interface DraftStore {
    /**
     * The implementation reports this value for a file whose upload failed or which has no
     * progress entry.
     */
    Integer UNKNOWN_PROGRESS = -1;

    Observable<Result<AttachmentUploadHandle>> send(FileUpload file, final String draftId);

    MessageDraft getDraft(final String draftId);

    void saveDraft(MessageDraft draft, final String draftId);

    void cancelUpload(final String draftId, String uuid);

    Observable<Integer> getUploadProgress(final String draftId, final String uuid);

    void deleteDraft(final String draftId);

    Observable<Boolean> hasPendingAttachments(final String draftId);

    Observable<Integer> getUploadedCount(final String draftId);

    Observable<Integer> getTotalCount(final String draftId);
}
