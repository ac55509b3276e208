/*
 * Subject that, when it gains a first listener, builds a TaskQueue of cleanup actions and hands it
 * to onSubscribed so subclasses can add their own. Calling reset, directly or after completion,
 * cancels that queue; its queued ResetAction clears the cached value when run.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.operation.DispatchScheduler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link ResettableObservable} is a {@link Subject} that hands a {@link TaskQueue}
 * to {@link #onSubscribed(TaskQueue)} when its first listener subscribes.
 * The queued {@link Action}s, including the one clearing the value,
 * run when {@link #reset()} is called.
 *
 * @param <T> cached data type
 * @see TaskQueue
 * @see Subject
 */
public abstract class ResettableObservable<T> extends Subject<T> {

    private transient AtomicReference<TaskQueue> current;

    public ResettableObservable() {
        this(null);
    }

    protected ResettableObservable(DispatchScheduler scheduler) {
        this(true, scheduler);
    }

    protected ResettableObservable(boolean shouldRetainValue, DispatchScheduler scheduler) {
        super(shouldRetainValue, scheduler);
    }

    private void attach(TaskQueue tasks) {
        tasks.enqueue(new ValueConsumer<>(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Replaces the reference outright; a queue held by the previous reference is dropped
        // without being cancelled.
        current = new AtomicReference<>();
    }

    protected abstract void onSubscribed(TaskQueue tasks);

    @Override
    protected void notifyListener(boolean isFirstListener) {
        super.notifyListener(isFirstListener);
        if (isFirstListener) {
            TaskQueue tasks = new TaskQueue();
            // If a queue is still live, it is nested inside the new one instead of being
            // cancelled, and onSubscribed is not called again.
            TaskQueue otherTasks = current.getAndSet(tasks);

            attach(tasks);
            if (otherTasks != null) {
                tasks.enqueue(otherTasks);
            } else {
                tasks.enqueue(new ResetAction<>(this));
                onSubscribed(tasks);
            }
        }
    }

    @Override
    protected void onReset() {
        releaseValue();
    }

    @Override
    protected void notifyCompleted() {
        super.notifyCompleted();
        reset();
    }

    @Override
    public void reset() {
        super.reset();
        // getAndSet(null) cancels each queue at most once, even if reset runs again, for example
        // from notifyCompleted.
        TaskQueue tasks = current.getAndSet(null);
        if (tasks != null) {
            tasks.cancel();
        }
    }

    private static class ResetAction<T> extends ParentAction<ResettableObservable<T>> {
        ResetAction(ResettableObservable<T> parent) {
            super(parent);
        }

        @Override
        protected void runWithParent(ResettableObservable<T> parent) {
            parent.clearValue();
        }
    }
}
