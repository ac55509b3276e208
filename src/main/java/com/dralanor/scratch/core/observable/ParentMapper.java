package com.dralanor.scratch.core.observable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * {@link ParentMapper} is an {@link Mapper} bound to a parent
 * that controls a lifecycle of the {@link Mapper}.
 * Parents are @Weak in Objective C, so when they get deallocated, we have a chance to detect it
 * and release the referenced {@link ParentMapper}, so we don't read the weakpointer to a deallocated parent.
 *
 * @param <ParentType> type of the parent to relate to
 */
public abstract class ParentMapper<T, R, ParentType> implements Mapper<T, R> {

    /**
     * Checked on every map call, because under Objective C this weak reference may become null.
     */
    private final ParentType parent;

    public ParentMapper(ParentType parent) {
        this.parent = parent;
    }

    /**
     * Supplies the result when the parent is gone; the input data is dropped in that case.
     */
    protected abstract R mapWithoutParent();

    @SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE",
            justification = "Not constant in Objective C because of @Weak")
    @Override
    public final R map(T data) {
        if (parent != null) {
            return mapWithParent(data, parent);
        } else {
            // The mapper still has to return a value without a parent, unlike ParentAction, which
            // can simply do nothing.
            return mapWithoutParent();
        }
    }

    protected abstract R mapWithParent(T data, ParentType parent);
}
