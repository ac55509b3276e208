/*
 * Null-tolerant helpers for lists and collections: the checks treat null as empty, and
 * emptyIfNull, asIterable and nullToEmpty substitute an empty list for null.
 */
package com.dralanor.scratch.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Utility methods for <code>Collection<code>s.
 */
public final class CollectionUtils {

	public static <T> Iterable<T> emptyIfNull(Iterable<T> iterable) {
		return iterable == null ? Collections.<T>emptyList() : iterable;
	}

	public static <E> E first(List<E> list) {
		// Throws on an empty or null list; firstOrNull checks for both first and returns null
		// instead.
		return list.get(0);
	}

	public static boolean isNullOrEmpty(Collection collection) {
		return collection == null || collection.isEmpty();
	}

	public static <E> E firstOrNull(List<E> list) {
		return isNotEmpty(list) ? first(list) : null;
	}

	public static boolean isNotEmpty(Collection collection) {
		return !isNullOrEmpty(collection);
	}

	/**
	 * The List overloads cast to Collection so the call reaches the Collection version instead of
	 * calling themselves again.
	 */
	public static boolean isNullOrEmpty(List list) {
		return isNullOrEmpty((Collection) list);
	}

	public static boolean isNotEmpty(List list) {
		return isNotEmpty((Collection) list);
	}

	public static <T> Iterable<T> asIterable(List<T> list) {
		return emptyIfNull(list);
	}

	public static <E> List<E> nullToEmpty(List<E> list) {
		if (list == null) {
			return Collections.emptyList();
		}

		return list;
	}
}
