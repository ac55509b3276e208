package com.dralanor.scratch.core.operation;

import java.io.Serializable;

/**
 * Shared default implementation used whenever no callback is given, so that
 * a valid object can always be returned instead of null. Scheduled tasks run
 * immediately on the calling thread.
 */
public class NoOpCallback implements DispatchScheduler, Scheduler, CallbackScheduler, OperationQueue, Serializable {
    private static final NoOpCallback INSTANCE = new NoOpCallback();

    /**
     * Returns the shared instance for null, so callers never have to null-check the scheduler.
     */
    public static DispatchScheduler orNoOp(DispatchScheduler callback) {
        return (callback != null) ? callback : NoOpCallback.getInstance();
    }

    public static NoOpCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void schedule(Task task) {
        task.run();
    }

}
