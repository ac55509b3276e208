/*
 * Base for retry strategies that also act as the listener given to their Retry objects: when a
 * retry completes, onComplete hands its error list to the registered listeners through
 * notifyAllListeners.
 */
package com.dralanor.scratch.core.task.retry;

import com.dralanor.scratch.core.observable.RegisteredListeners;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;

import java.util.List;

public abstract class AbstractRetryHandler implements RetryStrategy, RetryStrategy.Listener
{
    private final RegisteredListeners<Listener> listeners = new RegisteredListeners<>();

    @Override
    public void onComplete(final List<ScratchErrorInfo> errors) {
        this.listeners.notifyAllListeners(new RegisteredListeners.Listener<Listener>() {
            @Override
            public void accept(Listener listener) {
                listener.onComplete(errors);
            }
        });
    }
}
