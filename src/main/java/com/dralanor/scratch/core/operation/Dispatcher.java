package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.observable.Action;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.core.observable.TaskQueue;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Operation that does no work of its own and only dispatches the result given to it.
 * Only the first published result is kept; later ones are ignored.
 *
 * @param <T> result value type
 */
public class Dispatcher<T> implements Operation<T> {
    /**
     * Cancelled once a result is published or on cancel, so disposables added afterwards rely on
     * TaskQueue's own behaviour after cancel.
     */
    protected TaskQueue tasks = new TaskQueue();
    private Subject<Result<T>> values = new Subject<Result<T>>(true);
    private AtomicReference<Result<T>> current = new AtomicReference<Result<T>>();

    @Override
    public void cancel() {
        // Tasks are cancelled before publishing so disposables stop even if a result was already
        // published and the publish below is ignored.
        this.tasks.cancel();
        ResultImpl<T> cancelledResult = new ResultImpl<T>();
        cancelledResult.cancel();
        this.publish(cancelledResult);
    }

    @Override
    public void start() {
    }

    @Override
    public Observable<Result<T>> getResultPublisher() {
        return this.values;
    }

    /**
     * Add a disposable to the queue of disposables.
     *
     * @param disposable Disposable to add
     */
    public void addDisposable(Action disposable) {
        this.tasks.enqueue(disposable);
    }

    public void publish(Result<T> result) {
        // compareAndSet makes the first publish win across threads; a later result, including a
        // cancellation, is dropped silently.
        if (this.current.compareAndSet(null, result)) {
            this.values.onNext(result);
            // Reset after delivering the single result, which then stays held in current.
            this.values.reset();
            this.tasks.cancel();
        }
    }

    public void publishErrors(List<ScratchErrorInfo> error) {
        this.publish(new ResultImpl<T>(error));
    }
}
