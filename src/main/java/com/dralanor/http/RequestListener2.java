package com.dralanor.http;

/**
 * A strategy to apply authentication on the request before the actual request
 * is sent.
 */
public interface RequestListener2 {
	/**
	 * Request.execute calls this, only when set, after validation and before logging.
	 */
	void onRequest(Request request);
}
