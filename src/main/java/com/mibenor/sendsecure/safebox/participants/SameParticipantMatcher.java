package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.Participant;

/**
 * Matches participants by id only; other fields are ignored.
 */
public class SameParticipantMatcher implements com.a.a.a.b_2<Participant> {

    private final Participant participant;

    public SameParticipantMatcher(Participant participant) {
        this.participant = participant;
    }

    @Override
    public boolean a(int index, Participant newParticipant) {
        // Fails with an exception if the stored participant's id is null; a null id on the new
        // participant simply does not match.
        return participant.getId().equals(newParticipant.getId());
    }
}
