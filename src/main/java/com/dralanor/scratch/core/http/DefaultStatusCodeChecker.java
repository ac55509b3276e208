/*
 * Default rule: 200 through 299 is SUCCESS, so 299 passes while 300 and 199 are ERROR.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.operation.Result;

class DefaultStatusCodeChecker implements StatusCodeChecker {
    @Override
    public Result.ResultStatus checkStatus(int statusCode) {
        if (statusCode >= 200 && statusCode < 300) {
            return Result.ResultStatus.SUCCESS;
        }

        return Result.ResultStatus.ERROR;
    }
}
