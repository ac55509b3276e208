/*
 * Mutable holder for a list of participants, with equality and hashing delegated to that list.
 */
package com.mibenor.sendsecure.model;

import java.util.List;

public class ParticipantSuggestionsResponseImpl implements ParticipantSuggestionsResponse {
    List<Participant> results;

    @Override
    public List<Participant> getResults() {
        return results;
    }

    public void setResults(List<Participant> results) {
        // Stores the given list reference itself, so later changes to the caller's list show
        // through getResults.
        this.results = results;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ParticipantSuggestionsResponse participantSuggestionsResponse = (ParticipantSuggestionsResponse) other;
        // List.equals compares elements in order, so the same participants in a different order
        // make two responses unequal.
        if (getResults() != null ? !getResults().equals(participantSuggestionsResponse.getResults()) : participantSuggestionsResponse.getResults() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The result is 31*0 plus the list hash, which is the list's own hash, or 0 when the list
        // is null.
        result = 31 * result + (getResults() != null ? getResults().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ParticipantSuggestionsResponse{" +
                "results=" + results +
                '}';
    }
}
