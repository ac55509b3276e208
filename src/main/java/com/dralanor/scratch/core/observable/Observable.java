/*
 * Implements a small push-based stream library in which each operator method wraps the receiver in
 * an OperatorBase subclass holding only its upstream and configuration. Subscribing to an operator
 * asks filter for a fresh OperatorSubscriber bound to the downstream Observer, subscribes that
 * subscriber to the upstream, and returns the Subscription it has stored, so a chain is subscribed
 * from its last operator back to the source. Values then travel the other way, through onNext,
 * emit and the next downstream onNext, while onSubscribe carries each Subscription down and lets
 * an operator substitute a wrapper whose getPriority reports disposal. Completion (run2) and
 * errors follow the same path, with single, observeOn and flatMap reshaping them.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.PrioritizedTask;
import com.dralanor.scratch.core.operation.Scheduler;
import com.dralanor.scratch.core.operation.ScratchError;
import com.dralanor.scratch.core.operation.ScratchErrorInfo;
import com.dralanor.scratch.core.operation.Task;
import com.dralanor.scratch.core.predicate.Predicate;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link Observable} is the observable pattern represented as an object.
 *
 * A {@link Consumer} subscribes and receives a {@link Subscription}.
 * When {@link Subscription#run2()} is called,
 * the attached {@link Consumer} will stop receiving any further updates.
 *
 * @param <T> data type
 *
 * @see Mapper
 * @see Consumer
 */
public abstract class Observable<T> implements Serializable {

    /**
     * Error sent downstream by SingleSubscriber whenever completion reaches it; it is built with
     * code 0.
     */
    public final static ScratchErrorInfo noSuchElementError = new ScratchError(0, "NO_SUCH_ELEMENT_ERROR");

    /**
     * Handle given to observers through onSubscribe and alongside each value; because it is an
     * Action, it is disposed through cancel.
     */
    public static interface Subscription extends Action {

        /** @return true once this {@link Subscription} has been disposed, otherwise false */
        boolean getPriority();

        /**
         * In each implementation in this class, cancel simply delegates to run2, which disposes at
         * most once.
         */
        @Deprecated
        void cancel();
    }

    /**
     * Minimal receiver that gets each value together with the Subscription it came through, so a
     * consumer may dispose from inside onNext.
     */
    public interface Consumer<T> {

        void onNext(Subscription subscription, T data);
    }

    /**
     * Adds the lifecycle callbacks that operators rely on: onSubscribe before values, run2 as the
     * completion signal, and onError for failures.
     */
    public interface Observer<T> extends Consumer<T> {

        void run2();
        void onSubscribe(Subscription subscription);
        void onError(ScratchErrorInfo errorInfo);
    }

    /**
     * An Observer is returned as is, so its lifecycle callbacks still fire; any other Consumer is
     * adapted by ConsumerObserver, which drops completion, errors and onSubscribe.
     */
    public static <T> Observer<T> wrap(Consumer<T> observer) {
        return (observer instanceof Observer) ? (Observer<T>) observer : new ConsumerObserver<>(observer);
    }

    /**
     * Legacy entry points: in OperatorBase they also wrap the final consumer in ObserverWrapper,
     * which subscribeSilently and subscribeWithScheduler do not.
     */
    @Deprecated
    public abstract Subscription subscribe(Consumer<T> consumer);
    @Deprecated
    public abstract Subscription subscribe(Consumer<T> consumer, DispatchScheduler scheduler);

    /**
     * Maps
     */
    public final <R> Observable<R> map(Mapper<? super T, ? extends R> map) {
        return new MapOperator<>(this, map);
    }

    /**
     * Filters
     */
    public final Observable<T> filter(Predicate<? super T> predicate) {
        return new FilterOperator<>(this, predicate);
    }

    /**
     * Delivers events through the given {@link Scheduler}
     */
    public final Observable<T> observeOn(Scheduler scheduler) {
        return new ObserveOnOperator<>(this, scheduler);
    }

