package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.observable.Action;
import com.dralanor.scratch.core.observable.Observable;

/**
 * Represents an operation running asynchronously.
 */
public interface Operation<T> extends Action {
    /**
     * Cancels the operation; a result not yet published comes out as cancelled.
     */
    @Override
    void cancel();

    /**
     * Starts the asynchronous operation.
     */
    void start();

    /**
     * Returns the {@link Observable} of the operation result.
     */
    Observable<Result<T>> getResultPublisher();
}
