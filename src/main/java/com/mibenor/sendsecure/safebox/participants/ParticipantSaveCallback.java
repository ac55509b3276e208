package com.mibenor.sendsecure.safebox.participants;

import com.mibenor.sendsecure.model.Participant;

/**
 * Callback for saving a participant.
 */
public interface ParticipantSaveCallback {

    /**
     * Handles saving a participant.
     *
     * @param participant Participant to save.
     */
    void onSaved(Participant participant);
}