    @Deprecated
    public abstract Subscription subscribeWithScheduler(Consumer<T> consumer, DispatchScheduler scheduler);

    /**
     * FlatMap: each new value disposes the previous inner {@link Observable}
     */
    public final <R> Observable<R> flatMap(Mapper<? super T, Observable<R>> map) {
        return new FlatMapOperator<>(this, map);
    }

    /**
     * Entry point each OperatorBase uses to attach its subscriber to the upstream, both from its
     * own subscribeSilently and from the deprecated subscribe(Consumer).
     */
    public abstract Subscription subscribeSilently(Consumer<T> consumer);

    /**
     * Skips values equal to the previous one
     */
    public final Observable<T> distinctUntilChanged() {
        return new DistinctOperator<>(this);
    }

    /**
     * Emits the first value then completes; fails with {@link #noSuchElementError} if none is emitted
     */
    public final Observable<T> single() {
        return new SingleOperator<>(this);
    }

    /**
     * All per-subscription state lives in the OperatorSubscriber built by filter, so the same
     * operator can be subscribed any number of times, and each call gets its own subscriber.
     */
    public static abstract class OperatorBase<INPUT, OUTPUT> extends Observable<OUTPUT> {

        private final Observable<INPUT> upstream;

        public OperatorBase(Observable<INPUT> upstream) {
            this.upstream = upstream;
        }

        /**
         * Called once per subscribe call; each operator returns a new subscriber that wraps the
         * given downstream.
         */
        protected abstract OperatorSubscriber<INPUT, OUTPUT> filter(Observer<OUTPUT> downstream);

        @Override
        @Deprecated
        public Subscription subscribe(Consumer<OUTPUT> downstream) {
            OperatorSubscriber<INPUT, OUTPUT> observer = filter(new ObserverWrapper<>(wrap(downstream)));
            // Uses subscribeSilently, so an OperatorBase upstream does not add a second
            // ObserverWrapper.
            upstream.subscribeSilently(observer);
            // Returns whatever onSubscribe stored while the upstream subscribed; this is null if
            // the upstream has not called onSubscribe synchronously.
            return observer.getPriority();
        }

        @Override
        @Deprecated
        public Subscription subscribe(Consumer<OUTPUT> downstream, DispatchScheduler scheduler) {
            OperatorSubscriber<INPUT, OUTPUT> observer = filter(new ObserverWrapper<>(wrap(downstream)));
            // The scheduler is forwarded unchanged up the chain; OperatorBase itself never uses
            // it.
            upstream.subscribeWithScheduler(observer, scheduler);
            return observer.getPriority();
        }

        @Override
        @Deprecated
        public Subscription subscribeWithScheduler(Consumer<OUTPUT> downstream, DispatchScheduler scheduler) {
            // Unlike the deprecated subscribe overloads, the downstream is only adapted by wrap,
            // without an ObserverWrapper.
            OperatorSubscriber<INPUT, OUTPUT> observer = filter(wrap(downstream));
            upstream.subscribeWithScheduler(observer, scheduler);
            return observer.getPriority();
        }

        @Override
        public Subscription subscribeSilently(Consumer<OUTPUT> downstream) {
            OperatorSubscriber<INPUT, OUTPUT> observer = filter(wrap(downstream));
            upstream.subscribeSilently(observer);
            return observer.getPriority();
        }
    }

    /**
     * Delegates all four callbacks to downstream, cancelling the value's Subscription before each
     * onNext; only the deprecated subscribe paths insert it.
     */
    protected static class ObserverWrapper<T> implements Observer<T> {

        private final Observer<T> downstream;

        protected ObserverWrapper(Observer<T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run2() {
            downstream.run2();
        }

        @Override
        public void onError(ScratchErrorInfo errorInfo) {
            downstream.onError(errorInfo);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            downstream.onSubscribe(subscription);
        }

        @Override
        public void onNext(Subscription subscription, T data) {
            subscription.cancel();
            downstream.onNext(subscription, data);
        }
    }

