/*
 * Draft view model bound to one stored draft, identified by draftId. On construction it injects
 * its services and loads the draft once into the compose field and counts. It then subscribes to
 * the store's per-draft counts and pending flag, and to edits of the compose field, writing each
 * edit back into the stored draft. addAttachment validates a file before uploading it, and growth
 * or shrinkage of the attachment list is republished as ADDED or REMOVED events. Every
 * subscription is tied to disposables, so dispose() ends them.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.Result;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.core.presentation.safebox.draft.AttachmentListEvents;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.AttachmentUploadHandle;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.model.MessageDraftImpl;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.safebox.text.EntryListEditor;
import com.mibenor.sendsecure.safebox.text.FileValidation;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

public class SafeBoxMessageDraftViewModel extends MessageDraftViewModel {

	DraftStore attachmentService;
	ErrorView errorNotifier;
	SafeboxRepository attachmentLoader;
	Translator localizer;

	private final String draftId;
	private EventListener draftContext;
	private final ObservableTextFieldViewModel placeholderField;

	public SafeBoxMessageDraftViewModel(EventListener draftContext, String draftId) {
		super();
		placeholderField = ViewModelFactory.createTextField(StringResources.getString(StringKey.SAFEBOX_COMPOSE_PLACEHOLDER));
		this.draftId = draftId;
		this.draftContext = draftContext;
		// Fills the package-private service fields; the constructor steps after it read them, so
		// it must run first.
		AppScope.init().inject(this);

		attachmentLoader.refresh();
		// The one-off load runs before the subscriptions, so the failed-inclusive count is already
		// set when the first total-count delivery compares against it.
		updateDraftState();
		observeDraftChanges();
	}

	private void saveAttachments(MessageDraft draft) {
		attachmentService.saveDraft(draft, draftId);
	}

	private void updateDraftState() {
		MessageDraft draft = getDraft();

		if (StringUtils.isNotEmpty(draft.getMessage())) {
			placeholderField.setText(draft.getMessage());
		}
		this.setComposeTextField(placeholderField);

		// For example, three attachments with one failed set the failed-inclusive count to 3 and
		// the count to 2; with no attachments, both are set to 0.
		if (CollectionUtils.isNotEmpty(draft.getAttachments())) {
			int completeCount = 0;
			for(MessageDraft.Attachment attachment : draft.getAttachments()) {
				if(!attachment.isFailed()) completeCount++;
			}
			this.setAttachmentsIncludingFailedCount(draft.getAttachments().size());
			this.setAttachmentsCount(completeCount);
		} else {
			this.setAttachmentsCount(0);
			this.setAttachmentsIncludingFailedCount(0);
		}
	}

	private void observeDraftChanges() {
		// Each handler is registered in disposables with this object as its parent and is
		// delivered on the session scheduler.
		attachmentService.getUploadedCount(draftId).subscribeWithScheduler(new ParentedHandler<Integer, SafeBoxMessageDraftViewModel>(disposables, this) {
			@Override
			protected void deliverTo(Integer integer, SafeBoxMessageDraftViewModel parent) {
				parent.setAttachmentsCount(integer);
			}
		}, SessionProvider.getSession());
		attachmentService.getTotalCount(draftId).subscribeWithScheduler(new ParentedHandler<Integer, SafeBoxMessageDraftViewModel>(disposables, this) {
			@Override
			protected void deliverTo(Integer integer, SafeBoxMessageDraftViewModel parent) {
				// Read before the setter overwrites it: a rise from 2 to 3 emits ADDED, a drop
				// from 3 to 1 emits REMOVED, and a null on either side or an unchanged total emits
				// nothing.
				Integer before = parent.getAttachmentsIncludingFailedCount();
				parent.setAttachmentsIncludingFailedCount(integer);
				if (before != null && integer != null && !before.equals(integer)) {
					parent.attachmentEvents.onNext(new ModelWithListeners<BaseAttachmentViewModel>(null, integer > before ? AttachmentListEvents.ADDED : AttachmentListEvents.REMOVED));
				}
			}
		}, SessionProvider.getSession());
		attachmentService.hasPendingAttachments(draftId).subscribeWithScheduler(new ParentedHandler<Boolean, SafeBoxMessageDraftViewModel>(disposables, this) {
			@Override
			protected void deliverTo(Boolean aBoolean, SafeBoxMessageDraftViewModel parent) {
				parent.setHasAttachmentsUploading(aBoolean);
			}
		}, SessionProvider.getSession());
		placeholderField.textChanges.subscribeWithScheduler(new ParentedHandler<String, SafeBoxMessageDraftViewModel>(disposables, this) {
			@Override
			public void deliverTo(String placeholder, SafeBoxMessageDraftViewModel parent) {
				// The draft is refetched on each edit and must be a MessageDraftImpl for the cast
				// to succeed; the saved draft carries the new text.
				MessageDraft draft = getDraft();
				((MessageDraftImpl) draft).setMessage(placeholder);
				parent.saveAttachments(draft);
			}
		}, SessionProvider.getSession());
	}

	public void addAttachment(final FileUpload attachment) {
		// A file that passes is first appended to the draft's entry list and then uploaded; a
		// failed upload result is reported through errorNotifier against draftContext.
		if (FileValidation.isFileAllowed(attachmentLoader , attachment)
				&& FileValidation.isFileSizeAllowed(attachmentLoader , attachment)) {
			EntryListEditor.appendEntry(attachmentService, attachment,draftId);
			attachmentService.send(attachment, draftId).subscribe(new ParentedHandler<Result<AttachmentUploadHandle>, SafeBoxMessageDraftViewModel>(disposables, this) {
				@Override
				protected void deliverTo(Result<AttachmentUploadHandle> uploadResult, SafeBoxMessageDraftViewModel parent) {
					if (!uploadResult.isSuccess()) {
						parent.errorNotifier.showError(parent.draftContext, uploadResult.getErrors(), StringKey.ERROR_UPLOAD_FAILED, attachment);
					}
				}
			}, SessionProvider.getSession());
		} else {
			// Picks the message by size: a file within the size limit must have failed the type
			// check, so it gets the extension error; an oversized file gets the size error with
			// its name, even when its type is also rejected.
			String errorMessage = FileValidation.isFileSizeAllowed(attachmentLoader , attachment) ? localizer.translate(StringKey.ERROR_ATTACHMENT_INVALID_EXTENSION) :
					localizer.translate(StringKey.ERROR_FILE_TOO_LARGE, attachment.getName());
			errorNotifier.showError(draftContext, null, errorMessage);
		}
	}

	@Override
	public void setPlaceholder(String placeholder) {
		super.setPlaceholder(placeholder);
		// A null or empty placeholder leaves the field's current placeholder text unchanged.
		if (StringUtils.isNotEmpty(placeholder)) {
			placeholderField.setPlaceholderText(StringResources.getString(StringKey.SAFEBOX_COMPOSE_PLACEHOLDER_ALIAS, placeholder));
		}
	}

	/**
	 * Instance field initializers run before the constructor body, so this exists by the time
	 * observeDraftChanges registers its handlers.
	 */
	private TaskQueue disposables = new TaskQueue();

	@Override
	public void dispose() {
		super.dispose();
		// Ends the handlers registered in disposables by observeDraftChanges and addAttachment.
		disposables.cancel();
	}

	/**
	 * Attachment list events, keyed AttachmentListEvents.ADDED or REMOVED, sent when the draft's
	 * attachment total grows or shrinks. They carry no attachment view model.
	 */
	private final Subject<Store.Snapshot<BaseAttachmentViewModel>> attachmentEvents = new Subject<>(false);

	public Observable<Store.Snapshot<BaseAttachmentViewModel>> observeAttachments() {
		return attachmentEvents;
	}

	public Subject<String> getPlaceholderObservable(){
		return placeholderField.textChanges;
	}

	public boolean isEmpty() {
		// True only when the compose text is blank and the stored draft has no attachments; failed
		// attachments still count as content.
		return StringUtils.isBlank(placeholderField.getText()) && CollectionUtils.isNullOrEmpty(getDraft().getAttachments());
	}

	public MessageDraft getDraft() {
		return attachmentService.getDraft(draftId);
	}

	public void clearDraft() {
		// The compose field is cleared before the stored draft under draftId is deleted.
		placeholderField.setText("");
		attachmentService.deleteDraft(draftId);
	}
}
