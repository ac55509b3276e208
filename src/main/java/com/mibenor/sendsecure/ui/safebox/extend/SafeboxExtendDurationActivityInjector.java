package com.mibenor.sendsecure.ui.safebox.extend;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.BaseActivity;

/**
 * Injects SafeboxExtendDurationActivity by delegating to the injector registered for BaseActivity.
 */
public final class SafeboxExtendDurationActivityInjector extends b_2<SafeboxExtendDurationActivity> {

    public SafeboxExtendDurationActivityInjector(f container) {
        super(container);
    }

    @Override
    public void a(SafeboxExtendDurationActivity subject) {
        // Only BaseActivity members are filled; the subclass declares none.
        b.c(BaseActivity.class).a(subject);
    }
}
