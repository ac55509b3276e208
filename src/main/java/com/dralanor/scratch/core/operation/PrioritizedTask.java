/*
 * Base Task whose priority is fixed at construction and checked for null through Validate;
 * subclasses supply only run.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;

public abstract class PrioritizedTask implements Task {

    private Priority priority;

    public PrioritizedTask(Priority priority) {
        Validate.notNull(priority);
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
