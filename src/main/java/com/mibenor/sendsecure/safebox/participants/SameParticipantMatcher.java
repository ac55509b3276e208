/*
 * Indexed predicate that matches a participant whose id equals the stored participant's id; the
 * index argument is ignored.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.Participant;

public class SameParticipantMatcher implements com.annimon.stream.function.IndexedPredicate<Participant> {

    private final Participant participant;

    public SameParticipantMatcher(Participant participant) {
        this.participant = participant;
    }

    @Override
    public boolean test(int index, Participant newParticipant) {
        return participant.getId().equals(newParticipant.getId());
    }
}
