/*
 * Scheduler subtype with no added members; BaseOperation.start schedules the operation itself on
 * it.
 */
package com.dralanor.scratch.core.operation;

public interface OperationQueue extends Scheduler {
}
