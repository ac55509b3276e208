package com.mibenor.sendsecure.ui.safebox;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.SubscribingFrameLayout;

public final class SafeboxViewInjector extends b_2<SafeboxView> {

    public SafeboxViewInjector(f container) {
        super(container);
    }

    /**
     * Delegates to the SubscribingFrameLayout injector, so only members inherited from
     * SubscribingFrameLayout are filled on this view.
     */
    @Override public void a(SafeboxView target) {
        b.c(SubscribingFrameLayout.class).a(target);
    }
}
