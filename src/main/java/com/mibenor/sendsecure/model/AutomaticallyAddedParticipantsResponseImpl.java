/*
 * Holds one list of participants and gives it value semantics: equality and hash depend only on
 * that list.
 */
package com.mibenor.sendsecure.model;

import java.util.List;

public class AutomaticallyAddedParticipantsResponseImpl implements AutomaticallyAddedParticipantsResponse {


    List<AutomaticallyAddedParticipant> autoAddedParticipants;

    public AutomaticallyAddedParticipantsResponseImpl() {

    }

    @Override
    public List<AutomaticallyAddedParticipant> getAutoAddedParticipants() {
        return autoAddedParticipants;
    }

    /**
     * Stores the list as given. Lists from readList are unmodifiable, so entries then cannot be
     * added through the getter.
     */
    public void setAutoAddedParticipants(List<AutomaticallyAddedParticipant> autoAddedParticipants) {
        this.autoAddedParticipants = autoAddedParticipants;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AutomaticallyAddedParticipantsResponse that = (AutomaticallyAddedParticipantsResponse) o;

        // List equality compares elements pairwise in order, so two responses with the same
        // participants in a different order are not equal.
        if (getAutoAddedParticipants() != null ? !getAutoAddedParticipants().equals(that.getAutoAddedParticipants()) : that.getAutoAddedParticipants() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starting at 0 makes the result equal to the list's own hash code, or 0 for a null list.
        int result = 0;
        result = 31 * result + (getAutoAddedParticipants() != null ? getAutoAddedParticipants().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AutomaticallyAddedParticipantsResponse{" +
                "autoAddedParticipants=" + autoAddedParticipants +
                '}';
    }
}
