/*
 * Concrete participants-screen view model that keeps each bound value in a field and reports each
 * detected change to two audiences at once. A setter compares the new value with the stored one
 * and assigns it. Only on a change does it enable the observer and push one snapshot naming the
 * changed property into a shared subject. That subject backs both observe() subscribers and
 * Android data-binding callbacks, because the change notifier is built around it. Equality,
 * hashing and toString use the sixteen bound values alone, never the listener, notifier or
 * observer fields.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionBase;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

public class ParticipantsViewModel extends BaseParticipantsViewModel {
     /**
      * The fields are package-private, so code in this package can assign them without a setter.
      * Such a write emits no snapshot, and subscribers are not told of the change.
      */
     LabelState header;
     BaseViewModel addButton;
     BaseViewModel createButton;
     LabelState currentParticipantsSectionHeader;
     LabelState pendingParticipantsSectionHeader;
     List<ParticipantViewModelBase> currentParticipantViewModels;
     List<ParticipantViewModelBase> pendingParticipantViewModels;
     BaseViewModel chooseParticipantButton;
     List<ParticipantViewModelBase> participantViewModels;
     TextFieldViewModel participantEmailTextField;
     List<ParticipantSuggestionBase> participantEmailSuggestions;
     TextFieldViewModel participantPhoneTextField;
     BaseViewModel addParticipantButton;
     List<AutomaticallyAddedParticipant> automaticallyAddedParticipants;
     /**
      * No setter in this class assigns this field, so no snapshot from this class reports a change
      * to it. It still takes part in equals, hashCode and toString.
      */
     List<Participant> duplicateParticipants;
     List<ParticipantViewModelBase> uneditableParticipantViewModels;

    /**
     * The single stream shared by observe() and the data-binding notifier, and each setter that
     * detects a change publishes into it. It must stay declared before changeNotifier: field
     * initialisers run in textual order, so the notifier would otherwise be built around null.
     */
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<BaseParticipantsViewModel>> listeners = new com.dralanor.scratch.core.observable.Subject<>(false);
    /**
     * Adapts the same subject to Android's OnPropertyChangedCallback API. Being transient, it is
     * skipped by Java serialisation.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<BaseParticipantsViewModel> changeNotifier = new com.dralanor.scratch.binding.ObservableBinder<>(this.listeners);

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Registration is kept by the notifier rather than here, and that notifier was built
        // around the listeners subject.
        this.changeNotifier.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Delegates to the same notifier that received registrations from
        // addOnPropertyChangedCallback.
        this.changeNotifier.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    // Model Observer
    private final ParticipantsViewProperties observer = new ParticipantsViewProperties(this, true, false);

    /**
     * Returns the one properties object created with this instance. The setters enable that same
     * object before each snapshot, and getSettings exposes it too.
     */
    public ParticipantsViewProperties getObserver() {
        return observer;
    }

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        // The settings of this store are the observer itself, so settings consumers and the
        // setters act on one shared object.
        return getObserver();
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<BaseParticipantsViewModel>> observe() {
        // Hands out the subject itself, typed as Observable, so callers see only its observing
        // side and receive each later snapshot.
        return listeners;
    }

    // Setter methods
    public void setAddButton(BaseViewModel addButton) {
        // Null-safe change test. With a non-null argument the result is !arg.equals(old); with
        // null it is true only if the old value was non-null. Examples: old null and new null
        // gives false, so nothing is emitted; old X and new null gives true; old X and new an
        // equal copy of X gives false.
        boolean shouldNotify = addButton != null ? !addButton.equals(this.addButton) : this.addButton != null;
        // Assigned before publishing, so a subscriber that calls getAddButton() while handling the
        // snapshot sees the new value rather than the old one.
        this.addButton = addButton;
        if (shouldNotify) {
            // Enabled ahead of onNext on each detected change, so the observer is active by the
            // time the snapshot is delivered.
            observer.enable();
            // Each detected change publishes exactly one snapshot, carrying this model and the key
            // of the single property that changed.
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.addButton));
        }
    }

    public void setHeader(LabelState header) {
        // An equal LabelState counts as no change even when it is a different instance, so nothing
        // is emitted.
        boolean shouldNotify = header != null ? !header.equals(this.header) : this.header != null;
        this.header = header;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.header));
        }
    }

    public void setCreateButton(BaseViewModel createButton) {
        // Calling this twice in a row with the same value emits a snapshot for the first call
        // only; the second call finds the values equal.
        boolean shouldNotify = createButton != null ? !createButton.equals(this.createButton) : this.createButton != null;
        this.createButton = createButton;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.createButton));
        }
    }

    public void setCurrentParticipantsSectionHeader(LabelState currentParticipantsSectionHeader) {
        // Passing null to clear the header emits a snapshot only if a header was set before;
        // clearing an already empty header emits nothing.
        boolean shouldNotify = currentParticipantsSectionHeader != null ? !currentParticipantsSectionHeader.equals(this.currentParticipantsSectionHeader) : this.currentParticipantsSectionHeader != null;
        this.currentParticipantsSectionHeader = currentParticipantsSectionHeader;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.currentParticipantsSectionHeader));
        }
    }

    public void setPendingParticipantsSectionHeader(LabelState pendingParticipantsSectionHeader) {
        boolean shouldNotify = pendingParticipantsSectionHeader != null ? !pendingParticipantsSectionHeader.equals(this.pendingParticipantsSectionHeader) : this.pendingParticipantsSectionHeader != null;
        this.pendingParticipantsSectionHeader = pendingParticipantsSectionHeader;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.pendingParticipantsSectionHeader));
        }
    }

    public void setCurrentParticipantViewModels(List<ParticipantViewModelBase> currentParticipantViewModels) {
        // Lists compare with List.equals, element by element and in order. Replacing [a, b] with a
        // new list [a, b] emits nothing, while changing [a, b] to [b, a] emits because the order
        // differs.
        boolean shouldNotify = currentParticipantViewModels != null ? !currentParticipantViewModels.equals(this.currentParticipantViewModels) : this.currentParticipantViewModels != null;
        // The caller's list is stored by reference. Later in-place edits to it change this model's
        // state without any snapshot.
        this.currentParticipantViewModels = currentParticipantViewModels;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.currentParticipantViewModels));
        }
    }

    public void setPendingParticipantViewModels(List<ParticipantViewModelBase> pendingParticipantViewModels) {
        // Passing the same list instance back after mutating it emits nothing, because a list
        // equals itself. Hand in a different list with the new contents to publish an update.
        boolean shouldNotify = pendingParticipantViewModels != null ? !pendingParticipantViewModels.equals(this.pendingParticipantViewModels) : this.pendingParticipantViewModels != null;
        this.pendingParticipantViewModels = pendingParticipantViewModels;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.pendingParticipantViewModels));
        }
    }

    public void setChooseParticipantButton(BaseViewModel chooseParticipantButton) {
        // Whether a snapshot goes out depends on BaseViewModel.equals, so only differences that
        // equals detects reach subscribers.
        boolean shouldNotify = chooseParticipantButton != null ? !chooseParticipantButton.equals(this.chooseParticipantButton) : this.chooseParticipantButton != null;
        this.chooseParticipantButton = chooseParticipantButton;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.chooseParticipantButton));
        }
    }

    public void setParticipantViewModels(List<ParticipantViewModelBase> participantViewModels) {
        // The comparison calls equals on each ParticipantViewModelBase pair until one differs, so
        // its cost grows with list length on every call.
        boolean shouldNotify = participantViewModels != null ? !participantViewModels.equals(this.participantViewModels) : this.participantViewModels != null;
        this.participantViewModels = participantViewModels;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.participantViewModels));
        }
    }

    public void setParticipantEmailTextField(TextFieldViewModel participantEmailTextField) {
        boolean shouldNotify = participantEmailTextField != null ? !participantEmailTextField.equals(this.participantEmailTextField) : this.participantEmailTextField != null;
        this.participantEmailTextField = participantEmailTextField;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.participantEmailTextField));
        }
    }

    public void setParticipantEmailSuggestions(List<ParticipantSuggestionBase> participantEmailSuggestions) {
        // Null and an empty list are treated as different here. Going from null to an empty list
        // emits a snapshot, and so does going from a non-empty or empty list back to null.
        boolean shouldNotify = participantEmailSuggestions != null ? !participantEmailSuggestions.equals(this.participantEmailSuggestions) : this.participantEmailSuggestions != null;
        this.participantEmailSuggestions = participantEmailSuggestions;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.participantEmailSuggestions));
        }
    }

    public void setParticipantPhoneTextField(TextFieldViewModel participantPhoneTextField) {
        boolean shouldNotify = participantPhoneTextField != null ? !participantPhoneTextField.equals(this.participantPhoneTextField) : this.participantPhoneTextField != null;
        this.participantPhoneTextField = participantPhoneTextField;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.participantPhoneTextField));
        }
    }

    public void setAddParticipantButton(BaseViewModel addParticipantButton) {
        boolean shouldNotify = addParticipantButton != null ? !addParticipantButton.equals(this.addParticipantButton) : this.addParticipantButton != null;
        this.addParticipantButton = addParticipantButton;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.addParticipantButton));
        }
    }

    public void setAutomaticallyAddedParticipants(List<AutomaticallyAddedParticipant> automaticallyAddedParticipants) {
        // Same rule as the other list setters: only a list that differs by List.equals from the
        // stored one publishes a snapshot.
        boolean shouldNotify = automaticallyAddedParticipants != null ? !automaticallyAddedParticipants.equals(this.automaticallyAddedParticipants) : this.automaticallyAddedParticipants != null;
        this.automaticallyAddedParticipants = automaticallyAddedParticipants;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.automaticallyAddedParticipants));
        }
    }

    public void setUneditableParticipantViewModels(List<ParticipantViewModelBase> uneditableParticipantViewModels) {
        // Each setter names its own key. A new bound property therefore needs its field, setter,
        // getter and matching key, plus entries in equals, hashCode and toString.
        boolean shouldNotify = uneditableParticipantViewModels != null ? !uneditableParticipantViewModels.equals(this.uneditableParticipantViewModels) : this.uneditableParticipantViewModels != null;
        this.uneditableParticipantViewModels = uneditableParticipantViewModels;
        if (shouldNotify) {
            observer.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantsViewProperties.uneditableParticipantViewModels));
        }
    }

    // Getter methods

    @Override
    public LabelState getHeader() {
        // Getters return the stored references directly, so a returned list is the live list held
        // by this model, not a copy.
        return header;
    }

    @Override
    public BaseViewModel getAddButton() {
        return addButton;
    }

    @Override
    public BaseViewModel getCreateButton() {
        return createButton;
    }

    @Override
    public LabelState getCurrentParticipantsSectionHeader() {
        return currentParticipantsSectionHeader;
    }

    @Override
    public LabelState getPendingParticipantsSectionHeader() {
        return pendingParticipantsSectionHeader;
    }

    @Override
    public List<ParticipantViewModelBase> getCurrentParticipantViewModels() {
        return currentParticipantViewModels;
    }

    @Override
    public List<ParticipantViewModelBase> getPendingParticipantViewModels() {
        return pendingParticipantViewModels;
    }

    @Override
    public BaseViewModel getChooseParticipantButton() {
        return chooseParticipantButton;
    }

    @Override
    public List<ParticipantViewModelBase> getParticipantViewModels() {
        return participantViewModels;
    }

    @Override
    public TextFieldViewModel getParticipantEmailTextField() {
        return participantEmailTextField;
    }

    @Override
    public List<ParticipantSuggestionBase> getParticipantEmailSuggestions() {
        return participantEmailSuggestions;
    }

    @Override
    public TextFieldViewModel getParticipantPhoneTextField() {
        return participantPhoneTextField;
    }

    @Override
    public BaseViewModel getAddParticipantButton() {
        return addParticipantButton;
    }

    @Override
    public List<AutomaticallyAddedParticipant> getAutomaticallyAddedParticipants() {
        return automaticallyAddedParticipants;
    }

    @Override
    public List<Participant> getDuplicateParticipants() {
        return duplicateParticipants;
    }

    @Override
    public List<ParticipantViewModelBase> getUneditableParticipantViewModels() {
        return uneditableParticipantViewModels;
    }

    @Override
    public String toString() {
        // The printed prefix is the fixed text SafeboxParticipantsViewModel, not this class's
        // name. All sixteen bound values follow in field order.
        return "SafeboxParticipantsViewModel{" + "header=" + header + ", addButton=" + addButton + ", createButton=" + createButton + ", currentParticipantsSectionHeader=" + currentParticipantsSectionHeader + ", pendingParticipantsSectionHeader=" + pendingParticipantsSectionHeader + ", currentParticipantViewModels=" + currentParticipantViewModels + ", pendingParticipantViewModels=" + pendingParticipantViewModels + ", chooseParticipantButton=" + chooseParticipantButton + ", participantViewModels=" + participantViewModels + ", participantEmailTextField=" + participantEmailTextField + ", participantEmailSuggestions=" + participantEmailSuggestions + ", participantPhoneTextField=" + participantPhoneTextField + ", addParticipantButton=" + addParticipantButton + ", automaticallyAddedParticipants=" + automaticallyAddedParticipants + ", duplicateParticipants=" + duplicateParticipants + ", uneditableParticipantViewModels=" + uneditableParticipantViewModels + '}';
    }

    // hashCode and equals

    @Override
    public int hashCode() {
        // Starts from the first field and, for each further field, multiplies by 31 and adds that
        // field's hash, with a null field contributing 0. With every field null the result is 0.
        // Overflow simply wraps. The fields match equals one for one, so equal instances hash
        // alike. A setter call changes the hash, so do not mutate an instance while it is a key in
        // a hash-based collection.
        int result = getHeader() != null ? getHeader().hashCode() : 0;
        result = 31 * result + (getAddButton() != null ? getAddButton().hashCode() : 0);
        result = 31 * result + (getCreateButton() != null ? getCreateButton().hashCode() : 0);
        result = 31 * result + (getCurrentParticipantsSectionHeader() != null ? getCurrentParticipantsSectionHeader().hashCode() : 0);
        result = 31 * result + (getPendingParticipantsSectionHeader() != null ? getPendingParticipantsSectionHeader().hashCode() : 0);
        result = 31 * result + (getCurrentParticipantViewModels() != null ? getCurrentParticipantViewModels().hashCode() : 0);
        result = 31 * result + (getPendingParticipantViewModels() != null ? getPendingParticipantViewModels().hashCode() : 0);
        result = 31 * result + (getChooseParticipantButton() != null ? getChooseParticipantButton().hashCode() : 0);
        result = 31 * result + (getParticipantViewModels() != null ? getParticipantViewModels().hashCode() : 0);
        result = 31 * result + (getParticipantEmailTextField() != null ? getParticipantEmailTextField().hashCode() : 0);
        result = 31 * result + (getParticipantEmailSuggestions() != null ? getParticipantEmailSuggestions().hashCode() : 0);
        result = 31 * result + (getParticipantPhoneTextField() != null ? getParticipantPhoneTextField().hashCode() : 0);
        result = 31 * result + (getAddParticipantButton() != null ? getAddParticipantButton().hashCode() : 0);
        result = 31 * result + (getAutomaticallyAddedParticipants() != null ? getAutomaticallyAddedParticipants().hashCode() : 0);
        result = 31 * result + (getDuplicateParticipants() != null ? getDuplicateParticipants().hashCode() : 0);
        result = 31 * result + (getUneditableParticipantViewModels() != null ? getUneditableParticipantViewModels().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips the field-by-field comparison.
        if (this == o)
            return true;
        // Uses getClass() rather than instanceof, so a subclass instance never equals a
        // ParticipantsViewModel even with identical fields. This keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;

        // The cast cannot fail after the class check. The other object is read through its
        // getters, the same way as this one.
        BaseParticipantsViewModel that = (BaseParticipantsViewModel) o;

        // Each check returns false at the first differing field, and null equals only null.
        if (getHeader() != null ? !getHeader().equals(that.getHeader()) : that.getHeader() != null)
            return false;
        if (getAddButton() != null ? !getAddButton().equals(that.getAddButton()) : that.getAddButton() != null)
            return false;
        if (getCreateButton() != null ? !getCreateButton().equals(that.getCreateButton()) : that.getCreateButton() != null)
            return false;
        if (getCurrentParticipantsSectionHeader() != null ? !getCurrentParticipantsSectionHeader().equals(that.getCurrentParticipantsSectionHeader()) : that.getCurrentParticipantsSectionHeader() != null)
            return false;
        if (getPendingParticipantsSectionHeader() != null ? !getPendingParticipantsSectionHeader().equals(that.getPendingParticipantsSectionHeader()) : that.getPendingParticipantsSectionHeader() != null)
            return false;
        if (getCurrentParticipantViewModels() != null ? !getCurrentParticipantViewModels().equals(that.getCurrentParticipantViewModels()) : that.getCurrentParticipantViewModels() != null)
            return false;
        if (getPendingParticipantViewModels() != null ? !getPendingParticipantViewModels().equals(that.getPendingParticipantViewModels()) : that.getPendingParticipantViewModels() != null)
            return false;
        if (getChooseParticipantButton() != null ? !getChooseParticipantButton().equals(that.getChooseParticipantButton()) : that.getChooseParticipantButton() != null)
            return false;
        if (getParticipantViewModels() != null ? !getParticipantViewModels().equals(that.getParticipantViewModels()) : that.getParticipantViewModels() != null)
            return false;
        if (getParticipantEmailTextField() != null ? !getParticipantEmailTextField().equals(that.getParticipantEmailTextField()) : that.getParticipantEmailTextField() != null)
            return false;
        if (getParticipantEmailSuggestions() != null ? !getParticipantEmailSuggestions().equals(that.getParticipantEmailSuggestions()) : that.getParticipantEmailSuggestions() != null)
            return false;
        if (getParticipantPhoneTextField() != null ? !getParticipantPhoneTextField().equals(that.getParticipantPhoneTextField()) : that.getParticipantPhoneTextField() != null)
            return false;
        if (getAddParticipantButton() != null ? !getAddParticipantButton().equals(that.getAddParticipantButton()) : that.getAddParticipantButton() != null)
            return false;
        if (getAutomaticallyAddedParticipants() != null ? !getAutomaticallyAddedParticipants().equals(that.getAutomaticallyAddedParticipants()) : that.getAutomaticallyAddedParticipants() != null)
            return false;
        if (getDuplicateParticipants() != null ? !getDuplicateParticipants().equals(that.getDuplicateParticipants()) : that.getDuplicateParticipants() != null)
            return false;
        // The last field returns its comparison directly, so the null branch is inverted to ==
        // null: it yields true for a match rather than false for a mismatch.
        return getUneditableParticipantViewModels() != null ? getUneditableParticipantViewModels().equals(that.getUneditableParticipantViewModels()) : that.getUneditableParticipantViewModels() == null;
    }
}
