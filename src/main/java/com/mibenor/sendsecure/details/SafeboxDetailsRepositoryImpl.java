/*
 * Implements the details lookup by handing it to the recipient search service. It builds an
 * operation for the permalink with a null second argument, starts it, and returns that operation's
 * result publisher.
 */
package com.mibenor.sendsecure.details;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Operation;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.recipients.RecipientSearchService;
import com.mibenor.sendsecure.model.ParticipantSuggestionsResponse;

public class SafeboxDetailsRepositoryImpl implements SafeboxDetailsRepository {
    private final RecipientSearchService api;

    SafeboxDetailsRepositoryImpl(final RecipientSearchService api) {
        this.api = api;
    }

    @Override
    public Observable<Result<ParticipantSuggestionsResponse>> getDetails(String permalink) {
        Operation<ParticipantSuggestionsResponse> operation = api.searchRecipients(permalink, null);
        // The operation is started here, so callers get a publisher for a request that is already
        // running rather than one they must start themselves.
        operation.start();
        return operation.getResultPublisher();
    }
}