    /**
     * Adapter behind wrap: only values reach the Consumer, so a plain consumer never sees
     * completion or errors.
     */
    public static class ConsumerObserver<T> implements Observer<T> {

        private final Consumer<T> observer;

        public ConsumerObserver(Consumer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void run2() { }

        @Override
        public void onSubscribe(Subscription subscription) { }

        @Override
        public void onNext(Subscription subscription, T data) {
            observer.onNext(subscription, data);
        }

        @Override
        public void onError(ScratchErrorInfo errorInfo) { }
    }

    /**
     * Consumer tied to a parent object; accept receives that parent along with each value.
     */
    public static abstract class SafeConsumer<DataType, ParentType> implements Consumer<DataType> {

        private final ParentType parent;

        public SafeConsumer(ParentType parent) {
            this.parent = parent;
        }

        @SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE",
                justification = "Not constant in Objective C because of @Weak")
        @Override
        public final void onNext(Subscription subscription, DataType data) {
            // With a null parent, the value is dropped and accept is never called.
            if (parent != null) {
                accept(subscription, data, parent);
            }
        }

        protected abstract void accept(Subscription subscription, DataType data, ParentType parent);
    }

    /**
     * Delivers every event to the downstream {@link Observer} through the given {@link Scheduler}.
     */
    private static class ObserveOnOperator<INOUT> extends OperatorBase<INOUT, INOUT> {

        private final Scheduler scheduler;

        private ObserveOnOperator(Observable<INOUT> upstream, Scheduler scheduler) {
            super(upstream);
            this.scheduler = Validate.notNull(scheduler);
        }

        @Override
        protected OperatorSubscriber<INOUT, INOUT> filter(Observer<INOUT> downstream) {
            return new ObserveOnSubscriber<>(downstream, scheduler);
        }

        /**
         * Turns every callback into a separate NORMAL-priority task on the scheduler, so delivery
         * happens wherever and whenever the scheduler runs its tasks.
         */
        private static class ObserveOnSubscriber<INOUT> extends OperatorSubscriber<INOUT, INOUT> {

            private final Scheduler scheduler;

            private ObserveOnSubscriber(Observer<INOUT> downstream, Scheduler scheduler) {
                super(downstream);
                this.scheduler = scheduler;
            }

            @Override
            public void run2() {
                // The task captures the ObservableDisposable from setSubscription, so completion
                // is suppressed if the downstream disposes before the task runs.
                scheduler.schedule(new ObserveOnCompleteTask(downstream, getPriority()));
            }

            @Override
            public void onError(ScratchErrorInfo errorInfo) {
                scheduler.schedule(new ObserveOnErrorTask(downstream, getPriority(), errorInfo));
            }

            @Override
            public void emit(Observer<INOUT> downstream, Subscription subscription, INOUT data) {
                // The incoming subscription is ignored; each task checks the stored wrapper
                // instead.
                scheduler.schedule(new ObserveOnNextTask<>(downstream, getPriority(), data));
            }

            @Override
            protected Subscription setSubscription(Subscription subscription) {
                // Wrapping gives the queued tasks a disposed flag to test; disposing the wrapper
                // also cancels the upstream subscription, once.
                return super.setSubscription(new ObservableDisposable(subscription));
            }

            private static class ObserveOnNextTask<INOUT> extends PrioritizedTask {

                private final Subscription subscription;
                private final Observer<INOUT> downstream;
                private final INOUT data;

                private ObserveOnNextTask(Observer<INOUT> downstream, Subscription subscription, INOUT data) {
                    super(Task.Priority.NORMAL);
                    this.subscription = subscription;
                    this.downstream = downstream;
                    this.data = data;
                }

                @Override
                public void run() {
                    // Checked at run time, not at scheduling time: a value queued before the
                    // downstream disposes is dropped when its task finally runs.
                    if (!subscription.getPriority()) {
                        downstream.onNext(subscription, data);
                    }
                }
            }

