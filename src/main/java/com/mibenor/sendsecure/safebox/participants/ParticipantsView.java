/*
 * Screen contract that shows a TripleList of participants and can be cleared, while also receiving
 * events, attachment state changes and participant save callbacks.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.TripleList;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.attachment.state.AttachmentStateListener;

public interface ParticipantsView extends EventListener, AttachmentStateListener, ParticipantSaveCallback {

    void showParticipants(TripleList<Participant> participantList);

    void clear();
}
