/*
 * Null-tolerant string helpers: empty means null or zero length, and blank also counts
 * whitespace-only text after trim.
 */
package com.dralanor.scratch.core;

import java.util.Collection;

public class StringUtils {
	public static String defaultIfEmpty(String str, String defaultValue) {
		return isEmpty(str) ? defaultValue : str;
	}

	/**
	 * Returns null for a null collection; null items add no text but still get delimiters, so [a,
	 * null, b] joined with "," gives "a,,b".
	 */
	public static String join(Collection<?> c, String delimiter) {
		if (c == null) {
			return null;
		}

		StringBuilder result = new StringBuilder();
		int i = 0;
		for (Object item : c) {
			if (i++ > 0) {
				result.append(delimiter);
			}

			if (item != null) {
				result.append(item.toString());
			}
		}
		return result.toString();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static String emptyIfNull(String str) {
		// Both null and "" give "".
		return StringUtils.defaultIfEmpty(str, "");
	}

	public static boolean isBlank(String pString) {
		return pString == null || pString.trim().isEmpty();
	}

	public static boolean isNotBlank(String pString) {
		return !isBlank(pString);
	}
}
