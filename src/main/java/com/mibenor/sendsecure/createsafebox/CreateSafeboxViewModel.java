/*
 * Holds seventeen observable values for a view model: two loading flags, an upload flag, and
 * fourteen labels, buttons, text fields, pickers, an attachment list and participant view models.
 * Each value has a setter that compares the new value with the stored one and stores it. Only on a
 * change does it invalidate the shared MoreOptionsViewBindings notifier and push a
 * ModelWithListeners record, naming the changed property, into a single Subject. That Subject is
 * what observe() returns and what the ObservableBinder for data-binding callbacks wraps. The
 * overridden getters, equals and hashCode all read the same seventeen values, so the subject,
 * binder and notifier play no part in equality.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.binding.ObservableBinder;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.store.Store.Snapshot;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.safebox.participants.BaseParticipantsViewModel;

import java.util.List;

public class CreateSafeboxViewModel extends ParticipantsViewModelBase {

    /**
     * Fields are package-private, so code in the same package can write them directly; such writes
     * skip the setters and therefore emit nothing and leave the notifier untouched.
     */
    boolean isGlobalLoadingIndicatorVisible;
    boolean isSendLoadingIndicatorVisible;

    /**
     * Reference-typed state starts as null; every setter and equals treat null as a legal value
     * equal only to another null.
     */
    LabelState titleLabel;
    BaseViewModel closeButton;
    LabelState participantsHeader;
    BaseViewModel addAttachmentButton;
    List<BaseAttachmentViewModel> attachments;
    TextFieldViewModel subjectTextField;
    TextFieldViewModel messageTextField;
    BasePickerViewModel securityOptionsPicker;
    LabelState securityOptionsDescriptionLabel;
    BaseViewModel moreOptionsButton;
    BasePickerViewModel languagePicker;
    BaseViewModel sendButton;
    BaseParticipantsViewModel safeboxParticipantsViewModel;
    AutomaticallyAddedParticipantsViewModelBase automaticallyAddedParticipantsViewModel;

    /**
     * Reported through isVisible() and compared last in equals and hashCode.
     */
    boolean hasAttachmentsUploading;

    /**
     * Single stream into which every setter pushes a change record; observe() hands out this same
     * instance.
     */
    private Subject<Snapshot<ParticipantsViewModelBase>> observers = new Subject<Snapshot<ParticipantsViewModelBase>>(false);
    /**
     * Built over the observers subject, which is why observers is declared first: Java runs field
     * initializers in textual order, so swapping the two lines would pass null here.
     */
    private transient ObservableBinder<ParticipantsViewModelBase> propertyObservable = new ObservableBinder<ParticipantsViewModelBase>(observers);

    /**
     * Receives this instance while the object is still being constructed; every setter calls
     * invalidate() on it before emitting, and getSettings and getChangeNotifier both return it.
     */
    private final MoreOptionsViewBindings changeNotifier = new MoreOptionsViewBindings(this, true, false);

    /**
     * Returns the same MoreOptionsViewBindings instance as getChangeNotifier(), exposed through
     * its Settings type.
     */
    @Override
    public Settings getSettings() {
        return getChangeNotifier();
    }

    /**
     * Registration goes to the binder over the shared subject, not to a separate callback list
     * kept here.
     */
    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        this.propertyObservable.addOnPropertyChangedCallback(callback);
    }

    /**
     * Each reference setter follows the same steps: a null-safe equals check against the old
     * value, an unconditional store, then notification only if the check found a difference. For
     * example, replacing a null closeButton with null gives changed = false, while replacing a
     * non-null one with null gives changed = true.
     */
    public void setCloseButton(BaseViewModel closeButton) {
        boolean changed = closeButton != null ? !closeButton.equals(this.closeButton) : this.closeButton != null;
        // The store runs even when nothing changed, so an equal but distinct instance silently
        // replaces the old one without any emission.
        this.closeButton = closeButton;
        if(changed) {
            // Invalidation happens before the record is pushed, so anything triggered by onNext
            // runs after the notifier has already been invalidated.
            this.changeNotifier.invalidate();
            // The key names the changed property, so subscribers can tell which of the seventeen
            // values moved without comparing whole snapshots.
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.closeButton));
        }
    }

    public void setTitleLabel(LabelState titleLabel) {
        boolean changed = titleLabel != null ? !titleLabel.equals(this.titleLabel) : this.titleLabel != null;
        this.titleLabel = titleLabel;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.titleLabel));
        }
    }

    public void setSecurityOptionsPicker(BasePickerViewModel securityOptionsPicker) {
        boolean changed = securityOptionsPicker != null ? !securityOptionsPicker.equals(this.securityOptionsPicker) : this.securityOptionsPicker != null;
        this.securityOptionsPicker = securityOptionsPicker;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.securityOptionsPicker));
        }
    }

    public void setSubjectTextField(TextFieldViewModel subjectTextField) {
        boolean changed = subjectTextField != null ? !subjectTextField.equals(this.subjectTextField) : this.subjectTextField != null;
        this.subjectTextField = subjectTextField;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.subjectTextField));
        }
    }

    /**
     * Change detection relies on the argument's equals, so an implementation of equals that
     * ignores some state would hide those changes from observers.
     */
    public void setAutomaticallyAddedParticipantsViewModel(AutomaticallyAddedParticipantsViewModelBase automaticallyAddedParticipantsViewModel) {
        boolean changed = automaticallyAddedParticipantsViewModel != null ? !automaticallyAddedParticipantsViewModel.equals(this.automaticallyAddedParticipantsViewModel) : this.automaticallyAddedParticipantsViewModel != null;
        this.automaticallyAddedParticipantsViewModel = automaticallyAddedParticipantsViewModel;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.automaticallyAddedParticipantsViewModel));
        }
    }

    public void setSafeboxParticipantsViewModel(BaseParticipantsViewModel safeboxParticipantsViewModel) {
        boolean changed = safeboxParticipantsViewModel != null ? !safeboxParticipantsViewModel.equals(this.safeboxParticipantsViewModel) : this.safeboxParticipantsViewModel != null;
        this.safeboxParticipantsViewModel = safeboxParticipantsViewModel;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.safeboxParticipantsViewModel));
        }
    }

    /**
     * Uses List.equals, which compares elements in order. Passing the very list instance already
     * stored, even after mutating it in place, therefore counts as unchanged and emits nothing; a
     * new list with different contents or order is needed to notify.
     */
    public void setAttachments(List<BaseAttachmentViewModel> attachments) {
        boolean changed = attachments != null ? !attachments.equals(this.attachments) : this.attachments != null;
        this.attachments = attachments;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.attachments));
        }
    }

    /**
     * Boolean setters compare with != instead of equals, so setting true twice emits once, on the
     * first call only.
     */
    public void setGlobalLoadingIndicatorVisible(boolean globalLoadingIndicatorVisible) {
        boolean changed = globalLoadingIndicatorVisible != this.isGlobalLoadingIndicatorVisible;
        this.isGlobalLoadingIndicatorVisible = globalLoadingIndicatorVisible;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.globalLoadingIndicatorVisible));
        }
    }

    /**
     * Callers receive the Subject itself, typed as Observable, so they see every record pushed by
     * the setters from the moment they subscribe.
     */
    @Override
    public Observable<Snapshot<ParticipantsViewModelBase>> observe() {
        return observers;
    }

    /**
     * Removal is delegated to the same binder that addOnPropertyChangedCallback used.
     */
    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        this.propertyObservable.removeOnPropertyChangedCallback(callback);
    }

    public void setAddAttachmentButton(BaseViewModel addAttachmentButton) {
        boolean changed = addAttachmentButton != null ? !addAttachmentButton.equals(this.addAttachmentButton) : this.addAttachmentButton != null;
        this.addAttachmentButton = addAttachmentButton;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.addAttachmentButton));
        }
    }

    public void setParticipantsHeader(LabelState participantsHeader) {
        boolean changed = participantsHeader != null ? !participantsHeader.equals(this.participantsHeader) : this.participantsHeader != null;
        this.participantsHeader = participantsHeader;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.participantsHeader));
        }
    }

    public void setLanguagePicker(BasePickerViewModel languagePicker) {
        boolean changed = languagePicker != null ? !languagePicker.equals(this.languagePicker) : this.languagePicker != null;
        this.languagePicker = languagePicker;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.languagePicker));
        }
    }

    public void setMessageTextField(TextFieldViewModel messageTextField) {
        boolean changed = messageTextField != null ? !messageTextField.equals(this.messageTextField) : this.messageTextField != null;
        this.messageTextField = messageTextField;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.messageTextField));
        }
    }

    /**
     * Its flag is the value read back by isExpanded().
     */
    public void setSendLoadingIndicatorVisible(boolean sendLoadingIndicatorVisible) {
        boolean changed = sendLoadingIndicatorVisible != this.isSendLoadingIndicatorVisible;
        this.isSendLoadingIndicatorVisible = sendLoadingIndicatorVisible;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.sendLoadingIndicatorVisible));
        }
    }

    public void setMoreOptionsButton(BaseViewModel moreOptionsButton) {
        boolean changed = moreOptionsButton != null ? !moreOptionsButton.equals(this.moreOptionsButton) : this.moreOptionsButton != null;
        this.moreOptionsButton = moreOptionsButton;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.moreOptionsButton));
        }
    }

    public void setSecurityOptionsDescriptionLabel(LabelState securityOptionsDescriptionLabel) {
        boolean changed = securityOptionsDescriptionLabel != null ? !securityOptionsDescriptionLabel.equals(this.securityOptionsDescriptionLabel) : this.securityOptionsDescriptionLabel != null;
        this.securityOptionsDescriptionLabel = securityOptionsDescriptionLabel;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.securityOptionsDescriptionLabel));
        }
    }

    /**
     * Its flag is the value read back by isVisible().
     */
    public void setHasAttachmentsUploading(boolean hasAttachmentsUploading) {
        boolean changed = hasAttachmentsUploading != this.hasAttachmentsUploading;
        this.hasAttachmentsUploading = hasAttachmentsUploading;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.hasAttachmentsUploading));
        }
    }

    /**
     * Reports the global loading indicator flag set through setGlobalLoadingIndicatorVisible.
     */
    @Override
    public boolean isEnabled() {
        return this.isGlobalLoadingIndicatorVisible;
    }

    public void setSendButton(BaseViewModel sendButton) {
        boolean changed = sendButton != null ? !sendButton.equals(this.sendButton) : this.sendButton != null;
        this.sendButton = sendButton;
        if(changed) {
            this.changeNotifier.invalidate();
            observers.onNext(new ModelWithListeners(this, MoreOptionsViewBindings.sendButton));
        }
    }

    /**
     * Reports the send loading indicator flag set through setSendLoadingIndicatorVisible.
     */
    @Override
    public boolean isExpanded() {
        return this.isSendLoadingIndicatorVisible;
    }

    /**
     * The overridden getters below each return one field directly, with no copy or default:
     * getTitle gives titleLabel, getExpandButton gives closeButton, getSubtitle gives
     * participantsHeader, and so on in field order.
     */
    @Override
    public LabelState getTitle() {
        return this.titleLabel;
    }

    @Override
    public BaseViewModel getExpandButton() {
        return this.closeButton;
    }

    @Override
    public LabelState getSubtitle() {
        return this.participantsHeader;
    }

    @Override
    public BaseViewModel getSecondButton() {
        return this.addAttachmentButton;
    }

    /**
     * Returns the stored attachment list itself, so a caller that mutates it changes this object's
     * state without any emission.
     */
    @Override
    public List<BaseAttachmentViewModel> getParticipantRows() {
        return this.attachments;
    }

    @Override
    public TextFieldViewModel getFirstIcon() {
        return this.subjectTextField;
    }

    @Override
    public TextFieldViewModel getSecondIcon() {
        return this.messageTextField;
    }

    @Override
    public BasePickerViewModel getFirstButtonState() {
        return this.securityOptionsPicker;
    }

    @Override
    public LabelState getDescription() {
        return this.securityOptionsDescriptionLabel;
    }

    @Override
    public BaseViewModel getButton() {
        return this.moreOptionsButton;
    }

    @Override
    public BasePickerViewModel getSecondButtonState() {
        return this.languagePicker;
    }

    @Override
    public BaseViewModel getLink() {
        return this.sendButton;
    }

    /**
     * Returns the participants view model stored by setSafeboxParticipantsViewModel.
     */
    @Override
    public BaseParticipantsViewModel getStatus() {
        return this.safeboxParticipantsViewModel;
    }

    /**
     * Returns the value stored by setAutomaticallyAddedParticipantsViewModel.
     */
    @Override
    public AutomaticallyAddedParticipantsViewModelBase getParticipantsViewModel() {
        return this.automaticallyAddedParticipantsViewModel;
    }

    /**
     * Reports hasAttachmentsUploading.
     */
    @Override
    public boolean isVisible() {
        return this.hasAttachmentsUploading;
    }

    /**
     * Equality covers exactly the seventeen values read through the getters; the subject, binder
     * and notifier are ignored, so two instances with different subscribers can still be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means an instance of a subclass is never equal to an instance of this
        // class, even when every value matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // After the getClass check, o is of this exact class, so the cast cannot fail and the
        // getters called on that resolve to the overrides in this class.
        ParticipantsViewModelBase that = (ParticipantsViewModelBase) o;
        // The primitive flags are compared first because they are cheapest; their order has no
        // effect on the result.
        if (this.isEnabled() != that.isEnabled()) {
            return false;
        }

        if (this.isExpanded() != that.isExpanded()) {
            return false;
        }

        // Each reference comparison is null-safe: two nulls match, and a null never matches a
        // non-null.
        if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (this.getExpandButton() != null ? !this.getExpandButton().equals(that.getExpandButton()) : that.getExpandButton() != null) {
            return false;
        }
        if (this.getSubtitle() != null ? !this.getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
            return false;
        }
        if (this.getSecondButton() != null ? !this.getSecondButton().equals(that.getSecondButton()) : that.getSecondButton() != null) {
            return false;
        }
        if (this.getParticipantRows() != null ? !this.getParticipantRows().equals(that.getParticipantRows()) : that.getParticipantRows() != null) {
            return false;
        }
        if (this.getFirstIcon() != null ? !this.getFirstIcon().equals(that.getFirstIcon()) : that.getFirstIcon() != null) {
            return false;
        }
        if (this.getSecondIcon() != null ? !this.getSecondIcon().equals(that.getSecondIcon()) : that.getSecondIcon() != null) {
            return false;
        }
        if (this.getFirstButtonState() != null ? !this.getFirstButtonState().equals(that.getFirstButtonState()) : that.getFirstButtonState() != null) {
            return false;
        }
        if (this.getDescription() != null ? !this.getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (this.getButton() != null ? !this.getButton().equals(that.getButton()) : that.getButton() != null) {
            return false;
        }
        if (this.getSecondButtonState() != null ? !this.getSecondButtonState().equals(that.getSecondButtonState()) : that.getSecondButtonState() != null) {
            return false;
        }
        if (this.getLink() != null ? !this.getLink().equals(that.getLink()) : that.getLink() != null) {
            return false;
        }
        if (this.getStatus() != null ? !this.getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (this.getParticipantsViewModel() != null ? !this.getParticipantsViewModel().equals(that.getParticipantsViewModel()) : that.getParticipantsViewModel() != null) {
            return false;
        }
        // The upload flag is the last of the seventeen checks; reaching the return below means all
        // seventeen matched.
        if (this.isVisible() != that.isVisible()) {
            return false;
        }

        return true;
    }

    /**
     * Reads the same seventeen getters in the same order as equals, so equal objects always
     * produce equal hash codes.
     */
    @Override
    public int hashCode() {
        // Flags contribute 1 or 0 and null references contribute 0. With every value null or false
        // except hasAttachmentsUploading, result stays 0 through each step and ends as 31 * 0 + 1
        // = 1.
        int result = (this.isEnabled() ? 1 : 0);
        result = 31 * result + (this.isExpanded() ? 1 : 0);
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = 31 * result + (this.getExpandButton() != null ? this.getExpandButton().hashCode() : 0);
        result = 31 * result + (this.getSubtitle() != null ? this.getSubtitle().hashCode() : 0);
        result = 31 * result + (this.getSecondButton() != null ? this.getSecondButton().hashCode() : 0);
        result = 31 * result + (this.getParticipantRows() != null ? this.getParticipantRows().hashCode() : 0);
        result = 31 * result + (this.getFirstIcon() != null ? this.getFirstIcon().hashCode() : 0);
        result = 31 * result + (this.getSecondIcon() != null ? this.getSecondIcon().hashCode() : 0);
        result = 31 * result + (this.getFirstButtonState() != null ? this.getFirstButtonState().hashCode() : 0);
        result = 31 * result + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
        result = 31 * result + (this.getButton() != null ? this.getButton().hashCode() : 0);
        result = 31 * result + (this.getSecondButtonState() != null ? this.getSecondButtonState().hashCode() : 0);
        result = 31 * result + (this.getLink() != null ? this.getLink().hashCode() : 0);
        result = 31 * result + (this.getStatus() != null ? this.getStatus().hashCode() : 0);
        result = 31 * result + (this.getParticipantsViewModel() != null ? this.getParticipantsViewModel().hashCode() : 0);
        // Repeated multiplication by 31 overflows int once several values are set; Java wraps the
        // result silently, which is acceptable for a hash code.
        result = 31 * result + (this.isVisible() ? 1 : 0);
        return result;
    }

    /**
     * Reads the fields directly rather than the getters and lists all seventeen under their field
     * names, so the output shows which screen element each value belongs to.
     */
    @Override
    public String toString() {
        return "CreateSafeboxViewModel{" +
                "isGlobalLoadingIndicatorVisible=" + isGlobalLoadingIndicatorVisible +
                ", isSendLoadingIndicatorVisible=" + isSendLoadingIndicatorVisible +
                ", titleLabel=" + titleLabel +
                ", closeButton=" + closeButton +
                ", participantsHeader=" + participantsHeader +
                ", addAttachmentButton=" + addAttachmentButton +
                ", attachments=" + attachments +
                ", subjectTextField=" + subjectTextField +
                ", messageTextField=" + messageTextField +
                ", securityOptionsPicker=" + securityOptionsPicker +
                ", securityOptionsDescriptionLabel=" + securityOptionsDescriptionLabel +
                ", moreOptionsButton=" + moreOptionsButton +
                ", languagePicker=" + languagePicker +
                ", sendButton=" + sendButton +
                ", safeboxParticipantsViewModel=" + safeboxParticipantsViewModel +
                ", automaticallyAddedParticipantsViewModel=" + automaticallyAddedParticipantsViewModel +
                ", hasAttachmentsUploading=" + hasAttachmentsUploading +
                '}';
    }

    /**
     * Returns the notifier that every setter invalidates on a change; it is the same object that
     * getSettings returns.
     */
    public MoreOptionsViewBindings getChangeNotifier() {
        return changeNotifier;
    }
}
