package com.mibenor.sendsecure.messages.loader;

import com.dralanor.scratch.core.http.m;
import com.dralanor.scratch.core.operation.e;
import com.dralanor.scratch.core.operation.k;
import com.dralanor.scratch.core.operation.p;

/**
 * Responsible of construction object instance of type SecureMessageLoaderFactory
 */
public final class SecureMessageLoaderProvider extends com.dralanor.b.a.b.a_2 {

    @Override
    public Object a() {
        return createFactory();
    }

    /**
     * Each dependency is looked up by class from the injection container, in the same order the
     * factory constructor expects.
     */
    public SecureMessageLoaderFactory createFactory() {
        return new SecureMessageLoaderFactory(
                a.b(com.dralanor.b.a.d.a_2.a(e.class), com.dralanor.b.a.c.a_2.a()),
                a.b(com.dralanor.b.a.d.a_2.a(k.class), com.dralanor.b.a.c.a_2.a()),
                a.b(com.dralanor.b.a.d.a_2.a(p.class), com.dralanor.b.a.c.a_2.a()),
                a.b(com.dralanor.b.a.d.a_2.a(m.class), com.dralanor.b.a.c.a_2.a()),
                a.b(com.dralanor.b.a.d.a_2.a(com.dralanor.scratch.core.b.a_2.class), com.dralanor.b.a.c.a_2.a()));
    }
}
