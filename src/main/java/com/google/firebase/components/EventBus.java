package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * An implementation of {@link Subscriber} and {@link Publisher}.
 *
 * <p>This class is thread safe. {@link #publish(Event)} can be called from any thread, and {@link
 * #subscribe(Class, EventHandler)} can also be called from any thread. {@link #publish(Event)}
 * will deliver events to all subscribed handlers.
 */
class EventBus implements Subscriber, Publisher {

  /**
   * The per-type maps are ConcurrentHashMap because publish iterates them outside the lock while
   * subscribe may add to them; the outer HashMap is only touched under the lock.
   */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers =
      new HashMap<>();
  /**
   * Non-null until dispatchPendingEvents runs. Until then publish only queues; afterwards it stays
   * null and events go straight to handlers.
   */
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();
  private final Executor executor;

  EventBus(Executor executor) {
    this.executor = executor;
  }

  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> subscribersFor(
      Event<?> event) {
    Map<EventHandler<Object>, Executor> handlers = subscribers.get(event.getType());
    if (handlers == null) {
      return Collections.emptySet();
    }
    // Returns the live entry set, so later subscriptions may or may not be seen by an iteration
    // already in progress.
    return handlers.entrySet();
  }

  final void dispatchPendingEvents() {
    Queue<Event<?>> localQueue = null;
    // Swapping the queue to null under the lock means no other thread can append to localQueue, so
    // it can be read without the lock. Only the first call dispatches; later calls do nothing.
    synchronized (this) {
      if (pendingEvents != null) {
        localQueue = pendingEvents;
        pendingEvents = null;
      }
    }

    if (localQueue != null) {
      for (Event<?> event : localQueue) {
        publish(event);
      }
    }
  }

  /**
   * Dispatches the event to all registered {@link EventHandler}s, or queues it until the pending
   * events have been dispatched.
   */
  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }
    // Each handler runs on its own executor, so the order in which handlers run is not fixed.
    for (final Map.Entry<EventHandler<Object>, Executor> entry : subscribersFor(event)) {
      entry.getValue().execute(() -> entry.getKey().handle(event));
    }
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    subscribe(type, this.executor, handler);
  }

  @Override
  public synchronized <T> void subscribe(
      Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    if (!subscribers.containsKey(type)) {
      subscribers.put(type, new ConcurrentHashMap<>());
    }
    // Subscribing the same handler twice for a type keeps one entry, with the last executor given.
    subscribers.get(type).put((EventHandler<Object>) handler, executor);
  }
}