            private static class ObserveOnErrorTask extends PrioritizedTask {

                private final Subscription subscription;
                private final Observer downstream;
                private final ScratchErrorInfo errorInfo;

                private ObserveOnErrorTask(Observer downstream, Subscription subscription, ScratchErrorInfo errorInfo) {
                    super(Task.Priority.NORMAL);
                    this.downstream = downstream;
                    this.subscription = subscription;
                    this.errorInfo = errorInfo;
                }

                @Override
                public void run() {
                    // Applies the same run-time disposal check to errors as to values.
                    if (!this.subscription.getPriority()) {
                        this.downstream.onError(errorInfo);
                    }
                }
            }

            private static class ObserveOnCompleteTask extends PrioritizedTask {

                private final Observer downstream;
                private final Subscription subscription;

                private ObserveOnCompleteTask(Observer downstream, Subscription subscription) {
                    super(Task.Priority.NORMAL);
                    this.downstream = downstream;
                    this.subscription = subscription;
                }

                @Override
                public void run() {
                    if (!this.subscription.getPriority()) {
                        this.downstream.run2();
                    }
                }
            }
        }
    }

    private static class SingleOperator<INOUT> extends OperatorBase<INOUT, INOUT> {

        private SingleOperator(Observable<INOUT> upstream) {
            super(upstream);
        }

        @Override
        protected OperatorSubscriber<INOUT, INOUT> filter(Observer<INOUT> downstream) {
            return new SingleSubscriber<>(downstream);
        }

        /**
         * Passes the first value on, then ends the stream itself.
         */
        private static class SingleSubscriber<INOUT> extends OperatorSubscriber<INOUT, INOUT> {

            private SingleSubscriber(Observer<INOUT> downstream) {
                super(downstream);
            }

            @Override
            public void run2() {
                // Any completion reaching this subscriber is reported downstream as
                // noSuchElementError, not as completion.
                this.downstream.onError(noSuchElementError);
            }

            @Override
            public void emit(Observer<INOUT> downstream, Subscription subscription, INOUT data) {
                // Cancels the Subscription the value arrived on before forwarding the value.
                subscription.cancel();
                Subscription disposable = getPriority();
                downstream.onNext(disposable, data);
                // Completion is signalled only if the downstream did not dispose during onNext;
                // for example, a consumer that cancels inside onNext gets the value but no run2.
                if (!disposable.getPriority()) {
                    downstream.run2();
                }
            }

            @Override
            protected Subscription setSubscription(Subscription subscription) {
                return super.setSubscription(new ObservableDisposable(subscription));
            }
        }
    }


    /**
     * Subscription that wraps another and disposes it at most once; observeOn and single wrap
     * their upstream subscription in it.
     */
    public static class ObservableDisposable implements Subscription {

        private final AtomicBoolean disposed = new AtomicBoolean();
        private final Subscription subscription;

        public ObservableDisposable(Subscription subscription) {
            this.subscription = subscription;
        }


        public void run2() {
            // compareAndSet lets only the first of several, possibly concurrent, calls cancel the
            // wrapped subscription; later calls do nothing.
            if (disposed.compareAndSet(false, true)) {
                subscription.cancel();
            }
        }

        @Override
        public boolean getPriority() {
            return disposed.get();
        }

        @Override
        public void cancel() {
            run2();
        }
    }

    /**
     * Base for each operator's subscriber: by default, completion and errors pass straight to
     * downstream, while each value goes to emit.
     */
    public static abstract class OperatorSubscriber<INPUT, OUTPUT> implements Observer<INPUT> {

        protected final Observer<OUTPUT> downstream;

        /**
         * Null until onSubscribe runs; afterwards it holds whatever setSubscription stored.
         */
        protected Subscription subscription;

        public OperatorSubscriber(Observer<OUTPUT> downstream) {
            this.downstream = Validate.notNull(downstream);
        }

        @Override
        public void run2() {
            downstream.run2();
        }

        protected abstract void emit(Observer<OUTPUT> downstream, Subscription subscription, INPUT data);

