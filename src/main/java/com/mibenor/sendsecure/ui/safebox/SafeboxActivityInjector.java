package com.mibenor.sendsecure.ui.safebox;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;

public final class SafeboxActivityInjector extends b_2<SafeboxActivity> {

    public SafeboxActivityInjector(f container) {
        super(container);
    }

    /**
     * Delegates to the BaseFilePickerActivity injector, so members inherited from
     * BaseFilePickerActivity get filled before anything else.
     */
    @Override public void a(SafeboxActivity target) {
        b.c(BaseFilePickerActivity.class).a(target);
    }
}
