package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.scratch.binding.AttributesProvider;
import com.dralanor.scratch.binding.ObservableModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

/**
 * Bindable contract for a popup holding a single participant status label.
 */
public abstract class ParticipantStatusPopupViewModelBase implements android.databinding.Observable, AttributesProvider,
    ObservableModel<ParticipantStatusPopupViewModelBase> {

  public abstract LabelState getParticipantStatusLabel();

}
