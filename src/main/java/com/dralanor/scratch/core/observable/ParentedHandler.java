/*
 * Observer adapter that forwards each received value, together with a fixed parent object, to the
 * subclass's deliverTo. It drops the value when the parent is null.
 */
package com.dralanor.scratch.core.observable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Helper class ensuring that the parent object exists during the handling of the event.
 */
public abstract class ParentedHandler<DataType, ParentType> extends ObserverAdapter<DataType> {
    private final ParentType parent;

    public ParentedHandler(TaskQueue queue, ParentType parent) {
        super(queue);
        this.parent = parent;
    }

    @Override
    @SuppressFBWarnings(value = {"RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE"}, justification = "Not constant in Objective C because of @Weak")
    protected final void accept(DataType data) {
        // With a null parent the value is silently discarded, and deliverTo never runs.
        if (parent != null) {
            deliverTo(data, parent);
        }

    }

    protected abstract void deliverTo(DataType data, ParentType parent) ;
}
