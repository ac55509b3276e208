/*
 * Scheduler subtype with no added members; BaseOperation schedules result publication on it.
 */
package com.dralanor.scratch.core.operation;

public interface DispatchScheduler extends Scheduler {
}
