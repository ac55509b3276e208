/*
 * Runs tasks on one of two fixed thread pools chosen by task priority, NORMAL threads at normal
 * and BACKGROUND threads at minimum thread priority. A task that throws is logged and the
 * exception is rethrown on the Android main thread.
 */
package com.dralanor.scratch.core.operation;

import android.os.Handler;
import android.os.Looper;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.logging.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolOperationQueue implements DispatchScheduler, Scheduler, CallbackScheduler, OperationQueue {

    private final ExecutorService[] executors;
    private Handler mainHandler;

    public ThreadPoolOperationQueue(int nThreads, String threadNamePrefix) {
        // The executors array is indexed by Priority ordinal, so this check ties the array to
        // exactly two priorities.
        Validate.isTrue(Task.Priority.values().length == 2);
        executors = new ExecutorService[Task.Priority.values().length];
        executors[Task.Priority.NORMAL.ordinal()] = Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(Thread.NORM_PRIORITY, threadNamePrefix));
        executors[Task.Priority.BACKGROUND.ordinal()] = Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(Thread.MIN_PRIORITY, threadNamePrefix));
        // Handler on the main looper, used only to rethrow task failures.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void schedule(final Task task) {
        executors[task.getPriority().ordinal()].submit(new Runnable() {
            @Override
            public void run() {
                // submit stores uncaught exceptions in the returned Future, which is discarded
                // here, so without this catch a failing task would end silently.
                try {
                    task.run();
                } catch (final Throwable exception) {
                    Logger.error(ThreadPoolOperationQueue.class.getName(), "An error occurred while executing a task on the OperationQueue.", exception);
                    // Rethrow on the main thread so the failure crashes the app
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            throw new RuntimeException("An error occurred while executing a task on the OperationQueue. We will now crash, bye bye!", exception);
                        }
                    });
                }
            }
        });
    }
}
