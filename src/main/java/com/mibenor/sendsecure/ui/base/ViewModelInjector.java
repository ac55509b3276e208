package com.mibenor.sendsecure.ui.base;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.core.core.SCRATCHMainQueue;

/**
 * Fills the session and connection type provider fields of a BaseActivity from the container
 * passed to the constructor.
 */
public final class ViewModelInjector extends b_2<BaseActivity> {
    public ViewModelInjector(f container) {
        super(container);
    }

    @Override
    public void a(BaseActivity instance) {
        instance.session = b.b(com.dralanor.b.a.d.a_2.a(SCRATCHMainQueue.class), com.dralanor.b.a.c.a_2.a());
        instance.connectionTypeProvider = b.b(com.dralanor.b.a.d.a_2.a(com.dralanor.scratch.core.a.b_2.class), com.dralanor.b.a.c.a_2.a());
    }
}
