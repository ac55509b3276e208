/*
 * Verbs that AbstractHttpOperation maps to HttpClient factory methods.
 */
package com.dralanor.scratch.core.http;

public enum HttpMethod {
    GET,
    POST,
    DELETE,
    PUT,
    PATCH,
    HEAD
}
