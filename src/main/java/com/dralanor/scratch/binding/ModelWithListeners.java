/*
 * Wraps a store model and the non-null listener keys given at construction as a Store.Snapshot,
 * with duplicate keys collapsed by the HashSet.
 */
package com.dralanor.scratch.binding;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.store.Store;

import java.util.HashSet;
import java.util.Set;

public class ModelWithListeners<T extends Store> implements Store.Snapshot<T> {
	private final T model;
	private final Set<ServiceKey> listeners;

	public ModelWithListeners(T model, ServiceKey listener, ServiceKey... additionalListeners) {
		this.model = model;
		Set<ServiceKey> listeners = new HashSet<>();
		if (listener != null) {
			listeners.add(listener);
		}

		for (ServiceKey key : additionalListeners) {
			if (key == null) {
				continue;
			}

			listeners.add(key);
		}
		// When no non-null key was given, the set is stored as null, so getKeys returns null
		// rather than an empty set.
		this.listeners = listeners.isEmpty() ? null : listeners;
	}

	@Override
	public T getValue() {
		return model;
	}

	@Override
	public Set<ServiceKey> getKeys() {
		return listeners;
	}
}
