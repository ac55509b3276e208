/*
 * Runs a safebox detail screen. It loads one safebox by permalink through safeboxApi and turns the
 * returned model into a title, a header, message item view models and action buttons, which it
 * publishes through the inherited view-model setters. bindActions wires each button press and
 * dialog confirmation to a handler that shows the loading indicator and makes one service call. On
 * success the handler re-runs refreshSafebox, so the whole screen is rebuilt from fresh server
 * data; on failure it hides the indicator and passes the errors to errorHandler. Every handler is
 * parented to the shared subscriptions queue, and onStop cancels that queue along with the timer,
 * the key header and the draft.
 */
package com.mibenor.sendsecure.presentation.safebox;

import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.ListObservable;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.errors.ServerErrorCode;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.download.DownloadResult;
import com.mibenor.sendsecure.model.AddTimeBody;
import com.mibenor.sendsecure.model.DatedStatus;
import com.mibenor.sendsecure.model.ConsentGroup;
import com.mibenor.sendsecure.model.FileResponse;
import com.mibenor.sendsecure.model.LinkResult;
import com.mibenor.sendsecure.model.MessageResponse;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxActionResponse;
import com.mibenor.sendsecure.model.SafeboxMessage;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.model.TripleList;
import com.mibenor.sendsecure.model.UserAccess;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeader;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeaderViewModel;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionListener;
import com.mibenor.sendsecure.core.presentation.safebox.draft.AttachmentListEvents;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.SafeBoxMessageDraftViewModel;
import com.mibenor.sendsecure.message.viewmodel.MessageStatusListener;
import com.mibenor.sendsecure.message.viewmodel.DocumentListViewModelBase;
import com.mibenor.sendsecure.message.viewmodel.MessageViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DialogButtonsViewModel;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.files.FileCache;
import com.mibenor.sendsecure.safebox.text.EntryLookup;
import com.mibenor.sendsecure.safebox.text.ParticipantLookup;
import com.mibenor.sendsecure.safebox.text.SafeBoxStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SafeboxDetailPresenter extends SafeboxDetailViewModel
  implements DoubleEncryptionListener, MessageStatusListener {
  /**
   * Receives navigation, dialogs and messages. Some handlers check it for null before use and
   * others dereference it directly.
   */
  private SafeboxDetailView view;
  /**
   * Each ParentedHandler below registers itself here, and the positive confirm subscription is
   * enqueued here explicitly, so one cancel in onStop ends all of them.
   */
  private TaskQueue subscriptions = new TaskQueue();
  /**
   * This field and the ones down to sessionStore are filled by the injection call in the
   * constructor, so they are still null while field initializers and setUp run.
   */
  ErrorView errorHandler;
  com.dralanor.scratch.core.timer.TimerModule.TimerFactory timerProvider;
  com.dralanor.scratch.core.storage.Preferences settings;
  SendSecureService safeboxApi;
  FileCache sessionManager;
  DraftStore contactApi;
  EncryptionKeyStore passwordStore;
  AuthenticationManager sessionStore;
  /**
   * All buttons are built once when the presenter is constructed. updateButtons decides which ones
   * are visible, and applySafebox enables close and manage participants after the first load.
   */
  private final ObservableButtonViewModel overflowButton = ViewModelFactory.createButton(Icon.ACTION_OVERFLOW_BUTTON_ICON);
  private final ObservableButtonViewModel closeButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_CLOSE), Icon.SAFEBOX_CLOSE_ICON);
  private final ObservableButtonViewModel markAllReadButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_MARK_ALL_AS_READ), Icon.SAFEBOX_MARK_ALL_AS_READ_ICON);
  private final ObservableButtonViewModel markAllUnreadButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_MARK_ALL_AS_UNREAD), Icon.SAFEBOX_MARK_ALL_AS_UNREAD_ICON);
  private final ObservableButtonViewModel auditRecordButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_AUDIT_RECORD_BUTTON), Icon.SAFEBOX_AUDIT_RECORD_ICON);
  private final ObservableButtonViewModel deleteContentButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_DELETE_CONTENT_BUTTON), Icon.SAFEBOX_DELETE_CONTENT_ICON);
  private final ObservableButtonViewModel activityDetailButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_ACTIVITY_DETAIL_BUTTON), Icon.SAFEBOX_ACTIVITY_DETAIL_ICON);
  private final ObservableButtonViewModel extendDurationButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_EXTEND_DURATION), Icon.SAFEBOX_EXTEND_DURATION_ICON);
  private final ObservableButtonViewModel manageParticipantsButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANTS), Icon.SAFEBOX_MANAGE_PARTICIPANT_ICON);
  private final ObservableButtonViewModel followButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_FOLLOW), Icon.SAFEBOX_FOLLOW);
  private final ObservableButtonViewModel unfollowButton = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_UNFOLLOW), Icon.SAFEBOX_UNFOLLOW);
  private final ObservableButtonViewModel attachmentIconButton = ViewModelFactory.createButton(Icon.ATTACHMENT_ICON);
  private final ObservableButtonViewModel sendMessageButton = ViewModelFactory.createButton(Icon.SEND_MESSAGE_ICON, false);
  /**
   * Starts hidden and is shown only when updateButtons runs with status CONTENT_DELETED.
   */
  private final LabelViewModelCopy deletedPlaceholder = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_CONTENT_DELETED_PLACEHOLDER));
  /**
   * Both lists are cleared and rebuilt on every updateButtons call. A button is visible exactly
   * when it is in one of them.
   */
  private final List<ObservableButtonViewModel> primaryButtons = new ArrayList<>();
  private final List<ObservableButtonViewModel> secondaryButtons = new ArrayList<>();
  /**
   * Set once in the constructor and sent with every request this presenter makes.
   */
  private String safeboxId;
  /**
   * Null until a refresh returns a LinkResult whose safebox is non-null. A later result without a
   * safebox leaves the previous one in place.
   */
  private Safebox safebox;
  /**
   * Created in applySafebox while the key is required and no key is pending. It is reset when a
   * submitted key is rejected and disposed in onStop.
   */
  private DoubleEncryptionHeaderViewModel keyHandler;
  private DialogButtonsViewModel closeDialog;
  private DialogButtonsViewModel deleteContentDialog;
  /**
   * Shared by every send. Its message is overwritten with the matching consent entry just before
   * it is shown.
   */
  private DialogButtonsViewModel confirmDialog;
  private SafeBoxMessageDraftViewModel attachmentList;
  /**
   * True from onDecryptionKeySubmitted until the next refresh result arrives. That result then
   * goes to onSaveSuccess or onSaveFailed instead of the normal path.
   */
  private boolean passwordSubmitted;
  private com.dralanor.scratch.core.timer.TimerModule autoMarkTimer;
  /**
   * Never reset. The auto-mark check therefore runs at most once per presenter, on the first
   * successful load.
   */
  private boolean autoMarkScheduled;
  /**
   * True while a createPackage request from sendMessage is outstanding. While it is true,
   * updateSendButton keeps the send button disabled.
   */
  private boolean downloadInProgress;

  /**
   * When refresh is true, the participants screen opens right after the first successful load.
   */
  public SafeboxDetailPresenter(SafeboxDetailView view, String safeboxId, boolean refresh) {
    this.view = view;
    this.safeboxId = safeboxId;
    // Must come before refreshSafebox, which reads safeboxApi and sessionStore.
    AppScope.init().inject(this);
    setUp();
    // Runs after setUp because it subscribes to the draft and the dialogs that setUp creates.
    bindActions();
    refreshSafebox(refresh);
  }

  private void setUp() {
    // The draft view model must exist before bindActions subscribes to its attachment and
    // placeholder observables.
    attachmentList = ComponentFactory.createMessageDraftViewModel(view, safeboxId);
    // Both stay disabled until applySafebox has a safebox to act on.
    manageParticipantsButton.setEnabled(false);
    closeButton.setEnabled(false);
    deletedPlaceholder.setHidden(true);

    // Blank title, no header and an empty message list form the screen state shown while the first
    // load is pending.
    setTitle("");
    setId(safeboxId);
    setHeader((SafeboxDetailHeaderBase) null);
    setMessages(new ArrayList());

    setAttachmentsButton(attachmentIconButton);
    setMessageDraft(attachmentList);
    setSendButton(sendMessageButton);
    setCloseButton(closeButton);
    setContentDeletedPlaceholder(deletedPlaceholder);

    setAuditRecordButton(auditRecordButton);
    setDeleteContentButton(deleteContentButton);
    setActivityDetailButton(activityDetailButton);
    setMarkAllAsReadButton(markAllReadButton);
    setMarkAllAsUnreadButton(markAllUnreadButton);
    setFollowButton(followButton);
    setUnfollowButton(unfollowButton);
    setExtendDurationButton(extendDurationButton);
    setManageParticipantsButton(manageParticipantsButton);
    setActionOverflowButton(overflowButton);

    createCloseDialog();
    createDeleteContentDialog();
    createConfirmDialog();

    // A null status adds no buttons, so every action stays hidden. canSendMessage also returns
    // false for a null status, which disables compose.
    updateButtons((Safebox.SafeboxStatus) null, (Safebox.EncryptionStatus) null);
  }

  private void createCloseDialog() {
    // The body is left empty here. updateCloseDialogMessage fills it from the owner's retention
    // settings once a safebox arrives.
    closeDialog = ViewModelFactory.createDangerDialog(StringResources.getString(StringKey.SAFEBOX_CLOSE_DIALOG_TITLE), "", StringResources.getString(StringKey.SAFEBOX_CLOSE_CONFIRMATION), StringResources.getString(StringKey.GENERIC_BUTTON_CANCEL));
  }

  private void createDeleteContentDialog() {
    deleteContentDialog = ViewModelFactory.createDangerDialog(StringResources.getString(StringKey.SAFEBOX_DELETE_CONTENT_DIALOG_TITLE), StringResources.getString(StringKey.SAFEBOX_DELETE_CONTENT_DIALOG_MESSAGE), StringResources.getString(StringKey.SAFEBOX_DELETE_CONTENT_CONFIRMATION), StringResources.getString(StringKey.GENERIC_BUTTON_CANCEL));
  }

  private void createConfirmDialog() {
    // Title and message start as null. The send path sets the message before each showing.
    confirmDialog = ViewModelFactory.createConfirmDialog((String)null, (String)null, StringResources.getString(StringKey.GENERIC_BUTTON_CONFIRMATION), StringResources.getString(StringKey.GENERIC_BUTTON_CANCEL));
  }

  private void bindActions() {
    // Each handler below is delivered on the scheduler from SessionProvider.get() and receives the
    // presenter as a parameter. Handlers therefore go through that argument rather than capturing
    // fields directly.
    this.overflowButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        // Passes a copy, so the next updateButtons clear does not change the list the view is
        // holding.
        presenter.view.showAttachments(new ArrayList(secondaryButtons));
      }
    }), SessionProvider.get());
    this.extendDurationButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        // The extend duration button only navigates back; it makes no request.
        presenter.view.navigateBack();
      }
    }), SessionProvider.get());
    this.activityDetailButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        // Passes safeboxId to the view's showDownloadError.
        presenter.view.showDownloadError(safeboxId);
      }
    }), SessionProvider.get());
    this.auditRecordButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        presenter.downloadAuditRecord();
      }
    }), SessionProvider.get());
    this.manageParticipantsButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        // The press is ignored until the first load has set safebox.
        if (presenter.safebox != null) {
          presenter.view.showParticipants(presenter.safeboxId, presenter.safebox.getParticipants(), presenter.safebox.getOwner());
        }
      }
    }), SessionProvider.get());
    this.deleteContentButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        presenter.showDeleteContentDialog();
      }
    }), SessionProvider.get());
    this.closeButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        presenter.showCloseDialog();
      }
    }), SessionProvider.get());
    // Only the dangerous button of the close dialog triggers a request, through markSafeboxAsRead;
    // cancelling does nothing here.
    this.closeDialog.getPressed(DialogButtonsViewModel.DialogButtonType.DANGEROUS).subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        presenter.markSafeboxAsRead();
      }
    }), SessionProvider.get());
    this.deleteContentDialog.getPressed(DialogButtonsViewModel.DialogButtonType.DANGEROUS).subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        presenter.deleteSafeboxContent();
      }
    }), SessionProvider.get());
    // Mark-all-read presses call markSafeboxAsUnread, which requests getPackageMessages.
    this.markAllReadButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        presenter.markSafeboxAsUnread();
      }
    }), SessionProvider.get());
    // Mark-all-unread presses call extendDuration, which requests getPackageEvents.
    this.markAllUnreadButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        presenter.extendDuration();
      }
    }), SessionProvider.get());
    // Follow presses call manageParticipants, which requests getPackageAttachments.
    this.followButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      protected void deliverTo(Boolean value, SafeboxDetailPresenter receiver) {
        receiver.manageParticipants();
      }
    }), SessionProvider.get());
    // Unfollow presses call followSafebox, which requests getEventHistory.
    this.unfollowButton.pressed.subscribeWithScheduler((new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      protected void deliverTo(Boolean value, SafeboxDetailPresenter receiver) {
        receiver.followSafebox();
      }
    }), SessionProvider.get());
    this.attachmentIconButton.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        // The count includes failed attachments, so a draft holding only failed uploads still
        // opens the attachment list. A count of zero shows the loading view instead.
        if (presenter.attachmentList.getAttachmentsIncludingFailedCount().intValue() > 0) {
          presenter.view.showAttachments(presenter.safeboxId);
        } else {
          presenter.view.showLoading();
        }
      }
    }, SessionProvider.get());
    // Both ADDED and REMOVED events recompute the send button, because an upload that is added or
    // finished changes whether sending is allowed.
    this.attachmentList.observeAttachments().subscribeWithScheduler(new com.dralanor.scratch.store.SnapshotListener<BaseAttachmentViewModel>(AttachmentListEvents.ADDED) {
      @Override
      public void onValue(com.dralanor.scratch.core.observable.Observable.Subscription subscription, BaseAttachmentViewModel attachment) {
        updateSendButton();
      }
    }, SessionProvider.get());
    this.attachmentList.observeAttachments().subscribeWithScheduler(new com.dralanor.scratch.store.SnapshotListener<BaseAttachmentViewModel>(AttachmentListEvents.REMOVED) {
      @Override
      public void onValue(com.dralanor.scratch.core.observable.Observable.Subscription subscription, BaseAttachmentViewModel attachment) {
        updateSendButton();
      }
    }, SessionProvider.get());
    // A change of placeholder also re-evaluates the send button.
    this.attachmentList.getPlaceholderObservable().subscribeWithScheduler(new ParentedHandler<String, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(String value, SafeboxDetailPresenter presenter) {
        presenter.updateSendButton();
      }
    }, SessionProvider.get());
    this.sendMessageButton.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean value, SafeboxDetailPresenter presenter) {
        // A matching consent entry must be confirmed before the message is sent
        ConsentGroup.ConsentMessage entry = EntryLookup.findMatchingEntry(presenter.safebox.getMetadata());
        // Without a matching entry, or once the view is gone, the message is sent with no
        // confirmation step.
        if (entry != null && presenter.view != null) {
          presenter.confirmDialog.setMessage(entry.getValue());
          presenter.view.handleEvent(presenter.confirmDialog);
        } else {
          presenter.sendMessage();
        }

      }
    }, SessionProvider.get());
    // The positive button is observed on the session and added to subscriptions by hand, so onStop
    // cancels it with the rest.
    this.subscriptions.enqueue(this.confirmDialog.getPressed(DialogButtonsViewModel.DialogButtonType.POSITIVE).observeOn(SessionProvider.getSession()).subscribeSilently(new com.dralanor.scratch.core.observable.Observable.SafeConsumer<Boolean, SafeboxDetailPresenter>(this) {
      @Override
      protected void accept(com.dralanor.scratch.core.observable.Observable.Subscription subscription, Boolean aBoolean, SafeboxDetailPresenter safeboxDetailPresenter) {
        safeboxDetailPresenter.sendMessage();
      }
    }));
  }

  /**
   * Called on draft events, just before a send starts, and after each send completes.
   */
  private void updateSendButton() {
    // Sending requires three things together: no attachment still uploading, a draft that is not
    // empty, and no send already pending.
    this.sendMessageButton.setEnabled(!this.attachmentList.hasAttachmentsUploading() && !this.attachmentList.isEmpty() && !this.downloadInProgress);
  }

  private void showCloseDialog() {
    this.view.handleEvent(this.closeDialog);
  }

  private void showDeleteContentDialog() {
    this.view.handleEvent(this.deleteContentDialog);
  }

  /**
   * Sends getPackageDownloads for this safebox. On success the indicator stays on, because
   * refreshSafebox shows it again and hides it when the reload arrives. On failure it is hidden
   * here before the errors are shown.
   */
  private void markSafeboxAsRead() {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getPackageDownloads(this.safeboxId).subscribe(new ParentedHandler<Result<SafeboxActionResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<SafeboxActionResponse> qResult, SafeboxDetailPresenter current) {
        if (qResult.isSuccess()) {
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, qResult.getErrors());
        }

      }
    }, SessionProvider.get());
  }

  /**
   * Sends getParticipants for this safebox and follows the same success and failure handling as
   * markSafeboxAsRead.
   */
  private void deleteSafeboxContent() {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getParticipants(this.safeboxId).subscribe(new ParentedHandler<Result<SafeboxActionResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<SafeboxActionResponse> qResult, SafeboxDetailPresenter current) {
        if (qResult.isSuccess()) {
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, qResult.getErrors());
        }

      }
    }, SessionProvider.get());
  }

  /**
   * Sends getPackageMessages. It is reached both from the mark-all-read button and from the
   * auto-mark timer.
   */
  private void markSafeboxAsUnread() {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getPackageMessages(this.safeboxId).subscribe(new ParentedHandler<Result<SafeboxActionResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<SafeboxActionResponse> qResult, SafeboxDetailPresenter current) {
        if (qResult.isSuccess()) {
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, qResult.getErrors());
        }

      }
    }, SessionProvider.get());
  }

  /**
   * Sends getPackageEvents for this safebox, with the same reload-on-success handling.
   */
  private void extendDuration() {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getPackageEvents(this.safeboxId).subscribe(new ParentedHandler<Result<SafeboxActionResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<SafeboxActionResponse> qResult, SafeboxDetailPresenter current) {
        if (qResult.isSuccess()) {
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, qResult.getErrors());
        }

      }
    }, SessionProvider.get());
  }

  /**
   * Sends getPackageAttachments. The reply goes through handleResult, which hides the indicator
   * before refreshing; the refresh shows it again.
   */
  private void manageParticipants() {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getPackageAttachments(this.safeboxId).subscribe(new ParentedHandler<Result<SafeboxActionResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      protected void deliverTo(Result<SafeboxActionResponse> value, SafeboxDetailPresenter receiver) {
        receiver.handleResult(value, receiver);
      }
    }, SessionProvider.get());
  }

  /**
   * Sends getEventHistory for this safebox, with the reply handled by handleResult.
   */
  private void followSafebox() {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getEventHistory(this.safeboxId).subscribe(new ParentedHandler<Result<SafeboxActionResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      protected void deliverTo(Result<SafeboxActionResponse> value, SafeboxDetailPresenter receiver) {
        receiver.handleResult(value, receiver);
      }
    }, SessionProvider.get());
  }

  private void sendMessage() {
    // Setting the flag before updateSendButton disables the button at once, so a second press
    // cannot start a second request while this one is pending.
    this.downloadInProgress = true;
    this.updateSendButton();
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.createPackage(this.safeboxId, this.attachmentList.getDraft()).subscribe(new ParentedHandler<Result<MessageResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<MessageResponse> qResult, SafeboxDetailPresenter current) {
        // Cleared on both outcomes, so the button can re-enable after a failure as well.
        current.downloadInProgress = false;
        if (qResult.isSuccess()) {
          // The draft is cleared only on success. A failed send keeps the draft so the user can
          // try again.
          current.attachmentList.clearDraft();
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, qResult.getErrors());
        }

        current.updateSendButton();
      }
    }, SessionProvider.get());
  }

  private void scheduleAutoMarkAsRead() {
    // The flag is set before any check. A first load with no unread messages, or with a zero
    // delay, means no timer is ever scheduled for this presenter. The method expects safebox to be
    // set, which applySafebox does before calling it.
    if (!this.autoMarkScheduled) {
      this.autoMarkScheduled = true;
      boolean hasUnreadMessage = false;
      // A null or empty history counts as having no unread message.
      if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(this.safebox.getHistory())) {
        Iterator messages = com.dralanor.scratch.core.CollectionUtils.nullToEmpty(this.safebox.getHistory()).iterator();

        while(messages.hasNext()) {
          SafeboxMessage message = (SafeboxMessage)messages.next();
          if (!message.isRead()) {
            hasUnreadMessage = true;
            break;
          }
        }
      }

      // Delay in seconds; zero or less disables the automatic marking
      int delay = this.settings.getInt("AutoMarkAsRead", 5);
      // With the default of 5 the timer fires after 5 * 1000 = 5000 ms. A delay of 0 or less, or a
      // history with every message read, schedules nothing.
      if (delay > 0 && hasUnreadMessage) {
        this.autoMarkTimer = this.timerProvider.createTimer();
        this.autoMarkTimer.schedule(new com.dralanor.scratch.core.observable.ParentAction<SafeboxDetailPresenter>(this) {
          @Override
          protected void runWithParent(SafeboxDetailPresenter safeboxDetailPresenter) {
            safeboxDetailPresenter.markSafeboxAsUnread();
          }
        }, (long)(delay * 1000));
      }

    }
  }

  /**
   * Appends unfollow when replies are enabled and follow otherwise. It runs after the status
   * switch for any non-null status, including CONTENT_DELETED and unlisted ones.
   */
  private void updateListButtons() {
    if (this.safebox.isReplyEnabled()) {
      this.secondaryButtons.add(this.unfollowButton);
    } else {
      this.secondaryButtons.add(this.followButton);
    }

  }

  /**
   * This is the first of two steps. getPackageFiles returns a URL, and downloadPdfAudit then
   * fetches the file. The indicator stays on until showDownloadError or showError hides it.
   */
  private void downloadAuditRecord() {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getPackageFiles(this.safeboxId).subscribe(new ParentedHandler<Result<FileResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<FileResponse> qResult, SafeboxDetailPresenter current) {
        if (qResult.isSuccess()) {
          current.downloadPdfAudit(qResult.getResult().getUrl());
        } else {
          current.showDownloadError(qResult.getErrors());
        }

      }
    }, SessionProvider.get());
  }

  private String getAuditRecordFileName() {
    // For example, safeboxId "abc" gives "AuditRecord_abc.pdf".
    return "AuditRecord_" + this.safeboxId + ".pdf";
  }

  private void onSaveSuccess() {
    // Clearing the flag returns later refreshes to the normal error path.
    this.passwordSubmitted = false;
    SafeboxDetailView view = this.view;
    if (view != null) {
      view.hideContent();
    }

  }

  private void onSaveFailed() {
    // The stored key is removed and the header reset, so the user can enter the key again.
    // Clearing the flag makes the next failure show ordinary errors.
    this.passwordStore.deleteKey(this.safeboxId);
    this.keyHandler.reset();
    this.passwordSubmitted = false;
    SafeboxDetailView view = this.view;
    if (view != null) {
      view.onDecryptionKeyRejected();
    }

  }

  /**
   * Unlike the inline handlers, this hides the indicator on both outcomes; refreshSafebox then
   * shows it again on success.
   */
  private void handleResult(Result<SafeboxActionResponse> result, SafeboxDetailPresenter current) {
    current.setLoadingIndicatorVisible(false);
    if (result.isSuccess()) {
      current.refreshSafebox(false);
    } else {
      current.errorHandler.showError(current.view, result.getErrors());
    }

  }

  private void downloadFile(final DownloadResult a) {
    // Acts only when the loading flag turns false. A download that was not cancelled opens its
    // path through showError. A cancelled one shows the generic download failure, because the
    // error list is null.
    a.getLoading().subscribeWithScheduler(new ParentedHandler<Boolean, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Boolean aBoolean, SafeboxDetailPresenter current) {
        if (!aBoolean) {
          if (!a.isCancelled()) {
            current.showError(a.getPath());
          } else {
            current.showDownloadError((List)null);
          }
        }

      }
    }, SessionProvider.get());
  }

  private void updateButtons(Safebox.SafeboxStatus packageStatus, Safebox.EncryptionStatus encryptionStatus) {
    // Every action is hidden and both lists emptied first. setButtonsEnabled then unhides only
    // what the switch added, so visibility always matches the current status.
    this.primaryButtons.clear();
    this.secondaryButtons.clear();
    this.closeButton.setHidden(true);
    this.auditRecordButton.setHidden(true);
    this.deleteContentButton.setHidden(true);
    this.activityDetailButton.setHidden(true);
    this.markAllReadButton.setHidden(true);
    this.markAllUnreadButton.setHidden(true);
    this.extendDurationButton.setHidden(true);
    this.manageParticipantsButton.setHidden(true);
    this.overflowButton.setHidden(true);
    this.deletedPlaceholder.setHidden(true);
    // Stays null when there is no safebox or no expiration policy. canSend then returns false, and
    // only the role-independent buttons are added.
    UserAccess.Role expiration = null;
    if (this.safebox != null && this.safebox.getExpirationPolicy() != null && this.safebox != null) {
      expiration = this.safebox.getExpirationPolicy().getRole();
    }

    if (packageStatus != null) {
      switch (packageStatus) {
        // Example: IN_PROGRESS with role OWNER and no key required gives primary [overflow,
        // activity detail, close] and secondary [extend duration, manage participants, mark read,
        // mark unread], followed by follow or unfollow.
        case IN_PROGRESS:
        case UNREAD:
          this.primaryButtons.add(this.overflowButton);
          if (this.canSend(expiration)) {
            this.primaryButtons.add(this.activityDetailButton);
            this.primaryButtons.add(this.closeButton);
            this.secondaryButtons.add(this.extendDurationButton);
            if (encryptionStatus != Safebox.EncryptionStatus.KEY_REQUIRED) {
              this.secondaryButtons.add(this.manageParticipantsButton);
            }
          }
          this.secondaryButtons.add(this.markAllReadButton);
          this.secondaryButtons.add(this.markAllUnreadButton);
          break;
        case CLOSED:
          this.primaryButtons.add(this.overflowButton);
          if (this.canSend(expiration)) {
            this.primaryButtons.add(this.deleteContentButton);
            this.primaryButtons.add(this.auditRecordButton);
            this.primaryButtons.add(this.activityDetailButton);
          }

          // For a closed safebox, manage participants needs the owner's allowRememberMe to be TRUE
          // (null counts as false), a role that passes canSend, and no required key.
          if (this.safebox.getOwner() != null) {
            Boolean allowRememberMe = this.safebox.getOwner().getAllowRememberMe();
            if (allowRememberMe != null && allowRememberMe && this.canSend(expiration)
                && encryptionStatus != Safebox.EncryptionStatus.KEY_REQUIRED) {
              this.secondaryButtons.add(this.manageParticipantsButton);
            }
          }
          this.secondaryButtons.add(this.markAllReadButton);
          this.secondaryButtons.add(this.markAllUnreadButton);
          break;
        case CONTENT_DELETED:
          this.primaryButtons.add(this.overflowButton);
          if (this.canSend(expiration)) {
            this.primaryButtons.add(this.auditRecordButton);
            this.primaryButtons.add(this.activityDetailButton);
          }
          // Deleted content shows the placeholder and drops any double-encryption header.
          this.deletedPlaceholder.setHidden(false);
          this.setDoubleEncryptionHeader((DoubleEncryptionHeader) null);
          break;
        default:
          break;
      }

      this.updateListButtons();
    }

    this.setButtonsEnabled(this.primaryButtons);
    this.setButtonsEnabled(this.secondaryButtons);
    this.setPrimaryActionButtons(new ArrayList(this.primaryButtons));
    this.setSecondaryActionButtons(new ArrayList(this.secondaryButtons));
    // Computed even when status is null, in which case compose is disabled.
    this.setComposeEnabled(this.canSendMessage(packageStatus, encryptionStatus));
  }

  private void applySafebox(LinkResult linkResult) {
    // A result without a safebox leaves the whole screen unchanged.
    Safebox safebox = linkResult.getSafebox();
    if (safebox != null) {
      // Assigned first, because scheduleAutoMarkAsRead, canSendMessage and updateButtons all read
      // this field.
      this.safebox = safebox;
      this.manageParticipantsButton.setEnabled(true);
      this.closeButton.setEnabled(true);
      SafeboxSecurityOptions owner = safebox.getOwner();
      // The draft takes the owner's alias as its placeholder only when the user has manager access and
      // the owner masquerades. A null setting counts as not masquerading.
      if (SafeBoxStatus.hasManagerAccess(safebox) && owner != null && owner.getMasqueradeOwner() != null && owner.getMasqueradeOwner()) {
        this.attachmentList.setPlaceholder(owner.getMasqueradeDisplayName());
      }

      this.scheduleAutoMarkAsRead();
      // A new header view model is created on each refresh while the key is still required and no
      // key submission is pending.
      if (safebox.getEncryptionStatus() == Safebox.EncryptionStatus.KEY_REQUIRED && !this.passwordSubmitted) {
        this.keyHandler = ComponentFactory.createDoubleEncryptionHeaderViewModel(this);
        this.setDoubleEncryptionHeader(this.keyHandler);
      }

      this.setHeader(ComponentFactory.createSafeboxDetailHeader(safebox));
      // The title keeps its previous value when the subject is blank.
      if (StringUtils.isNotBlank(safebox.getSubject())) {
        this.setTitle(safebox.getSubject());
      }

      List<DocumentListViewModelBase> messages = new ArrayList();
      // A CONTENT_DELETED safebox produces an empty list even when it has history.
      if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(safebox.getHistory()) && safebox.getStatus() != Safebox.SafeboxStatus.CONTENT_DELETED) {
        for(int i = 0; i < safebox.getHistory().size(); ++i) {
          SafeboxMessage message = (SafeboxMessage) safebox.getHistory().get(i);
          // The same flag applies to every message. The loop index i is passed as the item's
          // position.
          boolean passwordProtected = safebox.getEncryptionStatus() == Safebox.EncryptionStatus.KEY_REQUIRED;
          messages.add(ComponentFactory.createMessageItemViewModel(this.view, message, ParticipantLookup.findParticipant(safebox, message), safebox.getGuid(), this, i, passwordProtected));
        }
      }

      this.setMessages(messages);
      this.updateCloseDialogMessage(owner);
      // Runs last, so the buttons see the safebox assigned above.
      this.updateButtons(safebox.getStatus(), safebox.getEncryptionStatus());
    }

  }

  private void updateCloseDialogMessage(SafeboxSecurityOptions owner) {
    // With a null owner or a null retention type, the dialog keeps its earlier message.
    if (owner != null && owner.getRetentionPeriodType() != null) {
      StringBuilder builder = new StringBuilder();
      switch (owner.getRetentionPeriodType()) {
        case RETAIN_AT_EXPIRATION:
          // With a retention value of 3, the text is "3 " followed by the unit's label for the
          // count 3, inserted into the retain-at-expiration string.
          String expiration = owner.getRetentionPeriodValue() + " " + owner.getRetentionPeriodUnit().getLabel(owner.getRetentionPeriodValue().intValue());
          String message = StringResources.getString(StringKey.SAFEBOX_CLOSE_DIALOG_MESSAGE_RETAIN_AT_EXPIRATION, expiration);
          builder.append(message);
          break;
        case DISCARD_AT_EXPIRATION:
          builder.append(StringResources.getString(StringKey.SAFEBOX_CLOSE_DIALOG_MESSAGE_DISCARD_ON_EXPIRATION));
          break;
        case DO_NOT_DISCARD:
          builder.append(StringResources.getString(StringKey.SAFEBOX_CLOSE_DIALOG_MESSAGE_DO_NOT_DISCARD));
          break;
        // An unmatched type leaves the builder empty, so the dialog message becomes an empty
        // string.
        default:
          break;
      }

      this.closeDialog.setMessage(builder.toString());
    }

  }

  /**
   * Only OWNER and PRIVILEGED pass; a null role returns false.
   */
  private boolean canSend(UserAccess.Role authorizationStatus) {
    if (authorizationStatus == null) {
      return false;
    } else {
      return authorizationStatus.equals(UserAccess.Role.OWNER) || authorizationStatus.equals(UserAccess.Role.PRIVILEGED);
    }
  }

  /**
   * All three conditions must hold. Status must be IN_PROGRESS or UNREAD, and the encryption
   * status must not be KEY_REQUIRED (null counts as not required). There must also be a safebox
   * with an owner, where the user has manager access or the owner's replyEnabled is TRUE. Example:
   * UNREAD, no key required, replyEnabled null and no manager access gives false.
   */
  private boolean canSendMessage(Safebox.SafeboxStatus status, Safebox.EncryptionStatus encryptionStatus) {
    boolean notPasswordProtected = (encryptionStatus == null || encryptionStatus != Safebox.EncryptionStatus.KEY_REQUIRED) ? true : false;
    boolean canReply = status != null && (status == Safebox.SafeboxStatus.IN_PROGRESS || status == Safebox.SafeboxStatus.UNREAD);
    boolean ownerAllowReplies = this.safebox != null && this.safebox.getOwner() != null && (SafeBoxStatus.hasManagerAccess(this.safebox) || this.safebox.getOwner() != null && Boolean.TRUE.equals(this.safebox.getOwner().getReplyEnabled())) ? true : false;
    return canReply && notPasswordProtected && ownerAllowReplies;
  }

  private void refreshSafebox(final boolean openParticipants) {
    this.setLoadingIndicatorVisible(true);
    // The request carries the current user's email from the session's auth info.
    this.safeboxApi.getPackageByPermalink(this.safeboxId, this.sessionStore.getAuthInfo().getUsername()).subscribe(new ParentedHandler<Result<LinkResult>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<LinkResult> qResult, SafeboxDetailPresenter current) {
        // Hidden before the result is checked. Each caller that shows the indicator and then
        // refreshes relies on this to turn it off.
        current.setLoadingIndicatorVisible(false);
        if (qResult.isSuccess()) {
          current.applySafebox(qResult.getResult());
          // Reads current.safebox, which may still hold an earlier value if this result had no
          // safebox.
          if (openParticipants) {
            current.view.showParticipants(current.safeboxId, current.safebox.getParticipants(), current.safebox.getOwner());
          }

          if (current.passwordSubmitted) {
            current.onSaveSuccess();
          }
        } else {
          // While a submitted key is pending, any failure is treated as the key being rejected,
          // and the server errors are not shown.
          if (current.passwordSubmitted) {
            current.onSaveFailed();
          } else {
            current.errorHandler.showError(current.view, qResult.getErrors());
          }
        }

      }
    }, SessionProvider.get());
  }

  /**
   * Only unhides each listed button; the enabled state is not changed. A null or empty list does
   * nothing.
   */
  private void setButtonsEnabled(List<ObservableButtonViewModel> buttons) {
    if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(buttons)) {
      Iterator iterator = buttons.iterator();

      while(iterator.hasNext()) {
        ObservableButtonViewModel button = (ObservableButtonViewModel)iterator.next();
        button.setHidden(false);
      }
    }

  }

  private void showDownloadError(List<com.dralanor.scratch.core.operation.ScratchErrorInfo> errors) {
    this.setLoadingIndicatorVisible(false);
    if (this.view != null) {
      boolean notFound = false;
      // Only the first error is checked. A NOT_FOUND code there selects the "PDF not ready" text;
      // a null list, an empty list or any other code gives the generic failure.
      if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(errors) && errors.get(0).getCode() == ServerErrorCode.NOT_FOUND.getCode()) {
        notFound = true;
      }

      StringKey key;
      if (notFound) {
        key = StringKey.ERROR_DOWNLOAD_FAILED_PDF_NOT_READY;
      } else {
        key = StringKey.ERROR_DOWNLOAD_FAILED;
      }

      String title = StringResources.getString(StringKey.ERROR_DOWNLOAD_FAILED_TITLE);
      String message = StringResources.getString(key);
      this.view.showMessage(Severity.ERROR, title, message);
    }

  }

  private void downloadPdfAudit(String url) {
    // A blank URL produces the generic download error, and no request is made.
    if (StringUtils.isNotBlank(url)) {
      // The URL, this safebox's id and the audit file name go to uploadAttachment. Its result
      // publisher yields the DownloadResult that downloadFile then watches.
      this.safeboxApi.uploadAttachment(url, this.safeboxId, this.getAuditRecordFileName()).getResultPublisher().subscribe(new ParentedHandler<Result<DownloadResult>, SafeboxDetailPresenter>(this.subscriptions, this) {
        @Override
        public void deliverTo(Result<DownloadResult> qResult, SafeboxDetailPresenter current) {
          if (qResult.isSuccess()) {
            current.downloadFile(qResult.getResult());
          } else {
            current.showDownloadError(qResult.getErrors());
          }

        }
      }, SessionProvider.get());
    } else {
      this.showDownloadError((List)null);
    }

  }

  private void showError(String message) {
    // Receives the downloaded file's path and ends the audit download flow that began in
    // downloadAuditRecord.
    this.setLoadingIndicatorVisible(false);
    SafeboxDetailView view = this.view;
    if (view != null) {
      // The downloaded audit record opens like a document; the index -1 is passed unchanged.
      view.openDocument(message, -1);
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    // Each start clears the double-encryption header. applySafebox sets a new one on a later
    // refresh if the key is still required.
    this.setDoubleEncryptionHeader((DoubleEncryptionHeader) null);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Notifies the header, then stops each message item, disposes the key header and cancels the
    // timer. onStart does not recreate anything disposed here.
    SafeboxDetailHeaderBase header = this.getHeader();
    if (header != null) {
      header.onRefresh();
    }

    // Each entry of getFiles is cast to MessageViewModel before onStop is called on it.
    if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(this.getFiles())) {
      Iterator iterator = this.getFiles().iterator();

      while(iterator.hasNext()) {
        MessageViewModel message = (MessageViewModel)iterator.next();
        message.onStop();
      }
    }

    DoubleEncryptionHeaderViewModel keyHandler = this.keyHandler;
    if (keyHandler != null) {
      keyHandler.dispose();
    }

    com.dralanor.scratch.core.timer.TimerModule autoMarkTimer = this.autoMarkTimer;
    if (autoMarkTimer != null) {
      autoMarkTimer.cancel();
    }

    this.attachmentList.dispose();
    // Cancelled last, so no pending reply is delivered to the presenter after teardown.
    this.subscriptions.cancel();
  }

  @Override
  public void onItemChanged(int value, TimeUnit2 unit) {
    this.setLoadingIndicatorVisible(true);
    // The value and unit are wrapped in a nested safebox body. For example, value 2 with a unit
    // from the picker asks the server to add 2 of that unit.
    AddTimeBody body = AddTimeBody.builder().withSafebox(AddTimeBody.Safebox.builder().withAddTimeUnit(unit).withAddTimeValue(value).build()).build();
    this.safeboxApi.getPackageDetails(this.safeboxId, body).subscribe(new ParentedHandler<Result<DatedStatus>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<DatedStatus> qResult, SafeboxDetailPresenter current) {
        if (qResult.isSuccess()) {
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, qResult.getErrors());
        }

      }
    }, SessionProvider.get());
  }

  @Override
  public void onSafeboxChanged(FileUpload pickedFile) {
    // The draft's ADDED event that follows re-evaluates the send button.
    this.attachmentList.addAttachment(pickedFile);
  }

  @Override
  public void onParticipantsChanged(TripleList<Participant> participantList) {
    super.onParticipantsChanged(participantList);
    // Updated participants (third) and existing ones (second) go through updateDeliveryOptions, and
    // new ones (first) through updateSettings. All requests are combined into a single result.
    List singles = new ArrayList();
    Iterator iterator = participantList.getThird().iterator();

    Participant participant;
    while(iterator.hasNext()) {
      participant = (Participant)iterator.next();
      singles.add(this.safeboxApi.updateDeliveryOptions(this.safeboxId, participant));
    }

    iterator = participantList.getSecond().iterator();

    while(iterator.hasNext()) {
      participant = (Participant)iterator.next();
      singles.add(this.safeboxApi.updateDeliveryOptions(this.safeboxId, participant));
    }

    iterator = participantList.getFirst().iterator();

    while(iterator.hasNext()) {
      participant = (Participant)iterator.next();
      singles.add(this.safeboxApi.updateSettings(this.safeboxId, participant));
    }

    // Combines every request into one observable whose handler receives the list of results.
    ListObservable observable = new ListObservable<>(singles);
    this.setLoadingIndicatorVisible(true);
    observable.subscribe(new ParentedHandler<List<Result<Participant>>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(List<Result<Participant>> results, SafeboxDetailPresenter current) {
        // Errors from every failed request are gathered so they are shown together. Any single
        // failure skips the refresh.
        List errors = new ArrayList();
        boolean success = true;
        Iterator resultIterator = results.iterator();

        while(resultIterator.hasNext()) {
          Result<Participant> result = (Result<Participant>)resultIterator.next();
          if (!result.isSuccess()) {
            errors.addAll(result.getErrors());
            success = false;
          }
        }

        if (success) {
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, errors);
        }

      }
    }, SessionProvider.get());
  }

  @Override
  public void onMarkedUnread(String publicId) {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getFileInfo(this.safeboxId, publicId).subscribe(new ParentedHandler<Result<SafeboxActionResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<SafeboxActionResponse> qResult, SafeboxDetailPresenter current) {
        if (qResult.isSuccess()) {
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, qResult.getErrors());
        }

      }
    }, SessionProvider.get());
  }

  @Override
  public void onMarkedRead(String publicId) {
    this.setLoadingIndicatorVisible(true);
    this.safeboxApi.getDownloadLink(this.safeboxId, publicId).subscribe(new ParentedHandler<Result<SafeboxActionResponse>, SafeboxDetailPresenter>(this.subscriptions, this) {
      @Override
      public void deliverTo(Result<SafeboxActionResponse> qResult, SafeboxDetailPresenter current) {
        if (qResult.isSuccess()) {
          current.refreshSafebox(false);
        } else {
          current.setLoadingIndicatorVisible(false);
          current.errorHandler.showError(current.view, qResult.getErrors());
        }

      }
    }, SessionProvider.get());
  }

  @Override
  public void onDecryptionKeySubmitted(String key) {
    // The key is stored under safeboxId before the flag is set and the reload starts. The reload's
    // result then decides between onSaveSuccess and onSaveFailed.
    this.passwordStore.saveKey(this.safeboxId, key);
    this.passwordSubmitted = true;
    this.refreshSafebox(false);
  }
}
