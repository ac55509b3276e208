package com.mibenor.sendsecure.presentation.safebox;

import com.mibenor.sendsecure.auth.server.AuthenticationManager;

/**
 * Fills the injected fields of the header view model; called through AppScope during construction.
 */
public final class SafeboxDetailHeaderViewModelInjector extends com.dralanor.b.a.b_2<SafeboxDetailHeaderFromSafebox> {

    public SafeboxDetailHeaderViewModelInjector(com.dralanor.b.a.f container) {
        super(container);
    }

    @Override
    public void a(SafeboxDetailHeaderFromSafebox instance) {
        // Sets the field the constructor relies on; it must be assigned before populate runs.
        instance.localizer = b.b(com.dralanor.b.a.d.a_2.a(AuthenticationManager.class), com.dralanor.b.a.c.a_2.a());
    }

}
