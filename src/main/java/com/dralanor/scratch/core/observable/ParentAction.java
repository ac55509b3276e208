package com.dralanor.scratch.core.observable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * {@link ParentAction} is an {@link Action} bound to a parent
 * that controls a lifecycle of the {@link Action}.
 * Parents are @Weak in Objective C, so when they get deallocated, we have a chance to detect it
 * and release the referenced {@link ParentAction}, so we don't read the weakpointer to a deallocated parent.
 *
 * @param <ParentType> type of the parent to relate to
 */
public abstract class ParentAction<ParentType> implements Action {

    /**
     * Checked for null on every run, because under Objective C the parent may have become null
     * after construction.
     */
    private final ParentType parent;

    public ParentAction(ParentType parent) {
        this.parent = parent;
    }

    @SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE",
            justification = "Not constant in Objective C because of @Weak")
    @Override
    public final void cancel() {
        // When the parent is gone, nothing runs.
        if (parent != null) {
            runWithParent(parent);
        }
    }

    /**
     * Only called with a non-null parent.
     */
    protected abstract void runWithParent(ParentType parent);
}
