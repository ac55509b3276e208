package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;

/**
 * Callbacks for inserting, removing and replacing entries in a participant list.
 */
public interface ParticipantListListener {
    void onItemInserted(int index, BasePickerViewModel item);

    void onParticipantRemoved(Participant participant);

    void onParticipantReplaced(Participant oldParticipant, Participant newParticipant);
}
