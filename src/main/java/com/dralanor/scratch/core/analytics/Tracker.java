package com.dralanor.scratch.core.analytics;

import java.util.Map;

/**
 * Analytics sink for tracked events and leveled log events.
 */
public interface Tracker {
	public interface ResultCallback {
		/**
		 * Receives the result of a track call.
		 *
		 * @param result Result information
		 */
		void onResult(Map<String, String> result);
	}

	void track(String name, Map<String, Object> properties, ResultCallback resultCallback);

	/**
	 * Returns a boolean whose meaning the callers define.
	 */
	boolean sendEvent(String category, int level, String message, Map<String, String> userExtras);
}
