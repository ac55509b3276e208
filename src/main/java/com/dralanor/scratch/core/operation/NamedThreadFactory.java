/*
 * Creates threads with a fixed priority and names numbered from 1 after a prefix, such as
 * prefix-1, prefix-2.
 */
package com.dralanor.scratch.core.operation;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);
    private final int priority;
    private final String namePrefix;

    public NamedThreadFactory(int priority, String namePrefix) {
        this.priority = priority;
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement on the atomic counter gives each thread a distinct number even when
        // threads are created concurrently.
        final String name = namePrefix + "-" + counter.getAndIncrement();
        final Thread thread = new Thread(runnable, name);
        thread.setPriority(priority);
        return thread;
    }
}
