/*
 * Drives the attachment management screen for one draft identified by attachmentGroupId. The
 * constructor injects dependencies, wires the add button to the navigator, sets the fixed title,
 * button and placeholder, then builds one upload row per draft attachment. Each accepted upload,
 * removal or cancel first changes the draft through DraftStore and then rebuilds all rows from it.
 * Rows report remove and cancel presses back through the AttachmentActionListener callbacks.
 * dispose() disposes every row and cancels this model's own subscriptions.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.AttachmentUploadHandle;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.safebox.text.EntryListEditor;
import com.mibenor.sendsecure.safebox.text.FileValidation;

import java.util.ArrayList;
import java.util.List;

public class ManageAttachmentsViewModelImpl extends ManageAttachmentsViewModel implements UploadAttachmentViewModel.AttachmentActionListener {

    /**
     * Set by ManageAttachmentsViewModelInjector together with the three fields below; it is read
     * by refreshAttachments and by every edit.
     */
    DraftStore uploadService;
    ErrorView errorNotifier;
    SafeboxRepository fileValidator;
    Translator resources;

    /**
     * Holds the add-button and upload-result handlers so dispose() can cancel them together.
     */
    private TaskQueue subscriptions = new TaskQueue();
    /**
     * Field initializers run before the constructor body, so these three views already exist when
     * bindAddButton and bindViews use them.
     */
    private LabelViewModelCopy titleLabel = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_MANAGE_ATTACHMENTS_TITLE));
    private ObservableButtonViewModel addButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_ADD_ATTACHMENT), Icon.ATTACHMENT_ICON);
	private EmptyListViewModel placeholder = ViewModelFactory.createIconItem(StringResources.getString(StringKey.SAFEBOX_NO_ATTACHMENT), Icon.ATTACHMENT_EMPTY_PLACEHOLDER);
	private final String attachmentGroupId;
	private ManageAttachmentsNavigator navigator;

	public ManageAttachmentsViewModelImpl(ManageAttachmentsNavigator navigator, String attachmentGroupId) {
        this.navigator = navigator;
        this.attachmentGroupId = attachmentGroupId;

        // Injection must precede bindViews, because refreshAttachments reads uploadService to load
        // the draft.
        AppScope.init().inject(this);
		bindAddButton();
		bindViews();
	}

    private void bindViews() {
		setTitle(titleLabel);
        setAddAttachmentButton(addButton);
        setEmptyPlaceholder(placeholder);
        refreshAttachments();
    }

    private void bindAddButton() {
		// The handler receives this model as its parent and reaches the navigator through it,
		// rather than through the enclosing instance.
		addButton.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, ManageAttachmentsViewModelImpl>(subscriptions, this) {
			@Override
			public void deliverTo(Boolean b, ManageAttachmentsViewModelImpl viewModel) {
				// The pressed value is ignored; any emission opens the add-attachment flow.
				viewModel.navigator.onAddAttachment();
			}
		}, SessionProvider.getSession());
	}

    private void refreshAttachments() {
        // Rebuilds every row from scratch out of the stored draft; an empty attachment list yields
        // no rows and shows the placeholder.
        MessageDraft attachmentSet = getAttachmentSet();
        List<BaseAttachmentViewModel> attachments = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(attachmentSet.getAttachments())) {
            for(MessageDraft.Attachment attachment : attachmentSet.getAttachments()) {
                // Each row gets the group id as its attachmentId argument and this model as its
                // listener, so its presses come back to onRemove and onCancel.
                attachments.add(ComponentFactory.createUploadAttachmentViewModel(attachmentGroupId, attachment, this));
            }
        }

        setAttachments(attachments);
		// The placeholder is hidden exactly when at least one row exists. It is the same object
		// set once in bindViews, so only its hidden flag changes here.
		placeholder.setHidden(CollectionUtils.isNotEmpty(attachments));
    }

    @Override
	public void onRemove(String attachmentId) {
		// The draft is changed first and the rows are then rebuilt from it, so the removed row
		// disappears from the list.
		EntryListEditor.removeEntry(uploadService, attachmentGroupId, attachmentId);
        refreshAttachments();
    }

    @Override
    public void onCancel(String attachmentId) {
        // Cancel goes through removeEntryAfterUpdate instead of removeEntry; the list is then
        // rebuilt the same way.
        EntryListEditor.removeEntryAfterUpdate(uploadService, attachmentGroupId, attachmentId);

        refreshAttachments();
    }

    @Override
    public void uploadFile(final FileUpload file) {
        // Both checks must pass. For example, a file with an allowed extension but an oversized
        // size goes to the else branch.
        if (FileValidation.isFileAllowed(fileValidator, file) && FileValidation.isFileSizeAllowed(fileValidator, file)) {
            // The entry is appended and the list refreshed before sending, so the new row exists
            // and has subscribed to its progress when the upload starts.
            EntryListEditor.appendEntry(uploadService, file, attachmentGroupId);

            refreshAttachments();

            uploadService.send(file, attachmentGroupId).subscribe(new ParentedHandler<Result<AttachmentUploadHandle>, ManageAttachmentsViewModelImpl>(subscriptions, this) {
                @Override
                protected void deliverTo(Result<AttachmentUploadHandle> result, ManageAttachmentsViewModelImpl parent) {
                    // Only failures are handled here: the error is shown for this file and the
                    // rows are rebuilt from the draft. A successful result needs no action in this
                    // handler.
                    if (!result.isSuccess()) {
                        parent.errorNotifier.showError(parent.navigator, result.getErrors(), StringKey.ERROR_UPLOAD_FAILED, file);
                        parent.refreshAttachments();
                    }
                }
            }, SessionProvider.getSession());
        } else {
            // Size is checked again to pick the message. If the size passes, the extension must
            // have failed. Otherwise the too-large message names the file, so a file failing both
            // checks gets the size message.
            String message = FileValidation.isFileSizeAllowed(fileValidator, file) ? resources.translate(StringKey.ERROR_ATTACHMENT_INVALID_EXTENSION) :
                    resources.translate(StringKey.ERROR_FILE_TOO_LARGE, file.getName());
            errorNotifier.showError(navigator, null, message);
        }
    }

    @Override
	public void dispose() {
		super.dispose();
        // Rows are disposed before this model's own handlers are cancelled; each row cancels its
        // own progress and button subscriptions.
        if (CollectionUtils.isNotEmpty(getAttachments())) {
            for (BaseAttachmentViewModel attachment : getAttachments()) {
                attachment.dispose();
            }
        }
		subscriptions.cancel();
	}

	public MessageDraft getAttachmentSet() {
        // Reads the draft afresh on each call, and refreshAttachments calls it on every rebuild.
        return uploadService.getDraft(attachmentGroupId);
    }
}
