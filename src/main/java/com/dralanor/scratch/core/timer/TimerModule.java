package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.observable.Action;

/**
 * A one-shot timer: runs an action once after a delay unless cancelled first.
 */
public interface TimerModule {

    void schedule(Action action, long delayMs);

    /**
     * Stops a scheduled action that has not run yet.
     */
    void cancel();

    interface TimerFactory {

        TimerModule createTimer();
    }
}
