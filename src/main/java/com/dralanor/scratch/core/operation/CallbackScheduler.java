/*
 * Scheduler subtype with no members of its own, used as a distinct parameter type.
 */
package com.dralanor.scratch.core.operation;

public interface CallbackScheduler extends Scheduler {
}
