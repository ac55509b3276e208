/*
 * Null-safe equality: two nulls are equal, and a null on the left is unequal to anything non-null.
 */
package com.dralanor.scratch.core;

public class ObjectUtils {
	public static boolean equal(Object a, Object b) {
		if (a == b) {
			return true;
		}

		if (a == null) {
			return false;
		}

		return a.equals(b);
	}
}
