/*
 * Runs a one-shot timer. A shared daemon thread waits out the delay and then posts a task to the
 * timer's DispatchScheduler. Each schedule call first cancels the earlier one and gets its own
 * cancel flag, so a late task from an old schedule does nothing.
 */
package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.observable.Action;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.PrioritizedTask;
import com.dralanor.scratch.core.operation.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits on one shared daemon thread, then runs the action on the timer's queue.
 */
public class TimerModuleImpl implements TimerModule {

    /**
     * All timers share this single clock thread. It only waits and posts the work, so waiting
     * timers do not block each other's actions. Because the thread is a daemon, it does not keep
     * the process alive.
     */
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            final Thread thread = new Thread(runnable, "Timer clock");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final DispatchScheduler queue;
    private ScheduledFuture<?> pending;
    /**
     * A new flag replaces this one on each schedule, so cancelling affects only the schedule that
     * is current.
     */
    private AtomicBoolean cancelled = new AtomicBoolean();

    public TimerModuleImpl(DispatchScheduler queue) {
        this.queue = queue;
    }

    @Override
    public synchronized void schedule(final Action action, long delayMs) {
        // At most one pending schedule per timer is allowed, so a second call replaces the first.
        cancel();
        // The task captures this local flag, not the field, so it checks the flag of its own
        // schedule.
        final AtomicBoolean cancelled = this.cancelled = new AtomicBoolean();
        pending = CLOCK.schedule(new Runnable() {
            @Override
            public void run() {
                queue.schedule(new PrioritizedTask(Task.Priority.NORMAL) {
                    @Override
                    public void run() {
                        // The task checks the flag on the queue because cancel may come after the
                        // clock has fired but before the queued task runs.
                        if (!cancelled.get()) {
                            action.cancel();
                        }
                    }
                });
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void cancel() {
        cancelled.set(true);
        if (pending != null) {
            // Passing false lets a clock task that has already started finish, so it still posts
            // its task; the flag then stops that task.
            pending.cancel(false);
            pending = null;
        }
    }

    public static class TimerFactoryImpl implements TimerModule.TimerFactory {

        private final DispatchScheduler queue;

        public TimerFactoryImpl(DispatchScheduler queue) {
            this.queue = queue;
        }

        @Override
        public TimerModule createTimer() {
            return new TimerModuleImpl(queue);
        }
    }
}
