/*
 * Runs scheduled tasks one after another on an underlying Scheduler: the first task starts a drain
 * loop, and tasks scheduled while it runs are buffered in pending and picked up by the same loop.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SerialOperationQueue implements DispatchScheduler, OperationQueue {

    private boolean running;
    private List<Task> pending;
    private Scheduler scheduler;

    public SerialOperationQueue(Scheduler scheduler) {
        Validate.notNull(scheduler);
        this.scheduler = scheduler;
    }

    @Override
    public void schedule(final Task task) {
        boolean startTasks;
        synchronized (this) {
            if (!running) {
                running = true;
                startTasks = true;
                // When nothing is running, no tasks may be buffered, because the loop clears
                // running only after finding pending empty.
                Validate.isTrue(null == pending);
            } else {
                startTasks = false;
                if (null == pending) {
                    pending = new ArrayList<>();
                }
                pending.add(task);
            }
        }

        if (startTasks) {
            // The drain loop is always submitted with NORMAL priority, whatever the tasks' own
            // priorities.
            scheduler.schedule(new PrioritizedTask(Task.Priority.NORMAL) {
                @Override
                public void run() {
                    // Keep running the tasks queued meanwhile until none are left
                    List<Task> tasks = Collections.singletonList(task);
                    do {
                        for (Task task : tasks) {
                            task.run();
                        }
                        synchronized (SerialOperationQueue.this) {
                            // Taking the batch and clearing running under the same lock means a
                            // task added concurrently either lands in this batch or starts a new
                            // loop, never neither.
                            tasks = pending;
                            pending = null;
                            if (null == tasks) {
                                running = false;
                            }
                        }
                    } while (null != tasks);
                }
            });
        }
    }
}
