/*
 * Pairs a provider with the qualifier it was registered under, so that a RegistrationFilter can
 * accept or reject it.
 */
package com.dralanor.inject;

import com.dralanor.b.context.annotation.Qualifier;

public class ProviderEntry<T> {

    private Provider<? extends T> provider;
    private Qualifier scope;

    public ProviderEntry(Provider<? extends T> provider, Qualifier scope) {
        this.provider = provider;
        this.scope = scope;
    }

    public Provider<? extends T> getProvider() {
        return this.provider;
    }

}
