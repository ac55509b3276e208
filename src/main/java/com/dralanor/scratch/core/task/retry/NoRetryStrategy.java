/*
 * Single shared strategy whose createRetry returns a NoRetry with the strategy itself as listener,
 * so any completion of such a retry reaches the inherited onComplete and is passed on to its
 * registered listeners.
 */
package com.dralanor.scratch.core.task.retry;

import com.dralanor.scratch.core.operation.ScratchErrorInfo;

import java.util.List;

/**
 * No retry strategy, defaults to RuntimeException on retry.
 */
public class NoRetryStrategy extends AbstractRetryHandler implements RetryStrategy
{
    private static RetryStrategy INSTANCE = new NoRetryStrategy();

    private NoRetryStrategy() {
    }

    public static RetryStrategy getInstance() {
        return INSTANCE;
    }

    @Override
    public RetryStrategy.Retry createRetry(Task task, List<ScratchErrorInfo> errors)
    {
        return new NoRetry(task, errors, this);
    }
}
