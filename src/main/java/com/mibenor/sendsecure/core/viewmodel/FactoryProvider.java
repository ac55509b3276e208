/*
 * Supplies ComponentFactory to the container: get delegates to createComponentFactory, which
 * builds a new field-less instance on every call.
 */
package com.mibenor.sendsecure.core.viewmodel;

import com.dralanor.inject.ContainerProvider;

/**
 * This class provides instances of the ComponentFactory class.
 */
public final class FactoryProvider extends ContainerProvider<ComponentFactory> {
    @Override
    public ComponentFactory get() {
        return createComponentFactory();
    }

    public ComponentFactory createComponentFactory() {
        return new ComponentFactory();
    }
}
