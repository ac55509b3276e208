package com.mibenor.sendsecure.ui.safebox.create;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;

/**
 * Injects a CreateSafeboxActivity by delegating to the injector registered for
 * BaseFilePickerActivity.
 */
public final class CreateSafeboxActivityInjector extends b_2<CreateSafeboxActivity> {

    public CreateSafeboxActivityInjector(f container) {
        super(container);
    }

    @Override
    public void a(CreateSafeboxActivity subject) {
        // Only base-class members are filled; this activity adds no injection points of its own.
        b.c(BaseFilePickerActivity.class).a(subject);
    }
}
