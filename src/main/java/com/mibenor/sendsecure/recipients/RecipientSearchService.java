package com.mibenor.sendsecure.recipients;

import com.dralanor.scratch.core.operation.Operation;
import com.mibenor.sendsecure.model.ParticipantSuggestionsResponse;

/**
 * Service to handle recipient(contact) search.
 */
public interface RecipientSearchService {
    /**
     * Queries contacts based on provided term.
     *
     * @param userEmail   email of the user
     * @param term Query string
     * @return ParticipantSuggestionsResponse
     */
    Operation<ParticipantSuggestionsResponse> searchRecipients(String term, String userEmail);
}
