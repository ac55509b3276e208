package com.dralanor.scratch.core.operation;

/**
 * A {@link Task} object can be scheduled for execution by {@link Scheduler#schedule(Task)}.
 * @see Scheduler
 */
public interface Task {

    /**
     * The enum order fixes the pool index in ThreadPoolOperationQueue.
     */
    public enum Priority {
        NORMAL, BACKGROUND
    }

    /**
     * Returns the priority of the task.
     * @return the priority.
     */
    Priority getPriority();

    /**
     * Runs the action described by the task.
     */
    void run();
}
