/*
 * Edits the attachment list of a stored message draft through five static read-modify-save
 * operations that all hold one shared lock. Each operation loads the draft by its UUID, builds a
 * new attachment list from a copy, sets it on the draft (which it casts to MessageDraftImpl), and
 * saves the draft back under the same UUID. Attachments are matched by UUID.
 */
package com.mibenor.sendsecure.safebox.text;

import com.dralanor.scratch.core.CollectionUtils;
import com.mibenor.sendsecure.model.AttachmentUploadHandle;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.model.MessageDraftImpl;
import com.mibenor.sendsecure.draft.DraftStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntryListEditor
{
    /**
     * A single lock guards every method, so no two draft edits made through this class interleave
     * their load and save steps, even for different drafts.
     */
    private static final Object LOCK = new Object();

    /**
     * Runs only when the upload response carries a temporary document GUID; otherwise the draft is
     * left untouched. The draft's attachment list is copied directly here, so it must be non-null.
     */
    public static void addEntry(final DraftStore draftStore, final AttachmentUploadHandle attachmentUploadHandle, final FileUpload uploadingFile, final String draftUuid)
    {
        synchronized (LOCK)
        {
            MessageDraft draft = draftStore.getDraft(draftUuid);

            if (attachmentUploadHandle.getResponse() != null
                    && attachmentUploadHandle.getResponse().getTemporaryDocument() != null
                    && attachmentUploadHandle.getResponse().getTemporaryDocument().getDocumentGuid() != null)
            {
                List<MessageDraft.Attachment> attachments = new ArrayList<>(draft.getAttachments());
                Iterator<MessageDraft.Attachment> iterator = attachments.iterator();
                while (iterator.hasNext())
                {
                    MessageDraft.Attachment attachment = iterator.next();

                    // Every entry with the uploaded file's UUID is removed, so the replacement
                    // built below appears exactly once and moves to the end of the list.
                    if (attachment.getUuid().equals(uploadingFile.getUuid()))
                    {
                        iterator.remove();
                    }
                }

                // Unlike appendEntry, this entry carries the server document GUID taken from the
                // upload response.
                MessageDraftImpl.AttachmentImpl attachmentImpl = new MessageDraftImpl.AttachmentImpl.Builder()
                        .withFileName(uploadingFile.getName())
                        .withSize(uploadingFile.getSize())
                        .withUuid(uploadingFile.getUuid())
                        .withDocumentGuid(attachmentUploadHandle.getResponse().getTemporaryDocument().getDocumentGuid())
                        .build();

                attachments.add(attachmentImpl);

                ((MessageDraftImpl) draft).setAttachments(attachments);
                draftStore.saveDraft(draft, draftUuid);
            }
        }
    }

    public static void appendEntry(DraftStore draftStore, FileUpload fileToAppend, String draftUuid)
    {
        synchronized (LOCK)
        {
            MessageDraft draft = draftStore.getDraft(draftUuid);
            // Starts from an empty list so that a draft whose attachments are null or empty still
            // gets a list holding just the new entry.
            List<MessageDraft.Attachment> attachments = new ArrayList<>();

            if (CollectionUtils.isNotEmpty(draft.getAttachments()))
            {
                attachments = new ArrayList<>(draft.getAttachments());
            }

            // The appended entry has no document GUID yet; it only records the file's name, size
            // and UUID.
            MessageDraftImpl.AttachmentImpl fileToAppendImpl = new MessageDraftImpl.AttachmentImpl.Builder()
                    .withFileName(fileToAppend.getName())
                    .withSize(fileToAppend.getSize())
                    .withUuid(fileToAppend.getUuid())
                    .build();

            attachments.add(fileToAppendImpl);
            ((MessageDraftImpl) draft).setAttachments(attachments);
            draftStore.saveDraft(draft, draftUuid);
        }
    }

    /**
     * Does nothing, not even a save, when the draft has no attachments. When a match is found, it
     * is rebuilt with the failed flag set and moved to the end of the list.
     */
    public static void promoteEntry(DraftStore draftStore, String draftUuid, String fileUuidToPromote)
    {
        synchronized (LOCK)
        {
            MessageDraft draft = draftStore.getDraft(draftUuid);
            if (CollectionUtils.isNotEmpty(draft.getAttachments()))
            {
                List<MessageDraft.Attachment> attachments = new ArrayList<>(draft.getAttachments());
                MessageDraft.Attachment matchedAttachment = null;

                Iterator<MessageDraft.Attachment> iterator = attachments.iterator();
                while(iterator.hasNext())
                {
                    MessageDraft.Attachment attachment = iterator.next();

                    if(attachment.getUuid().equals(fileUuidToPromote))
                    {
                        iterator.remove();
                        // If several entries share the UUID, all are removed and the last one seen
                        // is the one re-added.
                        matchedAttachment = attachment;
                    }
                }

                if(matchedAttachment != null)
                {
                    MessageDraftImpl.AttachmentImpl fileToPromote = new MessageDraftImpl.AttachmentImpl.Builder()
                            .withFileName(matchedAttachment.getFileName())
                            .withSize(matchedAttachment.getSize())
                            .withUuid(matchedAttachment.getUuid())
                            .withDocumentGuid(matchedAttachment.getDocumentGuid())
                            .withFailed(true)
                            .build();

                    attachments.add(fileToPromote);
                }

                ((MessageDraftImpl) draft).setAttachments(attachments);
                draftStore.saveDraft(draft, draftUuid);
            }
        }
    }

    public static void removeEntry(DraftStore draftStore, String draftUuid, String fileUuidToRemove)
    {
        synchronized (LOCK)
        {
            MessageDraft draft = draftStore.getDraft(draftUuid);
            if (CollectionUtils.isNotEmpty(draft.getAttachments()))
            {
                // Rebuilds the list without every entry whose UUID matches; if nothing matches,
                // the same entries are saved again. A draft with no attachments is not saved.
                List<MessageDraft.Attachment> attachments = new ArrayList<>();
                for (MessageDraft.Attachment attachment : draft.getAttachments())
                {
                    if (!attachment.getUuid().equals(fileUuidToRemove))
                    {
                        attachments.add(attachment);
                    }
                }

                ((MessageDraftImpl) draft).setAttachments(attachments);
                draftStore.saveDraft(draft, draftUuid);
            }
        }
    }

    public static void removeEntryAfterUpdate(DraftStore draftStore, String draftUuid, String fileUuidToRemove)
    {
        synchronized (LOCK)
        {
            // The draft is read before cancelUpload is called, and the list saved below is built
            // from that earlier read.
            MessageDraft draft = draftStore.getDraft(draftUuid);

            draftStore.cancelUpload(draftUuid, fileUuidToRemove);

            if (CollectionUtils.isNotEmpty(draft.getAttachments()))
            {
                List<MessageDraft.Attachment> attachments = new ArrayList<>();
                for (MessageDraft.Attachment attachment : draft.getAttachments())
                {
                    if (!attachment.getUuid().equals(fileUuidToRemove))
                    {
                        attachments.add(attachment);
                    }
                }

                ((MessageDraftImpl) draft).setAttachments(attachments);
                draftStore.saveDraft(draft, draftUuid);
            }
        }
    }
}
