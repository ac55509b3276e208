package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.analytics.Tracker;
import com.dralanor.scratch.core.http.HttpClient;

/**
 * Base of the factories that build HttpOperations: holds what every operation they build is run
 * with.
 */
public abstract class HttpOperationFactory {
    /**
     * This class sets none of these fields. They stay null until a subclass or package code sets
     * them.
     */
    protected HttpClient httpClient;
    protected Tracker tracker;
    protected OperationQueue operationQueue;
    protected CallbackScheduler callbackScheduler;
    protected DispatchScheduler dispatchScheduler;
}
