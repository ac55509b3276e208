/*
 * Base for asynchronous operations that report one Result through resultPublisher. start hands the
 * operation to the queue, which later calls run; run either completes at once with a cancelled
 * result or calls the subclass's execute, and the subclass reports back through complete. complete
 * acts at most once, guarded by dispatched; on errors it consults the retry strategy, otherwise it
 * schedules publication on the dispatcher with the operation's priority. Publication emits the
 * result and then completes the subject, swapping in a cancelled result if cancel was called in
 * the meantime.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.observable.Actions;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.task.retry.NoRetryStrategy;
import com.dralanor.scratch.core.task.retry.RetryStrategy;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseOperation<T> implements Operation<T>, Task, com.dralanor.scratch.core.task.retry.Task {
    private static final ScratchErrorInfo CANCELLED_ERROR = new ScratchError(0, "The operation has been cancelled.");
    protected final OperationQueue queue;
    protected Subject<Result<T>> resultPublisher = new Subject<>(true);
    /**
     * Set by cancel from any thread; read in run and again when the result is published.
     */
    protected AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Flips to true on the first complete call; getAndSet makes any later or concurrent call a
     * no-op.
     */
    protected AtomicBoolean dispatched = new AtomicBoolean(false);
    protected DispatchScheduler dispatcher;
    protected Priority priority = Priority.NORMAL;
    protected RetryStrategy taskHandle;
    protected RetryStrategy.Retry currentTask;

    public BaseOperation(OperationQueue queue, DispatchScheduler dispatcher) {
        Validate.notNull(queue);
        Validate.notNull(dispatcher);
        this.queue = queue;
        this.dispatcher = dispatcher;
        // taskHandle starts as the shared NoRetryStrategy instance and keeps it unless a subclass
        // replaces it.
        taskHandle = NoRetryStrategy.getInstance();
    }

    /**
     * Emits exactly one value and then completes, so subscribers see the result followed by
     * completion.
     */
    private void publishResult(Result<T> result) {
        resultPublisher.onNext(result);
        resultPublisher.complete();
    }

    @Override
    public void cancel() {
        cancelled.set(true);
        Actions.runIfPresent(currentTask);
    }

    protected void complete(final Result<T> result) {
        if (!dispatched.getAndSet(true)) {

            // Any earlier retry task is cancelled and cleared before the new outcome is handled.
            if (null != currentTask) {
                currentTask.cancel();
            }
            currentTask = null;

            if (result.hasErrors()) {
                // The retry strategy decides whether the errors are published or the operation is retried
                final RetryStrategy.Retry retryTask = taskHandle.createRetry(this, result.getErrors());
                result.setErrors(retryTask.getErrors());

                if (retryTask.isCancelled()) {
                    currentTask = retryTask;
                    currentTask.retry();
                } else {
                    dispatcher.schedule(new Task() {
                        @Override
                        public Priority getPriority() {
                            return priority;
                        }

                        @Override
                        public void run() {
                            // cancelled is read here, on the dispatcher, so a cancel arriving
                            // after complete but before this task runs still publishes a cancelled
                            // result instead of result.
                            publishResult(cancelled.get() ? createCancelledResult() : result);
                        }
                    });
                }
            } else {
                dispatcher.schedule(new Task() {
                    @Override
                    public Priority getPriority() {
                        return priority;
                    }

                    @Override
                    public void run() {
                        publishResult(cancelled.get() ? createCancelledResult() : result);
                    }
                });
            }
        }
    }

    protected void complete(List<ScratchErrorInfo> errors) {
        Result<T> result = createResult(errors);
        complete(result);
    }

    protected Result<T> createResult(List<ScratchErrorInfo> errors) {
        Result<T> result = newResult();
        result.setErrors(errors);
        return result;
    }

    protected abstract Result<T> newResult();

    @Override
    public Priority getPriority() {
        return priority;
    }

    protected abstract void execute();

    @Override
    public void start() {
        queue.schedule(this);
    }

    @Override
    public void run() {
        if (cancelled.get()) {
            complete(createCancelledResult());
        } else {
            execute();
        }
    }

    @Override
    public Observable<Result<T>> getResultPublisher() {
        return resultPublisher;
    }

    /**
     * Built from newResult and then cancelled; with ResultImpl, cancel clears any errors, so the
     * result reports isCancelled and not hasErrors.
     */
    protected Result<T> createCancelledResult() {
        Result<T> result = newResult();
        result.cancel();
        return result;
    }

    protected boolean isCancelled() {
        return cancelled.get();
    }
}
