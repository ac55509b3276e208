/*
 * Abstract contract for the participant detail form model. It is a data-binding observable, a
 * settings provider and a store of its own snapshots, and it exposes read-only access to the
 * form's labels, text fields, phone list, buttons, switches and save-on-back flag.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

public abstract class SafeboxParticipantDetailViewModelBase implements android.databinding.Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<SafeboxParticipantDetailViewModelBase>  {

    /**
     * Empty hook that subclasses may override; SafeboxParticipantDetailViewModel does not override
     * it.
     */
    public void onInitialized() {
	}

	public abstract boolean isShouldPerformSaveOnBack();

	//ui state
	public abstract LabelState getTitle();

	public abstract BaseViewModel getSaveButton();

	public abstract LabelState getFirstNameLabel();

	public abstract TextFieldViewModel getFirstNameTextField();

	public abstract LabelState getLastNameLabel();

	public abstract TextFieldViewModel getLastNameTextField();

	public abstract LabelState getEmailLabel();

	public abstract TextFieldViewModel getEmailTextField();

	public abstract LabelState getCompanyLabel();

	public abstract TextFieldViewModel getCompanyTextField();

	public abstract List<PhoneFieldViewModel> getPhoneFields();

	public abstract BaseViewModel getAddPhoneButton();

	public abstract SwitchViewModelBase getFavoriteSwitch();

	public abstract SwitchViewModelBase getAlwaysPromoteUserSwitch();

}
