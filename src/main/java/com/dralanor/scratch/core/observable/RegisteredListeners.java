/*
 * Ordered set of listeners, each paired with the scheduler it is notified on. notifyListeners
 * takes a snapshot of the set under the lock, then, outside the lock, schedules one NotifyTask per
 * listener on that listener's scheduler. The task hands the listener to the caller's callback,
 * which decides what the listener receives. Every add first passes the container to a tracker
 * built from the static defaultFactory.
 */
package com.dralanor.scratch.core.observable;

import com.dralanor.scratch.core.listener.NoOpListener;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.NoOpCallback;
import com.dralanor.scratch.core.operation.PrioritizedTask;
import com.dralanor.scratch.core.operation.Task;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Simple listener container. By default, it uses features from the ListenerProvider to monitor
 * the listeners. Users can change this behaviour by replacing the default ListenerProvider in
 * RegisteredListeners.defaultFactory.
 */
public class RegisteredListeners<T> {

    // Compile-time default value, override if you want to change the default behaviour of the lib.
    public static com.dralanor.scratch.core.listener.Listener.ListenerProvider defaultFactory = new NoOpListener.NoOpListenerProvider();
    /**
     * Membership is by listener identity, since wrappers compare their delegates with ==. Adding
     * the same listener twice keeps the first wrapper and its scheduler, and add returns false.
     */
    final Set<ListenerWrapper<T>> wrappers;
    /**
     * Created once per container when it is constructed, so replacing defaultFactory later affects
     * only containers built afterwards.
     */
    private final com.dralanor.scratch.core.listener.Listener tracker;

    public RegisteredListeners() {
        // Listeners hear each value in the order they subscribed.
        wrappers = new LinkedHashSet<>();
        tracker = defaultFactory.createListener();
    }

    private DispatchScheduler orDefaultScheduler(DispatchScheduler scheduler) {
        // A null scheduler becomes the shared NoOpCallback instance.
        return scheduler != null ? scheduler : NoOpCallback.getInstance();
    }

    public void notifyAllListeners(final com.dralanor.scratch.core.observable.RegisteredListeners.Listener<T> callback) {
        notifyListeners(callback, false);
    }

    public void notifyListeners(final com.dralanor.scratch.core.observable.RegisteredListeners.Listener<T> listener, boolean clearListeners) {
        final LinkedHashSet<ListenerWrapper<T>> listenersCopy;

        synchronized (this) {
            // Taking the snapshot lets the loop below schedule tasks without holding the lock,
            // while other threads add or remove listeners. When clearListeners is set, clearing
            // under the same lock means the removed listeners still get this notification but no
            // later one.
            listenersCopy = new LinkedHashSet<>(wrappers);
            if (clearListeners) {
                clear();
            }
        }

        for (ListenerWrapper<T> wrapper : listenersCopy) {
            NotifyTask<T> task = new NotifyTask<>(listener, wrapper.delegate);
            // Each listener's task goes to the scheduler it registered with.
            wrapper.scheduler.schedule(task);
        }
    }

    public boolean isEmpty() {
        return wrappers.isEmpty();
    }

    public synchronized boolean remove(T listenerToRemove) {
        // Only the delegate matters for equality and hashing, so a probe wrapper with a null
        // scheduler finds the stored one. A null argument returns false without touching the set.
        return listenerToRemove != null && wrappers.remove(new ListenerWrapper<>(listenerToRemove, null));
    }

    public synchronized boolean add(T listenerToAdd, DispatchScheduler deliveryQueue) {
        // The tracker sees the container before the new listener is in it.
        tracker.process(this);
        return wrappers.add(new ListenerWrapper<>(listenerToAdd, orDefaultScheduler(deliveryQueue)));
    }

    public synchronized void clear() {
        wrappers.clear();
    }

    @Override
    public String toString() {
        return "RegisteredListeners{" +
                "listenerWrappers=" + wrappers +
                '}';
    }

    private static class NotifyTask<T> extends PrioritizedTask {

        private final Listener<T> listener;
        private final T value;

        NotifyTask(final Listener<T> listener, final T value) {
            super(Task.Priority.NORMAL);
            this.listener = listener;
            this.value = value;
        }

        @Override
        public void run() {
            listener.accept(value);
        }
    }

    private static class ListenerWrapper<T> {
        public final T delegate;
        public final DispatchScheduler scheduler;

        private ListenerWrapper(T delegate, DispatchScheduler scheduler) {
            this.delegate = delegate;
            this.scheduler = scheduler;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ListenerWrapper<?> that = (ListenerWrapper<?>) o;

            // Identity comparison; hashCode uses the delegate's own hashCode, which agrees for the
            // same instance. A null delegate makes hashCode, and therefore add, throw
            // NullPointerException.
            return delegate == that.delegate;
        }

        @Override
        public int hashCode() {
            return delegate.hashCode();
        }

        @Override
        public String toString() {
            return "ListenerWrapper{" +
                    "delegate=" + delegate +
                    '}';
        }
    }

    public interface Listener<T> {

        void accept(T subscription);

    }

}
