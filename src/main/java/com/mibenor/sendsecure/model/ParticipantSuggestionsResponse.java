/*
 * Serializable read-only view of a list of suggested participants.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

public interface ParticipantSuggestionsResponse extends Serializable {
    List<Participant> getResults();
}
