/*
 * Defines how failed tasks get retried: a strategy turns a task and its errors into a Retry, and
 * each Retry reports back at most once through a Listener with its error list. A Retry owns a
 * queue of disposables that cancel clears, and carries an optional Token set through setToken.
 */
package com.dralanor.scratch.core.task.retry;

import com.dralanor.scratch.core.observable.Action;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract interface RetryStrategy
{
    public static abstract class Retry
        implements Action
    {
        protected final TaskQueue disposables = new TaskQueue();

        protected final Task task;
        protected RetryStrategy.Token strategyToken;
        private final List<ScratchErrorInfo> errors;
        private final RetryStrategy.Listener listener;
        private AtomicBoolean started = new AtomicBoolean();
        private AtomicBoolean finished = new AtomicBoolean();
        private boolean cancelled = false;

        public Retry(Task task, List<ScratchErrorInfo> errors, RetryStrategy.Listener listener)
        {
            this.task = task;
            this.listener = listener;
            // Copying keeps later changes to the caller's list out of this retry; a null list
            // becomes an empty one.
            this.errors = copyErrors(errors);
        }

        protected List<ScratchErrorInfo> copyErrors(List<ScratchErrorInfo> errors) {
            return errors != null ? new ArrayList<>(errors) : new ArrayList<ScratchErrorInfo>();
        }

        @Override
        public void cancel()
        {
            this.disposables.cancel();
        }

        public void setToken(RetryStrategy.Token token) {
            this.strategyToken = token;
        }

        public void retry()
        {
            // By default a retry does no work and completes at once with the errors it was created
            // with.
            complete();
        }

        public List<ScratchErrorInfo> getErrors()
        {
            return this.errors;
        }

        // Notifies the listener at most once.
        protected void complete() {
            // compareAndSet lets only the first caller through, even across threads; with a null
            // listener the retry is still marked finished but nobody is notified.
            if ((this.finished.compareAndSet(false, true)) &&
                    (this.listener != null))
                this.listener.onComplete(getErrors());
        }

        public boolean isCancelled()
        {
            return this.cancelled;
        }
    }

    public static abstract interface Token {}

    public static abstract interface Listener
    {
        public abstract void onComplete(List<ScratchErrorInfo> errors);
    }

    public abstract RetryStrategy.Retry createRetry(Task task, List<ScratchErrorInfo> errors);
}
