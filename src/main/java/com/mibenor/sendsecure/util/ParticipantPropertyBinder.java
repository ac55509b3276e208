package com.mibenor.sendsecure.util;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.store.SnapshotListener;
import com.dralanor.scratch.store.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes the property-change callbacks that screens subscribe to a view model's changes: the
 * function runs with the changed model only when the given property is among the changes.
 */
public final class ParticipantPropertyBinder {

    /**
     * Shared instance. The constructor is private, so this is the only one.
     */
    public static final ParticipantPropertyBinder INSTANCE = new ParticipantPropertyBinder();

    private ParticipantPropertyBinder() {
    }

    /**
     * Static shortcut to INSTANCE.apply, so Java callers need not name INSTANCE.
     */
    public static <T extends Store<T>, M> SnapshotListener<T> propertyListener(ServiceKey key, Function1<M, Unit> onChange) {
        return INSTANCE.apply(key, onChange);
    }

    /**
     * The model is handed on as the type the function asks for; screens name the view model class
     * they observe.
     */
    public <T extends Store<T>, M> SnapshotListener<T> apply(ServiceKey key, final Function1<M, Unit> onChange) {
        return new SnapshotListener<T>(key) {
            @Override
            @SuppressWarnings("unchecked")
            public void onValue(Observable.Subscription subscription, T value) {
                // The cast to M is unchecked. A function expecting some other type fails with
                // ClassCastException when it runs, not here.
                onChange.invoke((M) value);
            }
        };
    }
}
