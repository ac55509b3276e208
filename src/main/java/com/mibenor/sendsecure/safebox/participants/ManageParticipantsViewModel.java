/*
 * Concrete bindable store for the manage-participants screen, holding a title, an apply button and
 * a participants view model. Each setter compares the new value with the old one, stores it, and
 * only on a real change enables the properties object and pushes a snapshot naming the changed key
 * onto the observers subject. Android data-binding callbacks are attached through a binder
 * wrapping that same subject, so binding listeners and observe() subscribers see the same change
 * events. equals, hashCode and toString cover the three fields.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public class ManageParticipantsViewModel extends ManageParticipantsViewModelBase {

    public ManageParticipantsViewModel() {
        super();
    }

	/**
	 * Single event source for this model: every setter pushes here, observe() returns it
	 * unchanged, and the binder below listens to it.
	 */
	private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<ManageParticipantsViewModelBase>> observers = new com.dralanor.scratch.core.observable.Subject<>(false);
	/**
	 * Transient, so Java serialization skips it; it adapts the data-binding callback interface
	 * onto the subject.
	 */
	private transient com.dralanor.scratch.binding.ObservableBinder<ManageParticipantsViewModelBase> observableDelegate = new com.dralanor.scratch.binding.ObservableBinder<>(observers);

	@Override
	public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback listener) {
		observableDelegate.addOnPropertyChangedCallback(listener);
	}

	@Override
	public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback listener) {
		observableDelegate.removeOnPropertyChangedCallback(listener);
	}

    /**
     * Field initializers run before the constructor body, so this object exists before any
     * subclass constructor calls a setter that calls enable() on it.
     */
    private final ManageParticipantsProperties properties = new ManageParticipantsProperties(this, true, false);

	@Override
	public com.dralanor.scratch.store.Settings getSettings() {
		return getProperties();
	}

	public ManageParticipantsProperties getProperties() {
		return properties;
	}

	@Override
	public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<ManageParticipantsViewModelBase>> observe() {
		return observers;
	}

	LabelState title;

	 BaseViewModel applyButton;

	 BaseParticipantsViewModel safeboxParticipantsViewModel;

	public LabelState getTitle() {
		return title;
	}

	public BaseViewModel getApplyButton() {
		return applyButton;
	}

	public BaseParticipantsViewModel getSafeboxParticipantsViewModel() {
		return safeboxParticipantsViewModel;
	}

	public void setTitle(LabelState title) {
		// Null-safe change test: null to null is no change, null against a value is a change, and
		// otherwise equals decides. Setting an equal label twice stores the second instance but
		// emits only the first time.
		boolean hasChanged = (title == null) ? (this.title != null) : !title.equals(this.title);
		this.title = title;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ManageParticipantsProperties.title));
		}
	}

	public void setApplyButton(BaseViewModel applyButton) {
		boolean hasChanged = (applyButton == null) ? (this.applyButton != null) : !applyButton.equals(this.applyButton);
		this.applyButton = applyButton;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ManageParticipantsProperties.applyButton));
		}
	}

	public void setSafeboxParticipantsViewModel(BaseParticipantsViewModel safeboxParticipantsViewModel) {
		boolean hasChanged = (safeboxParticipantsViewModel == null) ? (this.safeboxParticipantsViewModel != null) : !safeboxParticipantsViewModel.equals(this.safeboxParticipantsViewModel);
		this.safeboxParticipantsViewModel = safeboxParticipantsViewModel;
		if(hasChanged) {
			properties.enable();
			observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ManageParticipantsProperties.safeboxParticipantsViewModel));
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Exact class match, so a ManageParticipantsDialogViewModel never equals a plain
		// ManageParticipantsViewModel, even with equal fields.
		if (o == null || getClass() != o.getClass()) return false;

		ManageParticipantsViewModelBase that = (ManageParticipantsViewModelBase) o;

		if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
		if (getApplyButton() != null ? !getApplyButton().equals(that.getApplyButton()) : that.getApplyButton() != null) return false;
		if (getSafeboxParticipantsViewModel() != null ? !getSafeboxParticipantsViewModel().equals(that.getSafeboxParticipantsViewModel()) : that.getSafeboxParticipantsViewModel() != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		// Folds three values with multiplier 31 from a start of 0, with nulls counting as 0; with
		// all three fields null the hash is 0.
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		result = 31 * result + (getApplyButton() != null ? getApplyButton().hashCode() : 0);
		result = 31 * result + (getSafeboxParticipantsViewModel() != null ? getSafeboxParticipantsViewModel().hashCode() : 0);
        return result;
	}

	@Override
	public String toString() {
		return "ManageParticipantsViewModel{" +
				"title=" + title +
				", applyButton=" + applyButton +
				", safeboxParticipantsViewModel=" + safeboxParticipantsViewModel +
				'}';
	}
}
