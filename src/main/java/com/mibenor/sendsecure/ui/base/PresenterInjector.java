package com.mibenor.sendsecure.ui.base;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;

/**
 * Adds no fields of its own; a BaseFilePickerActivity only receives what BaseActivity's injector
 * sets.
 */
public final class PresenterInjector extends b_2<BaseFilePickerActivity> {
    public PresenterInjector(f container) {
        super(container);
    }

    @Override
    public void a(BaseFilePickerActivity instance) {
        // Injects the members declared in the BaseActivity superclass.
        b.c(BaseActivity.class).a(instance);
    }
}
