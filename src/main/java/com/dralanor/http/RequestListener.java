/*
 * Callbacks a Request makes around a call; in Request.execute, onRequest runs before sending and
 * onResponse runs after a reply that was not cancelled.
 */
package com.dralanor.http;

import java.util.List;
import java.util.Map;

/**
 * A strategy to log any request
 */
public interface RequestListener {
	void onRequest(Request request);

	void onResponse(Request request, int statusCode, String message, Map<String, List<String>> headerFields);
	
	void onErrorResponse(Request request, int statusCode, String message, Map<String, List<String>> headerFields, byte[] content);

	void onRequestFailure(Request request, Throwable t);
	
	void onFailure(Request request, Throwable t);
}
