/*
 * Defines the contract for the participants screen's view model. It declares abstract getters for
 * header and section labels, buttons, email and phone text fields, and the participant,
 * suggestion, duplicate and uneditable lists, along with change hooks that do nothing by default.
 * The class is also an Android data-binding Observable, a settings provider and a store of its own
 * type. A concrete subclass must therefore supply every getter as well as property-change
 * callbacks, settings and a snapshot stream.
 */
package com.mibenor.sendsecure.safebox.participants;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionBase;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.List;

/**
 * Store is parameterised with this base type, so snapshots from any subclass are typed as
 * BaseParticipantsViewModel rather than as the subclass.
 */
public abstract class BaseParticipantsViewModel implements Observable, SettingsProvider, Store<BaseParticipantsViewModel> {

    public abstract LabelState getHeader();

    public abstract BaseViewModel getAddButton();

    public abstract BaseViewModel getCreateButton();

    public abstract LabelState getCurrentParticipantsSectionHeader();

    public abstract LabelState getPendingParticipantsSectionHeader();

    public abstract List<ParticipantViewModelBase> getCurrentParticipantViewModels();

    public abstract List<ParticipantViewModelBase> getPendingParticipantViewModels();

    public abstract BaseViewModel getChooseParticipantButton();

    public abstract List<ParticipantViewModelBase> getParticipantViewModels();

    public abstract TextFieldViewModel getParticipantEmailTextField();

    public abstract List<ParticipantSuggestionBase> getParticipantEmailSuggestions();

    public abstract TextFieldViewModel getParticipantPhoneTextField();

    public abstract BaseViewModel getAddParticipantButton();

    public abstract List<AutomaticallyAddedParticipant> getAutomaticallyAddedParticipants();

    public abstract List<Participant> getDuplicateParticipants();

    public abstract List<ParticipantViewModelBase> getUneditableParticipantViewModels();

    /**
     * Releases what the view model holds once its screen is destroyed. Empty by default, so a
     * subclass that holds nothing need not override it.
     */
    public  void release() { };

    /**
     * Receives two participant values together, and the base implementation ignores both.
     */
    public void onParticipantPairChanged(Participant participant, Participant copy) { }

    /**
     * These hooks are empty here, so a caller may invoke them on any subclass whether or not it
     * overrides them.
     */
    public void onParticipantsChanged(List<Participant> participants) { }

    public void onEventChanged(SecurityProfile eventProfile) { }

    public void onTextChanged(String text) { }

    public void onParticipantSelected(Participant participant) { }
}
