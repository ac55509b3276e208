package com.dralanor.b.context.lazy;

import com.dralanor.inject.Provider;

/**
 * Gives one instance: the one passed in, or the one the wrapped provider builds on the first get().
 */
public class InstanceProvider<T> implements Provider<T> {

    private Provider<? extends T> provider;
    private T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    public InstanceProvider(Provider<? extends T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        // After the first get the provider is dropped, so later calls return the same instance. If
        // provider.get throws, the provider is kept and the next call tries again.
        if (provider != null) {
            instance = provider.get();
            provider = null;
        }
        return instance;
    }
}
