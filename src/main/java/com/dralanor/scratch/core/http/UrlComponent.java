/*
 * Picks UrlEncoder's allowed set by ordinal, so keep the same order as UrlCharacterSet.
 */
package com.dralanor.scratch.core.http;

public enum UrlComponent {
    PATH_SEGMENT,
    QUERY,
    QUERY_PARAM,
}
