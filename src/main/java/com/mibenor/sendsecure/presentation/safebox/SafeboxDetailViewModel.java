/*
 * Holds the mutable display state for a safebox detail screen and sends a change notice whenever
 * one of its values actually changes. Each setter compares the incoming value with the stored one,
 * using null-safe equals for objects and != for booleans, then stores it. Only when the two differ
 * does it reset the shared changeTracker and emit a ModelWithListeners carrying this model and the
 * matching ConversationScreenProperties id on the observable Subject. Stream subscribers reach
 * those notices through observe(), and data-binding callbacks attach through observableBridge,
 * which wraps the same Subject. The SafeboxDetailState getters read these fields back, and equals
 * and hashCode are built from those getters.
 */
package com.mibenor.sendsecure.presentation.safebox;

import android.databinding.Observable.OnPropertyChangedCallback;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.store.Store.Snapshot;
import com.mibenor.sendsecure.attachment.viewmodel.AbstractMessageDraftViewModel;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeader;
import com.mibenor.sendsecure.message.viewmodel.DocumentListViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

/**
 * The fields are package-private and have no initializers, so objects and lists start null and
 * booleans start false until something writes them; writing a field directly from same-package
 * code skips the change check and emits nothing.
 */
public class SafeboxDetailViewModel extends SafeboxDetailState {

    /**
     * Each of these 24 fields backs one setter and one SafeboxDetailState getter, but the getter
     * names differ from the field names, so check the getter bodies below before relying on a
     * name.
     */
    boolean isLoadingIndicatorVisible;
    String title;
    String id;
    boolean isComposeEnabled;
    LabelState contentDeletedPlaceholder;
    List<BaseViewModel> primaryActionButtons;
    List<BaseViewModel> secondaryActionButtons;
    BaseViewModel actionOverflowButton;
    BaseViewModel markAllAsReadButton;
    BaseViewModel markAllAsUnreadButton;
    BaseViewModel closeButton;
    BaseViewModel manageParticipantsButton;
    BaseViewModel extendDurationButton;
    BaseViewModel activityDetailButton;
    BaseViewModel auditRecordButton;
    BaseViewModel deleteContentButton;
    BaseViewModel followButton;
    BaseViewModel unfollowButton;
    DoubleEncryptionHeader doubleEncryptionHeader;
    SafeboxDetailHeaderBase header;
    List<DocumentListViewModelBase> messages;
    BaseViewModel attachmentsButton;
    AbstractMessageDraftViewModel messageDraft;
    BaseViewModel sendButton;

    /**
     * This is the single channel for change notices: every setter that detects a change calls
     * onNext here, and observe() returns this same instance, so a setter call produces at most one
     * snapshot, naming only its own property.
     */
    private Subject<Snapshot<SafeboxDetailState>> observable = new Subject<Snapshot<SafeboxDetailState>>(false);
    /**
     * Built over the same Subject; data-binding callbacks added and removed through the two
     * callback methods are kept on this bridge rather than on the Subject itself, and the field is
     * transient, so Java serialization, where applied, leaves it out.
     */
    private transient ObservableBinder<SafeboxDetailState> observableBridge = new ObservableBinder<SafeboxDetailState>(observable);
    /**
     * Receives this model at construction, so it is tied to this instance from the start; every
     * setter that detects a change calls its reset() before emitting, and getSettings exposes it
     * as the Settings view.
     */
    private final ConversationScreenProperties changeTracker = new ConversationScreenProperties(this, true, false);

    /**
     * The field is final, so every call returns the same tracker instance.
     */
    public ConversationScreenProperties getChangeTracker() {
        return changeTracker;
    }

    @Override
    public Settings getSettings() {
        return getChangeTracker();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Pair each registration with removeOnPropertyChangedCallback below, which also goes
        // through the bridge.
        observableBridge.addCallback(callback);
    }

