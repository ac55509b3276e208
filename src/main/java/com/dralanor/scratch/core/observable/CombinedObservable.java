/*
 * Combines the latest value of every source observable into one emitted value. On subscription,
 * attach subscribes to each source through one shared SerialOperationQueue and enqueues those
 * subscriptions on the given TaskQueue, so cancelling that queue cancels them all. Each
 * CombineListener writes its source's value into its own slot of a shared array. Once no slot
 * still holds the placeholder, the subclass's combine builds a result from the whole array, and
 * onNext emits it.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.NoOpCallback;
import com.dralanor.scratch.core.operation.SerialOperationQueue;

import java.io.Serializable;

/**
 * Abstract class that handles combination between two Observables. This class has support
 * for single observables as well as lists of observables.
 */
public abstract class CombinedObservable<TCombinedEventType> extends ResettableObservable<TCombinedEventType> implements Serializable {

    /**
     * Holds a private copy of the constructor's sources; Validate rejects any null element.
     */
    private final Observable[] sources;

    public CombinedObservable(final boolean repeatOnSubscribe, final DispatchScheduler scheduler, Observable... sources) {
        super(repeatOnSubscribe, scheduler);

        this.sources = new Observable[sources.length];
        // Copying means later changes to the caller's array do not change which sources are
        // combined.
        System.arraycopy(sources, 0, this.sources, 0, sources.length);

        Validate.noNullElements(this.sources);
    }

    public CombinedObservable(final boolean repeatOnSubscribe, final Observable... sources) {
        this(repeatOnSubscribe, null, sources);
    }

    private void combineAndEmit(Object[] values) {
        final TCombinedEventType newValue = combine(values);
        onNext(newValue);
    }

    private void attach(final TaskQueue token) {
        final SerialOperationQueue executor = new SerialOperationQueue(NoOpCallback.getInstance());
        // Slot i receives the latest value of sources[i]; every listener writes to the same array.
        final Object[] values = new Object[sources.length];
        // A fresh object serves as the "not yet received" marker, compared by identity, so a
        // source that really delivers null still counts as received.
        final Object placeHolder = new Object();
        if (values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                values[i] = placeHolder;
            }

            int incr = 0;
            for (Observable source : sources) {
                Observable<Object> orgChain = source.observeOn(executor);
                // incr++ hands out positions 0, 1, 2 and so on in source order, so the second
                // source's listener always writes values[1].
                Observable.Subscription subscription = orgChain.subscribeSilently(new CombineListener<>(this, values, placeHolder, incr++));
                token.enqueue(subscription);
            }
        } else {
            // We must support the no-source scenario
            // In which case we have to deliver a default value
            combineAndEmit(values);
        }
    }

    @Override
    protected void onSubscribed(final TaskQueue token) {
        attach(token);
    }

    protected abstract TCombinedEventType combine(Object[] values);

    private static class CombineListener<T, TCombinedEventType> extends Observable.SafeConsumer<T, CombinedObservable<TCombinedEventType>> {

        private final Object[] values;
        private final Object placeholder;
        private final int index;

        CombineListener(CombinedObservable<TCombinedEventType> parent, Object[] values, Object placeholder, int index) {
            super(parent);
            this.values = values;
            this.placeholder = placeholder;
            this.index = index;
        }

        /**
         * Linear identity scan: any slot still holding the marker means some source has not
         * delivered yet.
         */
        private boolean hasPlaceholder() {
            for (Object obj : values) {
                if (obj == placeholder) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void accept(Observable.Subscription subscription, T data, CombinedObservable<TCombinedEventType> parent) {
            // Locking the shared array serializes writes and the completeness check across
            // sources. For sources A and B: A emits 1 gives [1, marker] and nothing is emitted; B
            // emits 2 gives [1, 2] and a value is emitted; A then emits 3 gives [3, 2] and another
            // value is emitted.
            synchronized (values) {
                values[index] = data;
                if (!hasPlaceholder()) {
                    // combine receives the shared array itself, not a copy, and runs while the
                    // lock is held.
                    parent.combineAndEmit(values);
                }
            }
        }
    }
}
