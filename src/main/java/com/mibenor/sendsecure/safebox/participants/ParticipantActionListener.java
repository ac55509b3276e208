/*
 * Callback contract for reporting participant changes to a listener: additions (optionally flagged
 * as automatic), added view models, removals, duplicates, edits and choices.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.Participant;

public interface ParticipantActionListener {
    void onParticipantAdded(Participant participantWithValidEmail);

    /**
     * The flag is a boxed Boolean, so an implementation must be ready for null as well as true or
     * false.
     */
    void onParticipantAddedWithState(Participant createParticipantFromViewModel, Boolean automaticallyCreated);

    void onViewModelAdded(ParticipantViewModelBase freeTextViewModel);

    void onParticipantRemoved(Participant participantWithValidEmail);

    void onParticipantDuplicated(Participant participantWithValidEmail);

    void onParticipantEdited(Participant participantWithValidEmail);

    void onParticipantChosen(Participant participantWithValidEmail);
}
