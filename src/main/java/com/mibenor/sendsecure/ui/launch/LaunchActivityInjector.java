package com.mibenor.sendsecure.ui.launch;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class LaunchActivityInjector extends b_2<LaunchActivity> {

    public LaunchActivityInjector(f container) {
        super(container);
    }

    /**
     * Injection delegates to the BaseActivity injector so only the members inherited from
     * BaseActivity get filled.
     */
    @Override public void a(LaunchActivity target) {
        b.c(BaseActivity.class).a(target);
    }
}
