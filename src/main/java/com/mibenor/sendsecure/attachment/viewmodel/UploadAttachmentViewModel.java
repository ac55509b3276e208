/*
 * Sets up one attachment row from a draft attachment and keeps its controls in step with the
 * upload. The constructor injects the draft store, applies an initial state from the attachment's
 * failed flag, then subscribes to cancel presses, remove presses and upload progress. Presses
 * become onCancel or onRemove calls carrying the attachment's uuid. Progress updates switch
 * between the progress-and-cancel pair and the remove button. All three subscriptions share one
 * queue, which dispose() cancels.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ProgressViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.safebox.text.FileValidation;

/**
 * Represents the state of an attachment.
 * This implementation contains additional logic to handle canceling or removing attachments and to track the upload progress.
 */
public class UploadAttachmentViewModel extends AttachmentViewModel {

    /**
     * Implemented by ManageAttachmentsViewModelImpl; each method receives the attachment's uuid,
     * not the attachmentId given to the constructor.
     */
    public interface AttachmentActionListener {

        void onRemove(String uuid);

        void onCancel(String uuid);
    }

    DraftStore uploadService;
    private TaskQueue subscriptions = new TaskQueue();
    /**
     * Used only as the first key of the progress lookup, alongside the attachment's uuid.
     */
    private String attachmentId;
    private MessageDraft.Attachment attachment;

    /**
     * The four control objects are created once and kept; later updates toggle their hidden flags
     * and progress rather than replacing them.
     */
    private ImageViewModelCopy failedIcon = ViewModelFactory.createImage(Icon.SAFEBOX_ATTACHMENT_FAILED_ICON);
    private ObservableButtonViewModel removeIcon = ViewModelFactory.createButton(Icon.REMOVE_ATTACHMENT_ICON);
    private ObservableButtonViewModel cancelIcon = ViewModelFactory.createButton(Icon.CANCEL_ATTACHMENT_ICON);
    private ProgressViewModelCopy progressIndicator = ViewModelFactory.createCounter();

    private final AttachmentActionListener listener;

    public UploadAttachmentViewModel(String attachmentId, MessageDraft.Attachment attachment, AttachmentActionListener listener) {
        this.attachmentId = attachmentId;
        this.listener = listener;
        this.attachment = attachment;

        // Injection must come before bindObservers, which subscribes through uploadService.
        AppScope.init().inject(this);
        applyInitialState();
        bindObservers();
    }

    private void applyInitialState() {
        // Progress and cancel start hidden whatever the state, and remove and the failure icon
        // show only for a failed attachment. A failed attachment shows remove and the
        // failed-upload text as its detail. An attachment that has not failed hides both and shows
        // its formatted size instead.
        progressIndicator.setHidden(true);
        cancelIcon.setHidden(true);
        removeIcon.setHidden(!attachment.isFailed());
        failedIcon.setHidden(!attachment.isFailed());
        setDetailLabel(ViewModelFactory.createLabel(!attachment.isFailed() ? FileValidation.formatSize(attachment.getSize()) : StringResources.getString(StringKey.ERROR_ATTACHMENT_FAILED)));

        // Each setter publishes a change event because the model starts with all fields null.
        setErrorImage(failedIcon);
        setRemoveButton(removeIcon);
        setCancelButton(cancelIcon);
        setUploadProgress(progressIndicator);
        setFileName(ViewModelFactory.createLabel(attachment.getFileName()));
        setIsError(attachment.isFailed());
    }

    private void bindObservers() {
        cancelIcon.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, UploadAttachmentViewModel>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean success, UploadAttachmentViewModel parent) {
                // A null listener is tolerated; the press is then ignored.
                if (parent.listener != null) {
                    parent.listener.onCancel(parent.attachment.getUuid());
                }
            }
        }, SessionProvider.getSession());

        removeIcon.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, UploadAttachmentViewModel>(subscriptions, this) {
            @Override
            public void deliverTo(Boolean success, UploadAttachmentViewModel parent) {
                if (parent.listener != null) {
                    parent.listener.onRemove(parent.attachment.getUuid());
                }
            }
        }, SessionProvider.getSession());

        uploadService.getUploadProgress(attachmentId, attachment.getUuid()).subscribeWithScheduler(new ParentedHandler<Integer, UploadAttachmentViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(Integer progress, UploadAttachmentViewModel parent) {
                // Updates equal to UNKNOWN_PROGRESS are ignored, which leaves the controls as they
                // were.
                if (!DraftStore.UNKNOWN_PROGRESS.equals(progress)) {
                    // The failed flag is checked on each update; when it is set, the row forces
                    // the remove-only layout whatever progress value arrives.
                    if (parent.attachment.isFailed()) {
                        parent.progressIndicator.setHidden(true);
                        parent.cancelIcon.setHidden(true);
                        parent.removeIcon.setHidden(false);
                    } else {
                        // Completion means 100 or above. At 40, progress and cancel show and
                        // remove is hidden; at 100, both are hidden and remove shows.
                        boolean complete = progress >= 100;

                        parent.progressIndicator.setProgress(progress);
                        parent.progressIndicator.setHidden(complete);
                        parent.cancelIcon.setHidden(complete);
                        parent.removeIcon.setHidden(!complete);
                    }
                }
            }
        }, SessionProvider.getSession());
    }

    @Override
    public void dispose() {
        super.dispose();
        // Cancels all three handlers after the base no-op dispose, so presses and progress no
        // longer reach this row or its listener.
        subscriptions.cancel();
    }
}