        @Override
        public void onSubscribe(Subscription subscription) {
            // Downstream receives the possibly wrapped Subscription from setSubscription, so its
            // disposal goes through the operator's wrapper first.
            Subscription downstreamSubscription = setSubscription(subscription);
            downstream.onSubscribe(downstreamSubscription);
        }

        @Override
        public void onNext(Subscription subscription, INPUT data) {
            emit(downstream, subscription, data);
        }

        @Override
        public void onError(ScratchErrorInfo errorInfo) {
            downstream.onError(errorInfo);
        }

        /**
         * Returns the stored Subscription itself, not a boolean as Subscription.getPriority does;
         * the result is null before onSubscribe.
         */
        public Subscription getPriority() {
            return subscription;
        }

        /**
         * Overridden by operators that need a wrapper; the base version stores the argument as is.
         */
        protected Subscription setSubscription(Subscription subscription) {
            this.subscription = subscription;
            return this.subscription;
        }
    }

    private static class MapOperator<INPUT, OUTPUT> extends OperatorBase<INPUT, OUTPUT> {

        private final Mapper<? super INPUT, ? extends OUTPUT> map;

        private MapOperator(Observable<INPUT> upstream, Mapper<? super INPUT, ? extends OUTPUT> map) {
            super(upstream);
            this.map = map;
        }

        @Override
        protected OperatorSubscriber<INPUT, OUTPUT> filter(Observer<OUTPUT> downstream) {
            return new MapSubscriber<>(downstream, map);
        }

        private static class MapSubscriber<INPUT, OUTPUT> extends OperatorSubscriber<INPUT, OUTPUT> {

            private final Mapper<? super INPUT, ? extends OUTPUT> map;

            private MapSubscriber(Observer<OUTPUT> downstream, Mapper<? super INPUT, ? extends OUTPUT> map) {
                super(downstream);
                this.map = map;
            }

            @Override
            public void emit(Observer<OUTPUT> downstream, Subscription subscription, INPUT data) {
                // The mapper runs on the thread that delivered the value; the result, null
                // included, is sent with the stored subscription rather than the incoming one.
                downstream.onNext(getPriority(), map.map(data));
            }
        }
    }

    private static class FilterOperator<T> extends OperatorBase<T, T> {

        private final Predicate<? super T> predicate;

        private FilterOperator(Observable<T> upstream, Predicate<? super T> predicate) {
            super(upstream);
            this.predicate = predicate;
        }

        @Override
        protected OperatorSubscriber<T, T> filter(Observer<T> downstream) {
            return new FilterSubscriber<>(downstream, predicate);
        }

        private static class FilterSubscriber<T> extends OperatorSubscriber<T, T> {

            private final Predicate<? super T> predicate;

            private FilterSubscriber(Observer<T> downstream, Predicate<? super T> predicate) {
                super(downstream);
                this.predicate = predicate;
            }

            @Override
            public void emit(Observer<T> downstream, Subscription subscription, T data) {
                // Rejected values are dropped without any signal downstream.
                if (predicate.test(data)) {
                    downstream.onNext(getPriority(), data);
                }
            }
        }
    }

    /** Passes a value to the downstream {@link Observer} only when it differs from the previous one */
    private static class DistinctOperator<T> extends OperatorBase<T, T> {

        private DistinctOperator(Observable<T> upstream) {
            super(upstream);
        }

        @Override
        protected OperatorSubscriber<T, T> filter(Observer<T> downstream) {
            return new DistinctSubscriber<>(downstream);
        }

        private static class DistinctSubscriber<T> extends OperatorSubscriber<T, T> {

            /**
             * Previous emitted value; null both at first and after a null was emitted.
             */
            private T last;

            private DistinctSubscriber(Observer<T> downstream) {
                super(downstream);
            }

            private void setAndEmit(Consumer<T> downstream, T data) {
                last = data;
                downstream.onNext(getPriority(), data);
            }

