package com.mibenor.sendsecure.ui.base;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.core.core.SCRATCHMainQueue;

/**
 * Sets the dispatch queue that BaseView uses to deliver subscription callbacks.
 */
public final class QueueInjector extends b_2<BaseView> {
    public QueueInjector(f container) {
        super(container);
    }

    @Override
    public void a(BaseView instance) {
        instance.uiThreadDispatchQueue = b.b(com.dralanor.b.a.d.a_2.a(SCRATCHMainQueue.class), com.dralanor.b.a.c.a_2.a());
    }
}
