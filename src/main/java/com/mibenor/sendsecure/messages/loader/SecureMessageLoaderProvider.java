/*
 * Supplies SecureMessageLoaderFactory instances to the dependency container. get() delegates to
 * createFactory, which looks up by type, with no qualifier, the dispatch scheduler, callback
 * scheduler, operation queue, HTTP client and tracker. It then passes them to the factory
 * constructor.
 */
package com.mibenor.sendsecure.messages.loader;

import com.dralanor.inject.ContainerProvider;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.scratch.core.analytics.Tracker;

import com.dralanor.scratch.core.http.HttpClient;
import com.dralanor.scratch.core.operation.DispatchScheduler;
import com.dralanor.scratch.core.operation.CallbackScheduler;
import com.dralanor.scratch.core.operation.OperationQueue;

/**
 * Responsible of construction object instance of type SecureMessageLoaderFactory
 */
public final class SecureMessageLoaderProvider extends ContainerProvider {

    @Override
    public Object get() {
        return createFactory();
    }

    /**
     * Builds a new factory on every call, so callers holding separate results never share one
     * instance.
     */
    public SecureMessageLoaderFactory createFactory() {
        return new SecureMessageLoaderFactory(
                container.get(TypeKey.of(DispatchScheduler.class), Qualifier.none()),
                container.get(TypeKey.of(CallbackScheduler.class), Qualifier.none()),
                container.get(TypeKey.of(OperationQueue.class), Qualifier.none()),
                container.get(TypeKey.of(HttpClient.class), Qualifier.none()),
                container.get(TypeKey.of(Tracker.class), Qualifier.none()));
    }
}
