/*
 * Adapts a custom Observable of store snapshots to Android data binding's Observable. Each
 * registered property-change callback gets its own subscription to the source, kept in a map keyed
 * by the callback so that removing the callback can cancel it. Every snapshot the source pushes
 * then reaches that callback as a change of property 0, with the snapshot's model as sender.
 */
package com.dralanor.scratch.binding;

import android.databinding.Observable.OnPropertyChangedCallback;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.Store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObservableBinder<T extends Store<T>> implements android.databinding.Observable {

	private final Observable<Store.Snapshot<T>> source;
	private Map<OnPropertyChangedCallback, Observable.Subscription> subscriptions = new ConcurrentHashMap<>();

	public ObservableBinder(Observable<Store.Snapshot<T>> source) {
		this.source = source;
	}

	/** Callers register under these names too. */
	public void addCallback(OnPropertyChangedCallback callback) {
		// Delegates, so both names share the duplicate check and the subscription map.
		addOnPropertyChangedCallback(callback);
	}

	public void removeCallback(OnPropertyChangedCallback callback) {
		removeOnPropertyChangedCallback(callback);
	}

	@Override
	public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		// Registering a callback that is already registered does nothing, so it is never
		// subscribed twice.
		if (subscriptions.containsKey(callback)) {
			return;
		}

		final Observable.Subscription subscription = source.subscribeSilently(new ValueForwarder<T>(callback));
		subscriptions.put(callback, subscription);
	}

	@Override
	public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		final Observable.Subscription subscription = subscriptions.get(callback);
		// Removing a callback that was never added, or was already removed, does nothing.
		if (subscription != null) {
			subscription.cancel();
			subscriptions.remove(callback);
		}
	}

	/**
	 * Forwards snapshots to one callback; the snapshot's model must implement data binding's
	 * Observable, or the cast in onNext throws ClassCastException.
	 */
	private class ValueForwarder<T extends Store<T>> implements Observable.Consumer<Store.Snapshot<T>> {
		private final OnPropertyChangedCallback callback;

		public ValueForwarder(OnPropertyChangedCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onNext(Observable.Subscription subscription, Store.Snapshot<T> value) {
			// Property id 0 tells data binding that all properties may have changed; the sender must
			// be the model the binding registered with, or the binding drops the notification.
			callback.onPropertyChanged((android.databinding.Observable) value.getValue(), 0);
		}
	}
}
