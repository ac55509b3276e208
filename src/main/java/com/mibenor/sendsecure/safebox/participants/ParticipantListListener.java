package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;

/**
 * Callbacks for inserting, adding and replacing entries in a participant list.
 */
public interface ParticipantListListener {
    void onItemInserted(int index, BasePickerViewModel item);

    void onParticipantAdded(Participant participant);

    void onParticipantReplaced(Participant oldParticipant, Participant newParticipant);
}
