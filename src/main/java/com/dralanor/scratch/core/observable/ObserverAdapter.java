package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.observable.Observable.Observer;
import com.dralanor.scratch.core.observable.Observable.Subscription;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;

/**
 * {@link ObserverAdapter} is an {@link Observable.Observer} that adds its
 * {@link Observable.Subscription} to a {@link TaskQueue}
 * and passes each value to {@link #accept(Object)}.
 * @param <T> data type
 */
public abstract class ObserverAdapter<T> implements Observer<T> {

    private Subscription subscription;

    /**
     * Collects each subscription, so running the queue later disposes all of them together.
     */
    private final TaskQueue observer;

    public ObserverAdapter(TaskQueue observer) {
        // Fails at construction when the queue is null.
        this.observer = Validate.notNull(observer);
    }

    @Override
    public void run2() { }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.subscription = subscription;
        // The subscription is added to the queue as well as stored, so the queue owner can dispose
        // it.
        observer.enqueue(subscription);
    }

    @Override
    public final void onNext(Subscription subscription, T data) {
        // Final, so subclasses only get values through accept; the subscription is not passed on.
        accept(data);
    }

    @Override
    public void onError(ScratchErrorInfo errorInfo) { }

    protected abstract void accept(T data);
}
