package com.dralanor.scratch.core.applicationstate;

import com.dralanor.scratch.core.observable.Observable;

public interface ApplicationStateProvider {
	/**
	 * Foreground or background state of the application.
	 */
	enum State {
		FOREGROUND,
		BACKGROUND
	}

	Observable<State> getState();
}
