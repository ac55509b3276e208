/*
 * Wraps the typed value built from an HTTP response together with that response's status code and
 * header fields. Request.execute gets one from the transformer factory and then sets the headers
 * and status on it. The value is fixed at construction, and the status stays 0 until it is set.
 */
package com.dralanor.http;

import java.util.List;
import java.util.Map;

/**
 * The response transformed.
 * 
 * @param <T>
 *            the type of element returned
 */
public class ResponseTransformer<T> {
	/*
	 * The strongly typed value
	 */
	private final T value;

	private Map<String, List<String>> headerFields;
	private int statusCode;

	public ResponseTransformer(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setHeaderFields(Map<String, List<String>> headerFields) {
		this.headerFields = headerFields;
	}

	@Override
	public String toString() {
		return "GoResponse{" +
				"value=" + value +
				", headerFields=" + headerFields +
				", statusCode=" + statusCode +
				'}';
	}
}
