package com.dralanor.scratch.core.operation;

/**
 * Interface for object scheduling.
 */
public interface Scheduler {

    /**
     * Method to schedule a {@link com.dralanor.scratch.core.operation.Task} object.
     */
    void schedule(final Task task);
}