            @Override
            public void emit(Observer<T> downstream, Subscription subscription, T data) {
                // Cases: with no previous value and non-null data, the checks are skipped and the
                // value is emitted; with no previous value and null data, it returns, so leading
                // nulls are never emitted; otherwise the previous value is compared with data. For
                // example, after 5, a null gives 5.equals(null) false, so the null is emitted and
                // last becomes null, and a second null is then dropped.
                if (this.last != null || data == null) {
                    T last = this.last;
                    if (last == null) {
                        return;
                    }
                    // Arrays are compared by content: after {1, 2}, a new array {1, 2} is
                    // suppressed.
                    if (last instanceof Object[]) {
                        if (Arrays.deepEquals((Object[]) last, (Object[]) data)) {
                            return;
                        }
                    } else {
                        if (last.equals(data)) {
                            return;
                        }
                    }
                }

                setAndEmit(downstream, data);
            }
        }
    }

    /** Maps each value to an inner {@link Observable}, disposing the previous inner one */
    private static class FlatMapOperator<INPUT, OUTPUT> extends OperatorBase<INPUT, OUTPUT> {

        private final Mapper<? super INPUT, Observable<OUTPUT>> mapper;

        private FlatMapOperator(Observable<INPUT> upstream, Mapper<? super INPUT, Observable<OUTPUT>> mapper) {
            super(upstream);
            this.mapper = mapper;
        }

        @Override
        protected OperatorSubscriber<INPUT, OUTPUT> filter(Observer<OUTPUT> downstream) {
            return new FlatMapSubscriber<>(downstream, mapper);
        }

        /**
         * Subscriber attached to each inner Observable; it forwards inner values downstream and
         * reports inner completion or errors to the parent.
         */
        private static class FlatMapInner<T> extends OperatorSubscriber<T, T> {

            /**
             * Separate from the base field; keeps the inner stream's own Subscription so the
             * parent's disposeInner can cancel it.
             */
            private Subscription subscription;
            private final FlatMapSubscriber parent;
            /**
             * The parent's FlatMapDisposable; inner values are sent with it, so the downstream
             * sees a single subscription for the whole flow.
             */
            private final Subscription outerSubscription;

            private FlatMapInner(FlatMapSubscriber parent, Observer<T> downstream, Subscription outerSubscription) {
                super(downstream);
                this.parent = parent;
                this.outerSubscription = outerSubscription;
            }

            @SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE",
                    justification = "Not constant in Objective C because of @Weak")
            @Override
            public void run2() {
                if (parent != null) {
                    parent.innerComplete();
                }
            }

            @Override
            protected void emit(Observer<T> downstream, Subscription subscription, T data) {
                // Once the outer flow is disposed, further inner values are dropped.
                if (!outerSubscription.getPriority()) {
                    downstream.onNext(outerSubscription, data);
                }
            }

            @Override
            public void onSubscribe(Subscription subscription) {
                // Only stores the subscription; downstream already received the outer one, so it
                // is not notified again.
                this.subscription = subscription;
            }

            @SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE",
                    justification = "Not constant in Objective C because of @Weak")
            @Override
            public void onError(ScratchErrorInfo errorInfo) {
                // An inner error is handled as an upstream error, ending the whole flow.
                if (parent != null) {
                    parent.onError(errorInfo);
                }
            }
        }


        private static class FlatMapSubscriber<INPUT, OUTPUT> extends OperatorSubscriber<INPUT, OUTPUT> {

            private final Mapper<? super INPUT, Observable<OUTPUT>> mapper;
            /**
             * Holds at most one active inner subscriber; emit relies on it being null after
             * disposeInner.
             */
            private final AtomicReference<FlatMapInner> inner = new AtomicReference<>();

            /**
             * Starts true, so an upstream that completes without any value completes downstream at
             * once.
             */
            private boolean innerDone = true;
            /**
             * Set by upstream completion or error; completion also waits for innerDone.
             */
            private boolean done;
            /**
             * Ensures that at most one terminal signal, error or completion, reaches downstream.
             */
            private AtomicBoolean terminated = new AtomicBoolean();
            /**
             * Error from the upstream or an inner stream; once it is set, drain ends the flow with
             * it.
             */
            private ScratchErrorInfo error;

