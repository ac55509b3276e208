/*
 * Callback that receives the participant when a selectable suggestion's onSelected runs.
 */
package com.mibenor.sendsecure.suggestion;

import com.mibenor.sendsecure.model.Participant;

public interface ParticipantSuggestionListener {
    void onParticipantSelected2(Participant participant);
}
