/*
 * Abstract read side of the status popup: it exposes the label getter and combines data-binding
 * observability, settings access and store behaviour in one type.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class ParticipantStatusPopupViewModelBase implements android.databinding.Observable, SettingsProvider,
    Store<ParticipantStatusPopupViewModelBase> {

  public abstract LabelState getParticipantStatusLabel();

}
