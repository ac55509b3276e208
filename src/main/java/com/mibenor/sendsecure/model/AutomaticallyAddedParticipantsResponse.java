/*
 * Wrapper holding the list of automatically added participants from one response.
 */
package com.mibenor.sendsecure.model;

import java.util.List;

public interface AutomaticallyAddedParticipantsResponse {
    List<AutomaticallyAddedParticipant> getAutoAddedParticipants();
}
