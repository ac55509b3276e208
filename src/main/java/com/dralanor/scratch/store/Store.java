/*
 * Observable store whose snapshots pair the current value with a set of service keys.
 */
package com.dralanor.scratch.store;

import com.dralanor.scratch.core.observable.Observable;

import java.util.Set;

public interface Store<T extends Store> {

    interface Snapshot<T extends Store> {

        T getValue();

        Set<ServiceKey> getKeys();
    }

    Observable<Snapshot<T>> observe();
}
