/*
 * Injects into an existing object; Container.inject finds one by exact class and calls apply.
 */
package com.dralanor.inject;

public abstract class InstanceBinding<T> {
    protected Container container;
    protected Container boundContainer;

    public InstanceBinding(Container container) {
        this.container = container;
        this.boundContainer = container;
    }

    public abstract void apply(T instance);
}
