/*
 * Filters store snapshots for one ServiceKey and hands matching values to onValue.
 */
package com.dralanor.scratch.store;

import com.dralanor.scratch.core.observable.Observable;

public abstract class SnapshotListener<T extends Store<T>> implements Observable.Consumer<Store.Snapshot<T>> {

    private final ServiceKey key;

    public SnapshotListener(ServiceKey key) {
        this.key = key;
    }

    @Override
    public void onNext(Observable.Subscription subscription, Store.Snapshot<T> snapshot) {
        // A null key set matches every listener; otherwise contains relies on ServiceKey equality,
        // so only name and type must match.
        if (snapshot.getKeys() == null || (snapshot.getKeys().contains(key))) {
            onValue(subscription, snapshot.getValue());
        }
    }

    public abstract void onValue(Observable.Subscription subscription, T value);
}
