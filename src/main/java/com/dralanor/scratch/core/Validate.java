/*
 * Argument checks that throw IllegalArgumentException with a fixed or given message; notNull
 * returns its argument, so a check can wrap an assignment.
 */
package com.dralanor.scratch.core;

public class Validate {
	public static <T> T notNull(final T object) {
		return notNull(object, "The validated object is null");
	}

	public static <T> T notNull(final T object, final String message) {
		if (object == null) {
			throw new IllegalArgumentException(message);
		}
		return object;
	}

	public static void isTrue(final boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException("The validated expression is false");
		}
	}

	public static void isTrue(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * A null array fails the notNull check first; otherwise the message names the first null
	 * index, so {x, null} reports index 1.
	 */
	public static void noNullElements(Object[] array) {
		notNull(array);
		for (int i = 0; i < array.length; i++) {
			if (array[i] == null) {
				throw new IllegalArgumentException("The validated array contains null element at index: " + i);
			}
		}
	}
}
