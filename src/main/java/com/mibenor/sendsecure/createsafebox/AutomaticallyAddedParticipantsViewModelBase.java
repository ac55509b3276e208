/*
 * Abstract contract for the automatically added participants section. It supplies read accessors
 * for the label, expand button, row list and visibility, and it is observable for data binding, a
 * settings provider and a store of its own snapshots. setParticipants and dispose are empty
 * defaults that subclasses can override.
 */
package com.mibenor.sendsecure.createsafebox;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;

import java.util.List;

public abstract class AutomaticallyAddedParticipantsViewModelBase implements Observable, SettingsProvider, Store<AutomaticallyAddedParticipantsViewModelBase> {

    public abstract LabelState getName();
    public abstract BaseViewModel getExpandButton();
    public abstract List<ParticipantViewModel> getParticipantViewModels();
    public abstract boolean isVisible();


    /**
     * Does nothing by default. On a type that does not override it, passing participants changes
     * no state.
     */
    public void setParticipants(List<AutomaticallyAddedParticipant> participants) {

    }

    /**
     * Empty default. Subclasses that hold subscriptions override it to release them.
     */
    public void dispose() {

    }
}
