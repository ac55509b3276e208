/*
 * Reads whatever value an observable delivers while it is being subscribed. It subscribes with
 * NoOpCallback as the delivery scheduler and cancels at once. The value ResultSetter stored by
 * then is handed back.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.operation.Holder;
import com.dralanor.scratch.core.operation.NoOpCallback;

public class BlockingObservables {

    public static <T> Holder<T> awaitResult(final Observable<T> observable) {
        // Nesting separates "nothing delivered", where the outer holder was never set, from a
        // delivered value, which always arrives wrapped in its own inner Holder, even when that
        // value is null.
        final Holder<Holder<T>> result = new Holder<>();
        Observable.Subscription subscription = observable.subscribeWithScheduler(new ResultSetter<>(result), NoOpCallback.getInstance());
        subscription.cancel();
        return result.getValue();
    }

    public static <T> T blockingFirst(final Observable<T> observable) {
        final Holder<T> result = awaitResult(observable);
        // A null outer result means no value arrived, and blockingFirst then returns null just as
        // it would for a delivered null.
        if (result != null) {
            return result.getValue();
        }
        return null;
    }

    private static class ResultSetter<T> implements Observable.Consumer<T> {
        private final Holder<Holder<T>> holder;

        ResultSetter(final Holder<Holder<T>> holder) {
            this.holder = holder;
        }

        @Override
        public void onNext(Observable.Subscription subscription, T data) {
            // Each onNext replaces the stored holder, so with several deliveries the last one
            // wins.
            holder.setValue(new Holder<T>(data));
        }
    }

}
