/*
 * Retry that refuses to run again: retry throws instead of completing, so the listener is never
 * told through it, and cancel is emptied so the inherited disposables queue is not cancelled.
 */
package com.dralanor.scratch.core.task.retry;

import com.dralanor.scratch.core.operation.ScratchErrorInfo;

import java.util.List;

public class NoRetry extends RetryStrategy.Retry
{
    public NoRetry(Task task, List<ScratchErrorInfo> errors, RetryStrategy.Listener retryStrategyListener)
    {
        super(task, errors, retryStrategyListener);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void retry() {
        throw new RuntimeException("Should not retry since all errors should be dispatched as is.");
    }
}
