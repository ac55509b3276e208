/*
 * Publishes the application's foreground or background state through a Subject: the lifecycle
 * event ON_START pushes FOREGROUND and ON_STOP pushes BACKGROUND.
 */
package com.dralanor.scratch.core.applicationstate;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;

public class ApplicationStateAndroid implements LifecycleObserver, ApplicationStateProvider {
	private final Subject<State> state = new Subject<>(true);

	@Override
	public Observable<State> getState() {
		return state;
	}

	/**
	 * Package-private, so the lifecycle adapter in the same package can call these handlers
	 * directly.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	void onMoveToBackground() {
		state.updateValue(State.BACKGROUND);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	void onMoveToForeground() {
		state.updateValue(State.FOREGROUND);
	}
}
