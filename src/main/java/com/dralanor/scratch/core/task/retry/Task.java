package com.dralanor.scratch.core.task.retry;

/**
 * Marker for a task that can be retried through a {@link RetryStrategy}.
 */
public abstract interface Task
{
}
