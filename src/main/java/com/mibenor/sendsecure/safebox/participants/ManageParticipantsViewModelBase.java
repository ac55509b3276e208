/*
 * Abstract contract for the manage-participants model. It is a data-binding observable, a settings
 * provider and a store of its own snapshots, exposing read access to the title, apply button and
 * participants view model.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class ManageParticipantsViewModelBase implements android.databinding.Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<ManageParticipantsViewModelBase>  {

	public abstract LabelState getTitle();

	public abstract BaseViewModel getApplyButton();

	public abstract BaseParticipantsViewModel getSafeboxParticipantsViewModel();

}
