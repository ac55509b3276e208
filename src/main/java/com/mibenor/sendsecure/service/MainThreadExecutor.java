/*
 * Runs scheduled tasks on the Android main thread through one shared instance: inline when the
 * caller is already on the main thread and nothing else is pending, otherwise posted to the main
 * looper.
 */
package com.mibenor.sendsecure.service;

import android.os.Handler;
import android.os.Looper;

import com.dralanor.scratch.core.operation.Task;
import com.mibenor.sendsecure.common.Session;

import java.util.concurrent.atomic.AtomicInteger;

public class MainThreadExecutor implements Session {
    private static Session INSTANCE = new MainThreadExecutor();
    private AtomicInteger pendingCount = new AtomicInteger();
    private final Handler handler;

    private MainThreadExecutor() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static Session getInstance() {
        return INSTANCE;
    }

    private void runAndDecrement(final Task task) {
        task.run();
        pendingCount.decrementAndGet();
    }

    @Override
    public void schedule(final Task task) {
        // The count includes this task, so 1 means nothing is queued ahead; a task scheduled from
        // inside a running task sees 2 and is posted, keeping order.
        int count = pendingCount.incrementAndGet();
        if (Looper.myLooper() == Looper.getMainLooper() && count == 1) {
            // main thread has one pending task -- don't post to handler
            runAndDecrement(task);
        } else {
            // put on main thread handler queue
            handler.post(new Runnable() {
                @Override
                public void run() {
                    runAndDecrement(task);
                }
            });
        }
    }
}
