/*
 * Builds HttpCall objects, one method per HTTP verb. Every method takes the full URL, parameters,
 * headers, timeout and cache policy. POST, PUT, PATCH and DELETE also take an HttpBody and
 * cacheEnabled; GET takes cacheEnabled and retryable but no body; HEAD takes neither a body nor
 * any flag.
 */
package com.dralanor.scratch.core.http;

import java.util.Map;

public interface HttpClient {
    HttpCall createHead(String url, Map<String, Object> parameters, Map<String, String> headers, int timeout, AbstractHttpOperation.CachePolicy cachePolicy);

    HttpCall createGet(String url, Map<String, Object> parameters, Map<String, String> headers, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled, boolean retryable);

    HttpCall createPost(String url, Map<String, Object> parameters, Map<String, String> headers, HttpBody body, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled);

    HttpCall createPut(String url, Map<String, Object> parameters, Map<String, String> headers, HttpBody body, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled);

    HttpCall createPatch(String url, Map<String, Object> parameters, Map<String, String> headers, HttpBody body, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled);

    HttpCall createDelete(String url, Map<String, Object> parameters, Map<String, String> headers, HttpBody body, int timeout, AbstractHttpOperation.CachePolicy cachePolicy, boolean cacheEnabled);
}
