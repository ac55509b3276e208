/*
 * Classifies an HTTP status code as a Result status.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.operation.Result;

public interface StatusCodeChecker {
    Result.ResultStatus checkStatus(int statusCode);
}
