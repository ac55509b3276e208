/*
 * Observable that delivers one fixed, non-null value to each subscriber. A subscription schedules
 * an EmitValueTask on the delivery scheduler. The task calls onSubscribe, then onNext with the
 * value, then run2, and skips each of the last two steps once the subscription reports
 * cancellation through getPriority.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.NoOpToken;
import com.dralanor.scratch.core.operation.PrioritizedTask;
import com.dralanor.scratch.core.operation.Task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An Observable that will only emit a single value.
 */
public class ConstantObservable<T> extends SchedulingObservable<T> {
    // Pre-create commonly used constant
    public static final Observable<Boolean> TRUE = new ConstantObservable<>(true);
    public static final Observable<Boolean> FALSE = new ConstantObservable<>(false);
    public static final Observable<String> EMPTY_STRING = new ConstantObservable<>("");
    public static final Observable<NoOpToken> EMPTY_VALUE = new ConstantObservable<>(NoOpToken.getInstance());
    private final T value;

    public ConstantObservable(T value) {
        super(null);
        // Validate.notNull rejects a null value at construction.
        this.value = Validate.notNull(value);
    }

    public static <T> ConstantObservable<T> just(T data) {
        return new ConstantObservable<>(data);
    }

    @Override
    @Deprecated
    public Subscription subscribeWithScheduler(final Consumer<T> consumer, final DispatchScheduler deliveryQueue) {
        Validate.notNull(consumer, "callback cannot be null");

        // A null deliveryQueue falls back to the inherited scheduler.
        final DispatchScheduler targetDeliveryQueue = deliveryQueue == null ? scheduler : deliveryQueue;
        final ConstantSubscription subscription = new ConstantSubscription();
        EmitValueTask<T> emitValueTask = new EmitValueTask<>(wrap(consumer), value, subscription);
        targetDeliveryQueue.schedule(emitValueTask);
        // The subscription is returned as soon as the task is scheduled. Cancelling it before the
        // task runs still lets onSubscribe run, but suppresses onNext and run2.
        return subscription;
    }

    @Override
    public Subscription subscribeSilently(final Consumer<T> callback) {
        return subscribeWithScheduler(callback, scheduler);
    }

    private static class ConstantSubscription implements Subscription {
        /**
         * Never reset; close and cancel both set it to true for good.
         */
        private AtomicBoolean cancelled = new AtomicBoolean();

        public void close() {
            cancelled.set(true);
        }

        @Override
        public boolean getPriority() {
            // getPriority reports whether this subscription was cancelled; EmitValueTask reads it.
            return cancelled.get();
        }

        @Override
        public void cancel() {
            cancelled.set(true);
        }
    }

    private static class EmitValueTask<T> extends PrioritizedTask {
        private final Observer<T> callback;
        private final T value;
        private final ConstantSubscription subscription;

        EmitValueTask(final Observer<T> callback, final T value, final ConstantSubscription subscription) {
            super(Task.Priority.NORMAL);

            this.callback = callback;
            this.value = value;
            this.subscription = subscription;
        }

        @Override
        public void run() {
            callback.onSubscribe(subscription);

            // Checked before each step, so a cancel made inside onSubscribe or inside onNext,
            // which both receive the subscription, stops the following calls.
            if (!subscription.getPriority()) {
                callback.onNext(subscription, value);
            }

            if (!subscription.getPriority()) {
                callback.run2();
            }
        }
    }
}