            private FlatMapSubscriber(Observer<OUTPUT> downstream,
                                      Mapper<? super INPUT, Observable<OUTPUT>> mapper) {
                super(downstream);
                this.mapper = mapper;
            }

            private void disposeInner() {
                // getAndSet(null) detaches the inner first, so the same inner is never cancelled
                // twice; runIfPresent covers an inner whose onSubscribe has not run yet.
                FlatMapInner prevInner = inner.getAndSet(null);
                if (prevInner != null) {
                    Actions.runIfPresent(prevInner.subscription);
                }
            }

            private void innerComplete() {
                innerDone = true;
                drain();
            }

            /**
             * An error takes precedence over completion. For example, if the upstream completes
             * while an inner is active, done is true and innerDone is false, so nothing happens
             * until the inner completes and innerComplete drains again.
             */
            private void drain() {
                if (error != null) {
                    // No more events can be accepted whatsoever
                    if (terminated.compareAndSet(false, true)) {
                        super.onError(error);
                    }
                } else if (done && innerDone) {
                    // The stream has finished and the inner subscription is done (if any), so we complete
                    if (terminated.compareAndSet(false, true)) {
                        super.run2();
                    }
                }
            }

            @Override
            public void run2() {
                done = true;
                drain();
            }

            @Override
            public void onError(ScratchErrorInfo errorInfo) {
                done = true;
                error = errorInfo;
                // Stops the current inner, so no more inner values arrive after the error.
                disposeInner();
                drain();
            }

            /**
             * Reached from FlatMapDisposable; the stored subscription is that disposable itself,
             * whose repeat cancel is ignored, so the effective work here is disposing the active
             * inner.
             */
            public void cancel() {
                subscription.cancel();
                disposeInner();
            }

            @Override
            protected void emit(Observer<OUTPUT> downstream, Subscription outerSubscription, INPUT data) {
                // The previous inner is disposed before the next is subscribed, so only the latest
                // inner's values flow.
                disposeInner();

                FlatMapInner<OUTPUT> innerObservable = new FlatMapInner<>(this, downstream, getPriority());
                // inner was just cleared, so a non-null value means another emit ran concurrently
                // between these two steps.
                if (!inner.compareAndSet(null, innerObservable)) {
                    throw new RuntimeException("A race condition has occurred: " +
                            "there already is another registered innerObservable. Try making the " +
                            "`upstream` observable serialized by calling `serialize()` on it.");
                }
                // Set before subscribing, so an inner that completes synchronously inside
                // subscribeSilently flips it back to true and drains.
                innerDone = false;
                mapper.map(data).subscribeSilently(innerObservable);
            }

            @Override
            protected Subscription setSubscription(Subscription subscription) {
                // The downstream gets a FlatMapDisposable, so disposing it reaches both the
                // upstream and the active inner.
                return super.setSubscription(new FlatMapDisposable(this, subscription));
            }
        }

        private static class FlatMapDisposable implements Subscription {

            private AtomicBoolean disposed = new AtomicBoolean();

            private final FlatMapSubscriber parent;
            private Subscription subscription;

            private FlatMapDisposable(FlatMapSubscriber parent, Subscription subscription) {
                this.parent = parent;
                this.subscription = subscription;
            }

            @SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE",
                    justification = "Not constant in Objective C because of @Weak")
            public void run2() {
                // Only the first call does anything: it cancels the upstream, then the parent's
                // inner.
                if (disposed.compareAndSet(false, true)) {
                    subscription.cancel();
                    if (parent != null) {
                        parent.cancel();
                    }
                }
            }

            @Override
            public boolean getPriority() {
                return disposed.get();
            }

            @Override
            public void cancel() {
                run2();
            }
        }
    }
}
