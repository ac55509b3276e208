package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.NoOpCallback;

/**
 * {@link SchedulingObservable} is an {@link Observable}
 * that subscribes on {@link #scheduler} unless another scheduler is given.
 *
 * @param <T> data type
 */
public abstract class SchedulingObservable<T> extends Observable<T> {

    protected final DispatchScheduler scheduler;

    public SchedulingObservable(DispatchScheduler scheduler) {
        // Without a scheduler, NoOpCallback is used, so the scheduler field is never null.
        this.scheduler = scheduler != null ? scheduler : NoOpCallback.getInstance();
    }

    @Override
    @Deprecated
    public Subscription subscribe(Consumer<T> consumer) {
        // Falls back to the scheduler fixed at construction.
        return subscribe(consumer, scheduler);
    }

    @Override
    @Deprecated
    public Subscription subscribe(Consumer<T> consumer, DispatchScheduler scheduler) {
        // Each value goes through ObserverWrapper, which runs the subscription before passing the
        // value on.
        return subscribeWithScheduler(new ObserverWrapper<>(wrap(consumer)), scheduler);
    }
}