    public void setActionOverflowButton(BaseViewModel actionOverflowButton) {
        // With a non-null argument the check calls argument.equals(current); otherwise it reports
        // a change only if the current value is non-null, so null to null emits nothing and a
        // value to null emits once.
        boolean updated = (actionOverflowButton != null) ? !actionOverflowButton.equals(this.actionOverflowButton) : this.actionOverflowButton != null;
        this.actionOverflowButton = actionOverflowButton;
        // The field is already assigned by this point, so anything reacting to the snapshot reads
        // the new value, and the tracker reset always runs before the emit.
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.actionOverflowButtonProperty));
        }
    }

    /**
     * Read back by getSubtitle(); a placeholder that equals the stored one is still stored but
     * raises no notice.
     */
    public void setContentDeletedPlaceholder(LabelState contentDeletedPlaceholder) {
        boolean updated = (contentDeletedPlaceholder != null) ? !contentDeletedPlaceholder.equals(this.contentDeletedPlaceholder) : this.contentDeletedPlaceholder != null;
        this.contentDeletedPlaceholder = contentDeletedPlaceholder;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.contentDeletedPlaceholderProperty));
        }
    }

    /**
     * Read back by getDetails(); whether a notice fires depends on
     * AbstractMessageDraftViewModel.equals, so passing the stored instance again emits nothing as
     * long as that equals is reflexive.
     */
    public void setMessageDraft(AbstractMessageDraftViewModel messageDraft) {
        boolean updated = (messageDraft != null) ? !messageDraft.equals(this.messageDraft) : this.messageDraft != null;
        this.messageDraft = messageDraft;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.messageDraftProperty));
        }
    }

    /**
     * Read back by getHeader() and announced with headerProperty.
     */
    public void setHeader(SafeboxDetailHeaderBase header) {
        boolean updated = (header != null) ? !header.equals(this.header) : this.header != null;
        this.header = header;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.headerProperty));
        }
    }

    /**
     * Read back by getSafeboxStatus(), so a change here also changes what equals and hashCode see
     * through that getter.
     */
    public void setDoubleEncryptionHeader(DoubleEncryptionHeader doubleEncryptionHeader) {
        boolean updated = (doubleEncryptionHeader != null) ? !doubleEncryptionHeader.equals(this.doubleEncryptionHeader) : this.doubleEncryptionHeader != null;
        this.doubleEncryptionHeader = doubleEncryptionHeader;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.doubleEncryptionHeaderProperty));
        }
    }

    /**
     * Example: with title "Inbox", setTitle("Inbox") stores the value and emits nothing;
     * setTitle(null) finds a non-null current value and emits titleProperty once; a second
     * setTitle(null) emits nothing. Read back by getSafeboxName().
     */
    public void setTitle(String title) {
        boolean updated = (title != null) ? !title.equals(this.title) : this.title != null;
        this.title = title;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.titleProperty));
        }
    }

    /**
     * Lists compare with List.equals, element by element and in order: a new list with equal
     * elements emits nothing, and so does passing back the stored list after changing it in place,
     * because it equals itself. Read back by getParticipantList().
     */
    public void setPrimaryActionButtons(List<BaseViewModel> primaryActionButtons) {
        boolean updated = (primaryActionButtons != null) ? !primaryActionButtons.equals(this.primaryActionButtons) : this.primaryActionButtons != null;
        this.primaryActionButtons = primaryActionButtons;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.primaryActionButtonsProperty));
        }
    }

    /**
     * Booleans compare with !=, so only a flip emits; the value is read back by isLocked(), which
     * is also the first value checked in equals and hashCode.
     */
    public void setLoadingIndicatorVisible(boolean isLoadingIndicatorVisible) {
        boolean updated = isLoadingIndicatorVisible != this.isLoadingIndicatorVisible;
        this.isLoadingIndicatorVisible = isLoadingIndicatorVisible;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.loadingIndicatorVisibleProperty));
        }
    }

    /**
     * Read back by getSafeboxId(); the value also appears in toString under the name id.
     */
    public void setId(String id) {
        boolean updated = (id != null) ? !id.equals(this.id) : this.id != null;
        this.id = id;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.idProperty));
        }
    }

    /**
     * Read back by getRevokedParticipantList(); it follows the same list-equality rule as
     * setPrimaryActionButtons, and an empty list replacing null counts as a change.
     */
    public void setSecondaryActionButtons(List<BaseViewModel> secondaryActionButtons) {
        boolean updated = (secondaryActionButtons != null) ? !secondaryActionButtons.equals(this.secondaryActionButtons) : this.secondaryActionButtons != null;
        this.secondaryActionButtons = secondaryActionButtons;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.secondaryActionButtonsProperty));
        }
    }

    /**
     * Read back by getDownloadAction().
     */
    public void setMarkAllAsReadButton(BaseViewModel markAllAsReadButton) {
        boolean updated = (markAllAsReadButton != null) ? !markAllAsReadButton.equals(this.markAllAsReadButton) : this.markAllAsReadButton != null;
        this.markAllAsReadButton = markAllAsReadButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.markAllAsReadButtonProperty));
        }
    }

    /**
     * Read back by isRevoked(); the flag starts false, so a first setComposeEnabled(false) emits
     * nothing and setComposeEnabled(true) emits composeEnabledProperty.
     */
    public void setComposeEnabled(boolean isComposeEnabled) {
        boolean updated = isComposeEnabled != this.isComposeEnabled;
        this.isComposeEnabled = isComposeEnabled;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.composeEnabledProperty));
        }
    }

    /**
     * Read back by getDeleteAction().
     */
    public void setMarkAllAsUnreadButton(BaseViewModel markAllAsUnreadButton) {
        boolean updated = (markAllAsUnreadButton != null) ? !markAllAsUnreadButton.equals(this.markAllAsUnreadButton) : this.markAllAsUnreadButton != null;
        this.markAllAsUnreadButton = markAllAsUnreadButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.markAllAsUnreadButtonProperty));
        }
    }

    /**
     * Read back by getFiles(); a list holding the same messages in a different order counts as a
     * change, because List.equals compares by position.
     */
    public void setMessages(List<DocumentListViewModelBase> messages) {
        boolean updated = (messages != null) ? !messages.equals(this.messages) : this.messages != null;
        this.messages = messages;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.messagesProperty));
        }
    }

    /**
     * Read back by getShareAction(), not by getCloseAction(), which returns sendButton.
     */
    public void setCloseButton(BaseViewModel closeButton) {
        boolean updated = (closeButton != null) ? !closeButton.equals(this.closeButton) : this.closeButton != null;
        this.closeButton = closeButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.closeButtonProperty));
        }
    }

    /**
     * Read back by getCopyAction().
     */
    public void setManageParticipantsButton(BaseViewModel manageParticipantsButton) {
        boolean updated = (manageParticipantsButton != null) ? !manageParticipantsButton.equals(this.manageParticipantsButton) : this.manageParticipantsButton != null;
        this.manageParticipantsButton = manageParticipantsButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.manageParticipantsButtonProperty));
        }
    }

    /**
     * Read back by getEditAction().
     */
    public void setExtendDurationButton(BaseViewModel extendDurationButton) {
        boolean updated = (extendDurationButton != null) ? !extendDurationButton.equals(this.extendDurationButton) : this.extendDurationButton != null;
        this.extendDurationButton = extendDurationButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.extendDurationButtonProperty));
        }
    }

    /**
     * Read back by getPreviewAction().
     */
    public void setActivityDetailButton(BaseViewModel activityDetailButton) {
        boolean updated = (activityDetailButton != null) ? !activityDetailButton.equals(this.activityDetailButton) : this.activityDetailButton != null;
        this.activityDetailButton = activityDetailButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.activityDetailButtonProperty));
        }
    }

    /**
     * Read back by getRevokeAction().
     */
    public void setAuditRecordButton(BaseViewModel auditRecordButton) {
        boolean updated = (auditRecordButton != null) ? !auditRecordButton.equals(this.auditRecordButton) : this.auditRecordButton != null;
        this.auditRecordButton = auditRecordButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.auditRecordButtonProperty));
        }
    }

    /**
     * Read back by getExportAction().
     */
    public void setDeleteContentButton(BaseViewModel deleteContentButton) {
        boolean updated = (deleteContentButton != null) ? !deleteContentButton.equals(this.deleteContentButton) : this.deleteContentButton != null;
        this.deleteContentButton = deleteContentButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.deleteContentButtonProperty));
        }
    }

    /**
     * Read back by getArchiveAction().
     */
    public void setFollowButton(BaseViewModel followButton) {
        boolean updated = (followButton != null) ? !followButton.equals(this.followButton) : this.followButton != null;
        this.followButton = followButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.followButtonProperty));
        }
    }

    /**
     * Read back by getMoreAction().
     */
    public void setUnfollowButton(BaseViewModel unfollowButton) {
        boolean updated = (unfollowButton != null) ? !unfollowButton.equals(this.unfollowButton) : this.unfollowButton != null;
        this.unfollowButton = unfollowButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.unfollowButtonProperty));
        }
    }

    /**
     * Read back by getFooterAction().
     */
    public void setAttachmentsButton(BaseViewModel attachmentsButton) {
        boolean updated = (attachmentsButton != null) ? !attachmentsButton.equals(this.attachmentsButton) : this.attachmentsButton != null;
        this.attachmentsButton = attachmentsButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.attachmentsButtonProperty));
        }
    }

    /**
     * Read back by getCloseAction(); this is the last value compared in equals and the last one
     * folded into hashCode.
     */
    public void setSendButton(BaseViewModel sendButton) {
        boolean updated = (sendButton != null) ? !sendButton.equals(this.sendButton) : this.sendButton != null;
        this.sendButton = sendButton;
        if (updated) {
            changeTracker.reset();
            observable.onNext(new ModelWithListeners(this, ConversationScreenProperties.sendButtonProperty));
        }
    }

    @Override
    public Observable<Snapshot<SafeboxDetailState>> observe() {
        // Hands out the Subject itself, and the declared return type limits callers to its
        // Observable side.
        return observable;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observableBridge.removeCallback(callback);
    }

    @Override
    public boolean isLocked() {
        // Reports the loading-indicator flag; there is no separate locked field behind it.
        return isLoadingIndicatorVisible;
    }

    @Override
    public String getSafeboxName() {
        return title;
    }

    @Override
    public boolean isRevoked() {
        // Reports the compose flag written by setComposeEnabled; there is no separate revoked
        // field.
        return isComposeEnabled;
    }

    @Override
    public String getSafeboxId() {
        return id;
    }

    @Override
    public LabelState getSubtitle() {
        return contentDeletedPlaceholder;
    }

    @Override
    public List<BaseViewModel> getParticipantList() {
        // Returns the stored list itself, so changes a caller makes to it bypass the setter and
        // emit nothing.
        return primaryActionButtons;
    }

    @Override
    public List<BaseViewModel> getRevokedParticipantList() {
        return secondaryActionButtons;
    }

    @Override
    public BaseViewModel getSendAction() {
        return actionOverflowButton;
    }

    @Override
    public BaseViewModel getDownloadAction() {
        return markAllAsReadButton;
    }

    @Override
    public BaseViewModel getDeleteAction() {
        return markAllAsUnreadButton;
    }

    @Override
    public BaseViewModel getShareAction() {
        return closeButton;
    }

    @Override
    public BaseViewModel getCopyAction() {
        return manageParticipantsButton;
    }

    @Override
    public BaseViewModel getEditAction() {
        return extendDurationButton;
    }

    @Override
    public BaseViewModel getPreviewAction() {
        return activityDetailButton;
    }

    @Override
    public BaseViewModel getRevokeAction() {
        return auditRecordButton;
    }

    @Override
    public BaseViewModel getExportAction() {
        return deleteContentButton;
    }

    @Override
    public BaseViewModel getArchiveAction() {
        return followButton;
    }

    @Override
    public BaseViewModel getMoreAction() {
        return unfollowButton;
    }

    @Override
    public DoubleEncryptionHeader getSafeboxStatus() {
        return doubleEncryptionHeader;
    }

    @Override
    public SafeboxDetailHeaderBase getHeader() { return header; }

    @Override
    public List<DocumentListViewModelBase> getFiles() {
        return messages;
    }

    @Override
    public BaseViewModel getFooterAction() {
        return attachmentsButton;
    }

    @Override
    public AbstractMessageDraftViewModel getDetails() {
        return messageDraft;
    }

    @Override
    public BaseViewModel getCloseAction() {
        return sendButton;
    }

    /**
     * Two models can be equal only when their runtime classes match exactly, so a subclass
     * instance never equals a plain SafeboxDetailViewModel; after that check, all 24 getter values
     * are compared.
     */
    @Override

        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // The cast is to the state type and every comparison goes through getters, so a
            // subclass that overrides a getter changes what is compared.
            SafeboxDetailState g1 = (SafeboxDetailState) o;

                    // The method returns at the first mismatch; lists compare element by element,
                    // so two models holding different list instances with equal elements are
                    // equal.
                    if (isLocked() != g1.isLocked()) return false;
        if (getSafeboxName() != null ? !getSafeboxName().equals(g1.getSafeboxName()) : g1.getSafeboxName() != null) return false;
        if (getSafeboxId() != null ? !getSafeboxId().equals(g1.getSafeboxId()) : g1.getSafeboxId() != null) return false;
        if (isRevoked() != g1.isRevoked()) return false;
        if (getSubtitle() != null ? !getSubtitle().equals(g1.getSubtitle()) : g1.getSubtitle() != null) return false;
        if (getParticipantList() != null ? !getParticipantList().equals(g1.getParticipantList()) : g1.getParticipantList() != null) return false;
        if (getRevokedParticipantList() != null ? !getRevokedParticipantList().equals(g1.getRevokedParticipantList()) : g1.getRevokedParticipantList() != null) return false;
        if (getSendAction() != null ? !getSendAction().equals(g1.getSendAction()) : g1.getSendAction() != null) return false;
        if (getDownloadAction() != null ? !getDownloadAction().equals(g1.getDownloadAction()) : g1.getDownloadAction() != null) return false;
        if (getDeleteAction() != null ? !getDeleteAction().equals(g1.getDeleteAction()) : g1.getDeleteAction() != null) return false;
        if (getShareAction() != null ? !getShareAction().equals(g1.getShareAction()) : g1.getShareAction() != null) return false;
        if (getCopyAction() != null ? !getCopyAction().equals(g1.getCopyAction()) : g1.getCopyAction() != null) return false;
        if (getEditAction() != null ? !getEditAction().equals(g1.getEditAction()) : g1.getEditAction() != null) return false;
        if (getPreviewAction() != null ? !getPreviewAction().equals(g1.getPreviewAction()) : g1.getPreviewAction() != null) return false;
        if (getRevokeAction() != null ? !getRevokeAction().equals(g1.getRevokeAction()) : g1.getRevokeAction() != null) return false;
        if (getExportAction() != null ? !getExportAction().equals(g1.getExportAction()) : g1.getExportAction() != null) return false;
        if (getArchiveAction() != null ? !getArchiveAction().equals(g1.getArchiveAction()) : g1.getArchiveAction() != null) return false;
        if (getMoreAction() != null ? !getMoreAction().equals(g1.getMoreAction()) : g1.getMoreAction() != null) return false;
        if (getSafeboxStatus() != null ? !getSafeboxStatus().equals(g1.getSafeboxStatus()) : g1.getSafeboxStatus() != null) return false;
        if (getHeader() != null ? !getHeader().equals(g1.getHeader()) : g1.getHeader() != null) return false;
        if (getFiles() != null ? !getFiles().equals(g1.getFiles()) : g1.getFiles() != null) return false;
        if (getFooterAction() != null ? !getFooterAction().equals(g1.getFooterAction()) : g1.getFooterAction() != null) return false;
        if (getDetails() != null ? !getDetails().equals(g1.getDetails()) : g1.getDetails() != null) return false;
        if (getCloseAction() != null ? !getCloseAction().equals(g1.getCloseAction()) : g1.getCloseAction() != null) return false;
        
        return true;
        }

    /**
     * Folds the same 24 getter values as equals, in the same order, so equal models give equal
     * hashes; because every setter changes the result, a model used as a hash key must not be
     * changed while stored.
     */
    @Override

        public int hashCode() {
        // Each step computes 31 * result + part, where a boolean gives 1 or 0 and null gives 0.
        // Example: with every value null or false the result stays 0; with only isLocked() true it
        // starts at 1, and each of the 23 later steps multiplies by 31, wrapping silently on int
        // overflow.
        int result = isLocked() ? 1 : 0;
        result = 31 * result + (getSafeboxName() != null ? getSafeboxName().hashCode() : 0);
        result = 31 * result + (getSafeboxId() != null ? getSafeboxId().hashCode() : 0);
        result = 31 * result + (isRevoked() ? 1 : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getParticipantList() != null ? getParticipantList().hashCode() : 0);
        result = 31 * result + (getRevokedParticipantList() != null ? getRevokedParticipantList().hashCode() : 0);
        result = 31 * result + (getSendAction() != null ? getSendAction().hashCode() : 0);
        result = 31 * result + (getDownloadAction() != null ? getDownloadAction().hashCode() : 0);
        result = 31 * result + (getDeleteAction() != null ? getDeleteAction().hashCode() : 0);
        result = 31 * result + (getShareAction() != null ? getShareAction().hashCode() : 0);
        result = 31 * result + (getCopyAction() != null ? getCopyAction().hashCode() : 0);
        result = 31 * result + (getEditAction() != null ? getEditAction().hashCode() : 0);
        result = 31 * result + (getPreviewAction() != null ? getPreviewAction().hashCode() : 0);
        result = 31 * result + (getRevokeAction() != null ? getRevokeAction().hashCode() : 0);
        result = 31 * result + (getExportAction() != null ? getExportAction().hashCode() : 0);
        result = 31 * result + (getArchiveAction() != null ? getArchiveAction().hashCode() : 0);
        result = 31 * result + (getMoreAction() != null ? getMoreAction().hashCode() : 0);
        result = 31 * result + (getSafeboxStatus() != null ? getSafeboxStatus().hashCode() : 0);
        result = 31 * result + (getHeader() != null ? getHeader().hashCode() : 0);
        result = 31 * result + (getFiles() != null ? getFiles().hashCode() : 0);
        result = 31 * result + (getFooterAction() != null ? getFooterAction().hashCode() : 0);
        result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
        result = 31 * result + (getCloseAction() != null ? getCloseAction().hashCode() : 0);
        
        return result;
        }

    /**
     * Prints the raw field names, not the getter names used by equals, and calls toString on every
     * nested view model and list, so the output grows with the message list.
     */
    @Override

    public String toString() {
        return "SafeboxDetailViewModel{" +
                    "isLoadingIndicatorVisible=" + isLoadingIndicatorVisible +
                    ", title=" + title +
                    ", id=" + id +
                    ", isComposeEnabled=" + isComposeEnabled +
                    ", contentDeletedPlaceholder=" + contentDeletedPlaceholder +
                    ", primaryActionButtons=" + primaryActionButtons +
                    ", secondaryActionButtons=" + secondaryActionButtons +
                    ", actionOverflowButton=" + actionOverflowButton +
                    ", markAllAsReadButton=" + markAllAsReadButton +
                    ", markAllAsUnreadButton=" + markAllAsUnreadButton +
                    ", closeButton=" + closeButton +
                    ", manageParticipantsButton=" + manageParticipantsButton +
                    ", extendDurationButton=" + extendDurationButton +
                    ", activityDetailButton=" + activityDetailButton +
                    ", auditRecordButton=" + auditRecordButton +
                    ", deleteContentButton=" + deleteContentButton +
                    ", followButton=" + followButton +
                    ", unfollowButton=" + unfollowButton +
                    ", doubleEncryptionHeader=" + doubleEncryptionHeader +
                    ", header=" + header +
                    ", messages=" + messages +
                    ", attachmentsButton=" + attachmentsButton +
                    ", messageDraft=" + messageDraft +
                    ", sendButton=" + sendButton +
            '}';
        }
    }
