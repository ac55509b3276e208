package com.dralanor.coffeeshop.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class StringUtil {

    // Check if a string is null or empty: "" or null
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    // Check if a string is blank: null, "", or whitespace only
    public static boolean isBlank(String text) {
        if (isNullOrEmpty(text)) return true;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // Default null or empty string to empty string ""
    public static String defaultString(String stringToCheck) {
        return defaultString(stringToCheck, "");
    }

    // Default null or empty string to default string
    public static String defaultString(String stringToCheck, String defaultString) {
        return isNullOrEmpty(stringToCheck) ? defaultString : stringToCheck;
    }

    /**
     * Returns the first argument that is neither null nor empty, or null when none is, including
     * when no arguments are given.
     */
    public static String firstNonNullOrEmpty(String... strings) {
        if (strings == null) {
            return null;
        }
        for (String s : strings) {
            if (!isNullOrEmpty(s)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Null elements add nothing but still get a delimiter, so [a, null, b] with "," gives "a,,b".
     * A null collection returns null.
     */
    public static String join(Collection<?> col, String delim) {
        if (col == null) return null;
        StringBuffer sb = new StringBuffer();
        Iterator<?> iter = col.iterator();
        int i = 0;
        while (iter.hasNext()) {
            if (i++ > 0) sb.append(delim);
            Object o = iter.next();
            if (o != null) sb.append(o.toString());
        }
        return sb.toString();
    }

    /**
     * n is zero-based: n = 0 finds the first occurrence. Example: "a.b.c" with '.' and n = 1 gives
     * 3. Returns -1 when there are fewer than n + 1 occurrences.
     */
    public static int nthOccurrence(String str, char c, int n) {
        int pos = str.indexOf(c, 0);
        while (n-- > 0 && pos != -1)
            pos = str.indexOf(c, pos + 1);
        return pos;
    }

    // Replace string match all occurrences of any character of toRemove string in the target by an empty string
    // ex: toRemove = "xy" and target is "abcx", will result in returning "abc"
    public static String removeAnyOf(String toRemove, String target) {
        // Pattern.quote keeps regex characters in toRemove literal inside the character class.
        return target.replaceAll("[" + Pattern.quote(toRemove) + "]", "");
    }

    /**
     * The result, ellipsis included, is at most maxLength characters. Example: "abcdefgh", 6,
     * "..." gives "abc...". A negative maxLength turns truncation off.
     */
    public static String truncate(String text, int maxLength, String ellipsis) {
        if (ellipsis == null) {
            throw new IllegalArgumentException("ellipsis cannot be null");
        }

        int ellipsisLength = ellipsis.length();
        if (maxLength >= 0 && ellipsisLength > maxLength) {
            throw new IllegalArgumentException("ellipsis length cannot be larger than maxLength");
        }

        // Null or empty text comes back as it was, after the ellipsis checks.
        if (isNullOrEmpty(text)) {
            return text;
        }

        int length = text.length();
        if (maxLength >= 0 && length > maxLength) {
            return text.substring(0, Math.min(length - ellipsisLength, maxLength - ellipsisLength)) + ellipsis;
        } else {
            return text;
        }
    }
}
