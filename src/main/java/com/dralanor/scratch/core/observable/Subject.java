/*
 * Hot observable that broadcasts values pushed through onNext to its current subscribers, and can
 * retain the last value to replay to new ones. Each subscriber becomes a ListenerSubscription,
 * registered in a RegisteredListeners container along with its delivery scheduler. A single
 * Subject.Listener observer is told when a subscriber arrives, with whether it was the first, and
 * when the listener set empties after a subscription closes. Completion happens once: afterwards
 * onNext throws, and later subscribers are not registered but get the replay and the completion.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.ObjectUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.PrioritizedTask;
import com.dralanor.scratch.core.operation.SerialOperationQueue;
import com.dralanor.scratch.core.operation.Task;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class Subject<T> extends SchedulingObservable<T> {
    /**
     * Static switch read only in finalize.
     */
    public static boolean warnOnFinalize = false;

    /**
     * Null until complete succeeds; set at most once through compareAndSet, and non-null means
     * completed.
     */
    private final AtomicReference<Completion> completion = new AtomicReference<>();
    /**
     * Transient, so readObject builds a fresh, empty container after deserialization.
     */
    private transient RegisteredListeners<ListenerSubscription<T>> listeners;
    private transient Listener observer;
    /**
     * When true, together with delivering, the observer is notified only for the first
     * subscription after setListenerWithReplay, until that method is called again.
     */
    private transient boolean replayOnSubscribe;
    /**
     * Holds the constructor's initial value and, when retainsValue is set, each value passed to
     * onNext; replayTo only replays it when retainsValue is set.
     */
    private T value;
    private final boolean retainsValue;
    private transient volatile boolean delivering;

    public Subject(final boolean retainValue) {
        this(retainValue, null, null);
    }

    public Subject(final boolean retainValue, final DispatchScheduler scheduler) {
        this(retainValue, scheduler, null);
    }

    public Subject(final boolean retainValue, final DispatchScheduler scheduler, final T value) {
        super(scheduler);
        this.retainsValue = retainValue;
        this.value = value;

        initListeners();
        // A new subject starts with no observer and replay-on-subscribe off.
        clearListener();
    }

    public Subject(final boolean retainValue, T value) {
        this(retainValue, null, value);
    }

    private void markCompleted(Completion newCompletion) {
        // A second completion throws ScratchException, whose message includes the earlier
        // completion.
        if (!completion.compareAndSet(null, newCompletion)) {
            throw new ScratchException(String.format("Unable to complete an observable because it is already completed.%nPrevious completion Status: %s", completion.get()));
        }
    }

    private void replayTo(DispatchScheduler deliveryQueue, ListenerSubscription<T> listener) {
        if (retainsValue) {
            // The field is copied to a local, so a clearValue running between the null check and
            // scheduling cannot schedule a null replay.
            final T value = this.value;
            if (value != null) {
                // The replay goes only to the new listener, on its own delivery queue; deliver
                // drops it if the listener was cancelled or not started by then.
                deliveryQueue.schedule(new ReplayValue<>(listener, value));
            }
        }
    }

    private void notifyValue(final T value, boolean firstSubscriber) {
        // Pushing a value after completion throws ScratchException.
        if (completion.get() != null) {
            throw new ScratchException(String.format("Unable to notify an observable because it is already completed.%nPrevious" + " completion Status: %s", completion.get()));
        }

        if (retainsValue) {
            // The value is stored before the broadcast, so getValue already returns it while
            // listener tasks are still being scheduled.
            this.value = value;
        }
        // The second argument is notifyListeners' clearListeners flag; onNext passes false, so
        // listeners stay registered.
        listeners.notifyListeners(new ValueNotifier<>(value), firstSubscriber);
    }

    private void clearListener() {
        setListener(null);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        initListeners();
        // Only the listener container and the onReset hook are restored; the transient observer
        // and flags keep their default null and false values.
        onReset();
    }

    protected void initListeners() {
        listeners = new RegisteredListeners<>();
    }

    public void setListener(Listener onNotification) {
        setListenerWithReplay(onNotification, false);
    }

    public void setListenerWithReplay(Listener onNotification, boolean replayOnSubscribe) {
        this.replayOnSubscribe = replayOnSubscribe;
        observer = onNotification;
        // Resetting delivering lets the next subscriber trigger a notification again.
        delivering = false;
    }

    public void onNext(T value) {
        notifyValue(value, false);
    }

    protected void notifyListener(boolean firstSubscriber) {
        final Listener observer = this.observer;
        if (observer != null) {
            // The local copy keeps a concurrent setListener(null) from nulling the observer
            // between the check and the call.
            observer.onNotify(this, firstSubscriber);
        }
    }

    @Override
    @Deprecated
    public Subscription subscribeWithScheduler(final Consumer<T> consumer, DispatchScheduler deliveryQueue) {
        Validate.notNull(consumer, "callback cannot be null");

        final Observer<T> wrappedCallback = wrap(consumer);
        if (deliveryQueue == null) {
            deliveryQueue = scheduler;
        }

        final ListenerSubscription<T> listener = new ListenerSubscription<>(wrappedCallback, this);
        boolean firstSubscriber;
        Completion pendingCompletion;

        // A completed subject does not register new listeners; they only receive the completion.
        synchronized (this) {
            pendingCompletion = completion.get();
            if (pendingCompletion == null) {
                // Checking isEmpty and adding under one lock ensures only one of several
                // concurrent subscribers sees itself as first.
                firstSubscriber = listeners.isEmpty();
                listeners.add(listener, deliveryQueue);
            } else {
                firstSubscriber = false;
            }
        }

        // start runs onSubscribe and marks the listener started before any replay or completion
        // reaches it; deliveries arriving earlier are dropped.
        listener.start();

        // The replay is scheduled on the delivery queue, while a pending completion below is
        // applied directly on this thread.
        replayTo(deliveryQueue, listener);

        if (pendingCompletion != null) {
            pendingCompletion.accept(listener);
        } else {
            // With replayOnSubscribe off, every subscription notifies the observer. With it on,
            // the first subscription sets delivering under the lock and notifies; later ones skip.
            // The unlocked check is a shortcut, and the locked re-check decides when two
            // subscriptions race.
            if (!replayOnSubscribe || !delivering) {
                boolean notify = true;
                if (replayOnSubscribe) {
                    synchronized (this) {
                        if (delivering) {
                            notify = false;
                        } else {
                            delivering = true;
                        }
                    }
                }
                if (notify) {
                    notifyListener(firstSubscriber);
                }
            }
        }
        return listener;
    }

    protected void onReset() {
    }

    public void updateValue(T value) {
        boolean shouldBroadcast;
        synchronized (this) {
            // Compares with ObjectUtils.equal, so passing the current value again broadcasts
            // nothing. Without retainsValue, getValue keeps the constructor's value, so the
            // comparison is against that value.
            shouldBroadcast = !ObjectUtils.equal(getValue(), value);
        }
        if (shouldBroadcast) {
            onNext(value);
        }
    }

    @Override
    public Subscription subscribeSilently(Consumer<T> callback) {
        // Each silent subscription gets its own SerialOperationQueue wrapped around the subject's
        // scheduler.
        return subscribeWithScheduler(callback, new SerialOperationQueue(scheduler));
    }

    protected void notifyCompleted() {
        final Listener observer = this.observer;
        if (observer != null) {
            // Reached from ListenerSubscription.close when the last registered listener leaves.
            observer.onComplete(this);
        }
    }

    public void reset() {
        // Drops every listener without finishing it, then detaches the observer; the completion
        // state and the retained value are left unchanged.
        listeners.clear();
        clearListener();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (warnOnFinalize) {
                // With warnOnFinalize set and listeners still registered, each listener is sent
                // the message string as if it were a value.
                if (listeners.wrappers.size() > 0) {
                    listeners.notifyAllListeners(new ValueNotifier("Releasing an observable while having attached registered listeners. This object is the wrong type and this " + "is the intended behaviour."));
                }

            }
        } finally {
            super.finalize();
        }
    }

    public void complete() {
        // markCompleted throws on a second call before any listener is notified.
        markCompleted(new CompletedMarker());

        // Each listener's finish is scheduled on its own queue. finish calls run2 and then close,
        // and the last close triggers notifyCompleted.
        listeners.notifyAllListeners(new CompletionNotifier<T>());
    }

    public T getValue() {
        return this.value;
    }

    /**
     * Both this method and releaseValue drop the retained value, so later subscribers get no
     * replay until the next onNext with retention.
     */
    public void clearValue() {
        value = null;
    }

    public void releaseValue() {
        value = null;
    }

    /**
     * Stored completion, applied directly to any subscriber that arrives after complete.
     */
    private interface Completion {

        void accept(ListenerSubscription subscription);
    }

    private static class CompletedMarker implements Completion {
        @Override
        public void accept(ListenerSubscription subscription) {
            subscription.finish();
        }
    }

    /**
     * Same effect as CompletedMarker, but delivered to already registered listeners through
     * RegisteredListeners.
     */
    private static class CompletionNotifier<T> implements RegisteredListeners.Listener<ListenerSubscription<T>> {
        @Override
        public void accept(ListenerSubscription<T> subscription) {
            subscription.finish();
        }
    }

    private static class ReplayValue<T> extends PrioritizedTask {
        private final ListenerSubscription<T> emitter;
        private final T value;

        ReplayValue(final ListenerSubscription<T> emitter, final T value) {
            super(Task.Priority.NORMAL);

            this.emitter = emitter;
            this.value = value;
        }

        @Override
        public void run() {
            emitter.deliver(value);
        }
    }

    private static class ValueNotifier<T> implements RegisteredListeners.Listener<ListenerSubscription<T>> {
        private final T value;

        ValueNotifier(final T value) {
            this.value = value;
        }

        @Override
        public void accept(ListenerSubscription<T> subscription) {
            subscription.deliver(value);
        }
    }

    private static class ListenerSubscription<T> implements Observable.Subscription {
        private final AtomicBoolean cancelled = new AtomicBoolean(false);
        private final AtomicBoolean started = new AtomicBoolean(false);
        private final Subject<T> subject;
        /**
         * Volatile and set to null on close, so the subscription no longer refers to the observer.
         */
        private volatile Observer<T> callback;

        ListenerSubscription(final Observer<T> callback, final Subject<T> owner) {
            this.subject = owner;
            this.callback = callback;
        }

        private void deliver(T value) {
            Observer<T> callback = this.callback;
            // A value reaches the callback only when the subscription is started, not cancelled,
            // and still holds a callback.
            if (callback != null && !cancelled.get() && started.get()) {
                callback.onNext(this, value);
            }
        }

        private void finish() {
            final Observer<T> callback = this.callback;
            // run2 is called only for an active subscription; close runs either way.
            if (callback != null && !cancelled.get() && started.get()) {
                callback.run2();
            }
            close();
        }

        public void close() {
            // compareAndSet makes close idempotent: only the first call removes the listener and
            // may report completion.
            if (cancelled.compareAndSet(false, true)) {
                final Subject<T> subject = this.subject;
                if (subject != null) {
                    // Locking the subject, as subscribe does, makes removal and the emptiness
                    // check atomic with new registrations.
                    synchronized (subject) {
                        subject.listeners.remove(this);

                        if (subject.listeners.isEmpty()) {
                            // With two subscribers, the first close leaves one and does nothing
                            // more; the second empties the set and calls the observer's
                            // onComplete.
                            subject.notifyCompleted();
                        }
                    }
                    this.callback = null;
                }
            }
        }

        @Override
        public boolean getPriority() {
            return cancelled.get();
        }

        @Override
        public void cancel() {
            close();
        }

        void start() {
            final Observer<T> callback = this.callback;
            if (callback != null) {
                callback.onSubscribe(this);
                // started is set only after onSubscribe returns, so values delivered from other
                // threads during onSubscribe are dropped.
                started.set(true);
            }
        }
    }

    /**
     * Observer of subscription activity: told about each subscription and about the listener set
     * becoming empty.
     */
    public interface Listener {
        void onComplete(Subject sender);

        void onNotify(Subject sender, boolean firstSubscriber);
    }


}
