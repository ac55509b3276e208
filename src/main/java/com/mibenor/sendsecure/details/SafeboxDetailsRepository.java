/*
 * Declares a single lookup that takes a permalink and returns an observable stream of results
 * carrying participant suggestions.
 */
package com.mibenor.sendsecure.details;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.model.ParticipantSuggestionsResponse;

public interface SafeboxDetailsRepository {
    Observable<Result<ParticipantSuggestionsResponse>> getDetails(String permalink);
}
