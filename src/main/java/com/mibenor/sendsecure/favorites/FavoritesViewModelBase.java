/*
 * Abstract read side of the favorites screen state, plus empty hooks for participant moves,
 * replacements and disposal that the presenter overrides and calls through super.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public abstract class FavoritesViewModelBase implements android.databinding.Observable, SettingsProvider, Store<FavoritesViewModelBase>
{
    public void onParticipantMoved(int fromIndex, int toIndex) {
    }

    public void onParticipantReplaced(Participant oldParticipant, Participant newParticipant) {
    }

    public abstract boolean getIsLoadingIndicatorVisible();
    public abstract LabelState getTitleLabel();
    public abstract List<ParticipantViewModelBase> getParticipantViewModels();

    /**
     * Does nothing here; overrides call it first and then release their own resources.
     */
    public void dispose() {
    }
}
