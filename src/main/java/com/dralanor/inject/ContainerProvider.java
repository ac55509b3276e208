package com.dralanor.inject;

/**
 * Base of the providers that look their dependencies up in the Container they are registered in.
 */
public abstract class ContainerProvider<T> implements ContainerAwareProvider<T> {

    /**
     * Null until attach runs, so a get before attaching sees no container.
     */
    protected Container container;

    @Override
    public void attach(Container container) {
        this.container = container;
    }

    @Override
    public abstract T get();
}
