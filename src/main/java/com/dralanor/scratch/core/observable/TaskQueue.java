/*
 * Collects cancellable actions and cancels them all when cancel is called. Once cancelled, it
 * cancels any newly enqueued action right away; finalization also cancels.
 */
package com.dralanor.scratch.core.observable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class that encapsulates a list of Autocloseable elements that will be automatically
 * closed when this one is closed.
 */
public class TaskQueue implements Action {

    private final Queue<Action> tasks = new ConcurrentLinkedQueue<>();
    /**
     * One-way flag set by cancel and never cleared, so the queue cannot be reused.
     */
    private final AtomicBoolean running = new AtomicBoolean();

    private void drain() {
        while (true) {
            // poll removes each action before cancelling it, so concurrent drains never cancel the
            // same action twice.
            final Action task = tasks.poll();
            if (task != null) {
                task.cancel();
            } else {
                break;
            }
        }
    }

    public <T extends Action> T enqueue(T action) {
        // A null action is ignored and returned unchanged.
        if (action != null) {
            tasks.add(action);
            // The action is added before the flag is read, so an action enqueued while cancel runs
            // is still drained by one of the two calls.
            if(running.get()) {
                drain();
            }
        }

        // Returns the same action, so a caller can enqueue and keep the reference in one
        // expression.
        return action;
    }

    @Override
    public void cancel() {
        running.set(true);
        drain();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            cancel();
        } finally {
            super.finalize();
        }
    }
}
