/*
 * Concrete bindable store for a participant detail form. It holds a title and save button; label
 * and text-field pairs for first name, last name, email and company; a phone field list with an
 * add button; two switches; and a save-on-back flag. Every setter follows the same rule: compare
 * with the old value, store the new one, and only when it differs enable the
 * ParticipantEditBindings properties object and emit a snapshot naming the changed key on the
 * observers subject. Android data-binding listeners are attached through a binder over that
 * subject, so they and observe() subscribers receive the same events. equals, hashCode and
 * toString cover all fifteen fields.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

public class SafeboxParticipantDetailViewModel extends SafeboxParticipantDetailViewModelBase {

    public SafeboxParticipantDetailViewModel() {
        super();
    }

	/**
	 * Single event source for this model: every setter pushes its change snapshot here, observe()
	 * returns it unchanged, and the binder below listens to it.
	 */
	private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<SafeboxParticipantDetailViewModelBase>> observers = new com.dralanor.scratch.core.observable.Subject<>(false);
	/**
	 * Marked transient, so Java serialization skips it; it adapts the data-binding callback
	 * interface onto the subject.
	 */
	private transient com.dralanor.scratch.binding.ObservableBinder<SafeboxParticipantDetailViewModelBase> observableDelegate = new com.dralanor.scratch.binding.ObservableBinder<>(observers);

	/**
	 * Data-binding listeners are not stored in this class; registration and removal both go
	 * through the binder.
	 */
	@Override
	public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback listener) {
		observableDelegate.addOnPropertyChangedCallback(listener);
	}

	@Override
	public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback listener) {
		observableDelegate.removeOnPropertyChangedCallback(listener);
	}

    /**
     * One properties object is shared by all setters. It starts enabled and not visible, and each
     * real change calls enable() on it again.
     */
    private final ParticipantEditBindings properties = new ParticipantEditBindings(this, true, false);

	/**
	 * Returns the same instance as getProperties(), so settings and properties never diverge.
	 */
	@Override
	public com.dralanor.scratch.store.Settings getSettings() {
		return getProperties();
	}

	public ParticipantEditBindings getProperties() {
		return properties;
	}

	@Override
	public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<SafeboxParticipantDetailViewModelBase>> observe() {
		return observers;
	}

	/**
	 * Fields are package-private. Code in this package can assign them directly, which skips the
	 * change test and emits no snapshot; only the setters notify listeners.
	 */
	LabelState title;

	 BaseViewModel saveButton;

	 LabelState firstNameLabel;

	 TextFieldViewModel firstNameTextField;

	 LabelState lastNameLabel;

	 TextFieldViewModel lastNameTextField;

	 LabelState emailLabel;

	 TextFieldViewModel emailTextField;

	 LabelState companyLabel;

	 TextFieldViewModel companyTextField;

	 /**
	  * Held by reference. Adding a phone field to this list in place emits nothing, and passing
	  * the same list back to setPhoneFields compares equal to itself, so that emits nothing
	  * either.
	  */
	 List<PhoneFieldViewModel> phoneFields;

	 BaseViewModel addPhoneButton;

	 /**
	  * Both switch view models are stored by reference, and their change test relies on
	  * SwitchViewModelBase.equals.
	  */
	 SwitchViewModelBase favoriteSwitch;

	 SwitchViewModelBase alwaysPromoteUserSwitch;

	 /**
	  * A primitive, so it reads false until set.
	  */
	 boolean shouldPerformSaveOnBack;

	public LabelState getTitle() {
		return title;
	}

	public BaseViewModel getSaveButton() {
		return saveButton;
	}

	public LabelState getFirstNameLabel() {
		return firstNameLabel;
	}

	public TextFieldViewModel getFirstNameTextField() {
		return firstNameTextField;
	}

	public LabelState getLastNameLabel() {
		return lastNameLabel;
	}

	public TextFieldViewModel getLastNameTextField() {
		return lastNameTextField;
	}

	public LabelState getEmailLabel() {
		return emailLabel;
	}

	public TextFieldViewModel getEmailTextField() {
		return emailTextField;
	}

	public LabelState getCompanyLabel() {
		return companyLabel;
	}

	public TextFieldViewModel getCompanyTextField() {
		return companyTextField;
	}

	public List<PhoneFieldViewModel> getPhoneFields() {
		return phoneFields;
	}

	public BaseViewModel getAddPhoneButton() {
		return addPhoneButton;
	}

	public SwitchViewModelBase getFavoriteSwitch() {
		return favoriteSwitch;
	}

	public SwitchViewModelBase getAlwaysPromoteUserSwitch() {
		return alwaysPromoteUserSwitch;
	}

	public boolean isShouldPerformSaveOnBack() {
		return shouldPerformSaveOnBack;
	}

	public void setTitle(LabelState title) {
		// Change test: null to null is no change, null against a value is a change, and otherwise
		// equals decides. Setting an equal title twice stores the second instance but emits only
		// the first time.
		boolean hasChanged = (title == null) ? (this.title != null) : !title.equals(this.title);
		// The field is written on every call, equal or not; only the notification depends on the
		// test.
		this.title = title;
		if(hasChanged) {
			// Enabling comes before the emit, so a listener reacting to the snapshot already finds
			// the properties object enabled.
			properties.enable();
			// The snapshot carries this model and the key of the one property that changed.
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.title));
		}
	}

	public void setSaveButton(BaseViewModel saveButton) {
		// Replacing a set save button with null counts as a change and emits, as does the reverse.
		boolean hasChanged = (saveButton == null) ? (this.saveButton != null) : !saveButton.equals(this.saveButton);
		this.saveButton = saveButton;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.saveButton));
		}
	}

	public void setFirstNameLabel(LabelState firstNameLabel) {
		boolean hasChanged = (firstNameLabel == null) ? (this.firstNameLabel != null) : !firstNameLabel.equals(this.firstNameLabel);
		this.firstNameLabel = firstNameLabel;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.firstNameLabel));
		}
	}

	/**
	 * Whether a replacement text field counts as a change depends on TextFieldViewModel.equals; an
	 * equal replacement is stored silently.
	 */
	public void setFirstNameTextField(TextFieldViewModel firstNameTextField) {
		boolean hasChanged = (firstNameTextField == null) ? (this.firstNameTextField != null) : !firstNameTextField.equals(this.firstNameTextField);
		this.firstNameTextField = firstNameTextField;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.firstNameTextField));
		}
	}

	public void setLastNameLabel(LabelState lastNameLabel) {
		boolean hasChanged = (lastNameLabel == null) ? (this.lastNameLabel != null) : !lastNameLabel.equals(this.lastNameLabel);
		this.lastNameLabel = lastNameLabel;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.lastNameLabel));
		}
	}

	public void setLastNameTextField(TextFieldViewModel lastNameTextField) {
		boolean hasChanged = (lastNameTextField == null) ? (this.lastNameTextField != null) : !lastNameTextField.equals(this.lastNameTextField);
		this.lastNameTextField = lastNameTextField;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.lastNameTextField));
		}
	}

	public void setEmailLabel(LabelState emailLabel) {
		boolean hasChanged = (emailLabel == null) ? (this.emailLabel != null) : !emailLabel.equals(this.emailLabel);
		this.emailLabel = emailLabel;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.emailLabel));
		}
	}

	public void setEmailTextField(TextFieldViewModel emailTextField) {
		boolean hasChanged = (emailTextField == null) ? (this.emailTextField != null) : !emailTextField.equals(this.emailTextField);
		this.emailTextField = emailTextField;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.emailTextField));
		}
	}

	public void setCompanyLabel(LabelState companyLabel) {
		boolean hasChanged = (companyLabel == null) ? (this.companyLabel != null) : !companyLabel.equals(this.companyLabel);
		this.companyLabel = companyLabel;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.companyLabel));
		}
	}

	public void setCompanyTextField(TextFieldViewModel companyTextField) {
		boolean hasChanged = (companyTextField == null) ? (this.companyTextField != null) : !companyTextField.equals(this.companyTextField);
		this.companyTextField = companyTextField;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.companyTextField));
		}
	}

	public void setPhoneFields(List<PhoneFieldViewModel> phoneFields) {
		// List.equals compares element by element. A new list with the same phone fields in the
		// same order emits nothing, while the same elements reordered emit a change.
		boolean hasChanged = (phoneFields == null) ? (this.phoneFields != null) : !phoneFields.equals(this.phoneFields);
		this.phoneFields = phoneFields;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.phoneFields));
		}
	}

	public void setAddPhoneButton(BaseViewModel addPhoneButton) {
		boolean hasChanged = (addPhoneButton == null) ? (this.addPhoneButton != null) : !addPhoneButton.equals(this.addPhoneButton);
		this.addPhoneButton = addPhoneButton;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.addPhoneButton));
		}
	}

	public void setFavoriteSwitch(SwitchViewModelBase favoriteSwitch) {
		boolean hasChanged = (favoriteSwitch == null) ? (this.favoriteSwitch != null) : !favoriteSwitch.equals(this.favoriteSwitch);
		this.favoriteSwitch = favoriteSwitch;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.favoriteSwitch));
		}
	}

	public void setAlwaysPromoteUserSwitch(SwitchViewModelBase alwaysPromoteUserSwitch) {
		boolean hasChanged = (alwaysPromoteUserSwitch == null) ? (this.alwaysPromoteUserSwitch != null) : !alwaysPromoteUserSwitch.equals(this.alwaysPromoteUserSwitch);
		this.alwaysPromoteUserSwitch = alwaysPromoteUserSwitch;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.alwaysPromoteUserSwitch));
		}
	}

	public void setShouldPerformSaveOnBack(boolean shouldPerformSaveOnBack) {
		// Primitive comparison with no null case. On a fresh model, setting false is no change and
		// emits nothing, while setting true emits once.
		boolean hasChanged = shouldPerformSaveOnBack != this.shouldPerformSaveOnBack;
		this.shouldPerformSaveOnBack = shouldPerformSaveOnBack;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ParticipantEditBindings.shouldPerformSaveOnBack));
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Exact class match: an instance of a subclass never equals a plain
		// SafeboxParticipantDetailViewModel, even with equal fields.
		if (o == null || getClass() != o.getClass()) return false;

		// The other side is read through getters, so a subclass that overrides a getter is
		// compared by what that getter returns.
		SafeboxParticipantDetailViewModelBase that = (SafeboxParticipantDetailViewModelBase) o;

		// Each field is compared null-safely in declaration order, and the first mismatch returns
		// false.
		if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
		if (getSaveButton() != null ? !getSaveButton().equals(that.getSaveButton()) : that.getSaveButton() != null) return false;
		if (getFirstNameLabel() != null ? !getFirstNameLabel().equals(that.getFirstNameLabel()) : that.getFirstNameLabel() != null) return false;
		if (getFirstNameTextField() != null ? !getFirstNameTextField().equals(that.getFirstNameTextField()) : that.getFirstNameTextField() != null) return false;
		if (getLastNameLabel() != null ? !getLastNameLabel().equals(that.getLastNameLabel()) : that.getLastNameLabel() != null) return false;
		if (getLastNameTextField() != null ? !getLastNameTextField().equals(that.getLastNameTextField()) : that.getLastNameTextField() != null) return false;
		if (getEmailLabel() != null ? !getEmailLabel().equals(that.getEmailLabel()) : that.getEmailLabel() != null) return false;
		if (getEmailTextField() != null ? !getEmailTextField().equals(that.getEmailTextField()) : that.getEmailTextField() != null) return false;
		if (getCompanyLabel() != null ? !getCompanyLabel().equals(that.getCompanyLabel()) : that.getCompanyLabel() != null) return false;
		if (getCompanyTextField() != null ? !getCompanyTextField().equals(that.getCompanyTextField()) : that.getCompanyTextField() != null) return false;
		// Phone lists compare element by element through List.equals.
		if (getPhoneFields() != null ? !getPhoneFields().equals(that.getPhoneFields()) : that.getPhoneFields() != null) return false;
		if (getAddPhoneButton() != null ? !getAddPhoneButton().equals(that.getAddPhoneButton()) : that.getAddPhoneButton() != null) return false;
		if (getFavoriteSwitch() != null ? !getFavoriteSwitch().equals(that.getFavoriteSwitch()) : that.getFavoriteSwitch() != null) return false;
		if (getAlwaysPromoteUserSwitch() != null ? !getAlwaysPromoteUserSwitch().equals(that.getAlwaysPromoteUserSwitch()) : that.getAlwaysPromoteUserSwitch() != null) return false;
		// The flag is compared directly, since it cannot be null.
		if (isShouldPerformSaveOnBack() != that.isShouldPerformSaveOnBack()) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		// Folds fifteen values with multiplier 31 from a start of 0, with nulls counting as 0.
		// With every field null and the flag false the result is 0; with only the flag true it is
		// 1.
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		result = 31 * result + (getSaveButton() != null ? getSaveButton().hashCode() : 0);
		result = 31 * result + (getFirstNameLabel() != null ? getFirstNameLabel().hashCode() : 0);
		result = 31 * result + (getFirstNameTextField() != null ? getFirstNameTextField().hashCode() : 0);
		result = 31 * result + (getLastNameLabel() != null ? getLastNameLabel().hashCode() : 0);
		result = 31 * result + (getLastNameTextField() != null ? getLastNameTextField().hashCode() : 0);
		result = 31 * result + (getEmailLabel() != null ? getEmailLabel().hashCode() : 0);
		result = 31 * result + (getEmailTextField() != null ? getEmailTextField().hashCode() : 0);
		result = 31 * result + (getCompanyLabel() != null ? getCompanyLabel().hashCode() : 0);
		result = 31 * result + (getCompanyTextField() != null ? getCompanyTextField().hashCode() : 0);
		result = 31 * result + (getPhoneFields() != null ? getPhoneFields().hashCode() : 0);
		result = 31 * result + (getAddPhoneButton() != null ? getAddPhoneButton().hashCode() : 0);
		result = 31 * result + (getFavoriteSwitch() != null ? getFavoriteSwitch().hashCode() : 0);
		result = 31 * result + (getAlwaysPromoteUserSwitch() != null ? getAlwaysPromoteUserSwitch().hashCode() : 0);
		// The flag is the last term, so two models differing only in it have hashes that differ by
		// exactly 1.
		result = 31 * result + (isShouldPerformSaveOnBack() ? 1 : 0);
        return result;
	}

	@Override
	public String toString() {
		// Reads fields directly rather than through getters. Each nested value prints through its
		// own toString, and null fields print as null.
		return "SafeboxParticipantDetailViewModel{" +
				"title=" + title +
				", saveButton=" + saveButton +
				", firstNameLabel=" + firstNameLabel +
				", firstNameTextField=" + firstNameTextField +
				", lastNameLabel=" + lastNameLabel +
				", lastNameTextField=" + lastNameTextField +
				", emailLabel=" + emailLabel +
				", emailTextField=" + emailTextField +
				", companyLabel=" + companyLabel +
				", companyTextField=" + companyTextField +
				", phoneFields=" + phoneFields +
				", addPhoneButton=" + addPhoneButton +
				", favoriteSwitch=" + favoriteSwitch +
				", alwaysPromoteUserSwitch=" + alwaysPromoteUserSwitch +
				", shouldPerformSaveOnBack=" + shouldPerformSaveOnBack +
				'}';
	}
}
