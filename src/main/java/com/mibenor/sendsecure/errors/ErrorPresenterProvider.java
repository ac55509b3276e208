package com.mibenor.sendsecure.errors;

/**
 * Injection provider whose a() builds a new ErrorPresenter on each call.
 */
public final class ErrorPresenterProvider extends com.dralanor.b.a.b.a_2 {
    @Override
    public Object a() {
        return createPresenter();
    }

    public ErrorPresenter createPresenter() {
        return new ErrorPresenter(a.b(com.dralanor.b.a.d.a_2.a(com.dralanor.circumflex.Translator.class), com.dralanor.b.a.c.a_2.a()), a.b(com.dralanor.b.a.d.a_2.a(com.dralanor.scratch.core.a.b_2.class), com.dralanor.b.a.c.a_2.a()));
    }
}
