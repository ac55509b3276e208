/*
 * Plain holder for the path and the schedulers, queue, HttpClient and Tracker an operation needs;
 * it has no behavior.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.HttpClient;

public class OperationConfig {
    protected String path = "";
    protected CallbackScheduler scheduler;
    protected OperationQueue queue;
    protected DispatchScheduler dispatcher;
    protected HttpClient requestFactory;
    protected Tracker cacheStore;
}
