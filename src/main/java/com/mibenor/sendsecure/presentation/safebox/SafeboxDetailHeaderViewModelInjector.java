/*
 * Injection binding that, when applied to a SafeboxDetailHeaderFromSafebox, fills its
 * authentication manager field from the bound container, which that object's populate step then
 * reads.
 */
package com.mibenor.sendsecure.presentation.safebox;

import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class SafeboxDetailHeaderViewModelInjector extends com.dralanor.inject.InstanceBinding<SafeboxDetailHeaderFromSafebox> {

    public SafeboxDetailHeaderViewModelInjector(com.dralanor.inject.Container container) {
        super(container);
    }

    @Override
    public void apply(SafeboxDetailHeaderFromSafebox instance) {
        instance.localizer = boundContainer.get(AuthenticationManager.class);
    }

}
