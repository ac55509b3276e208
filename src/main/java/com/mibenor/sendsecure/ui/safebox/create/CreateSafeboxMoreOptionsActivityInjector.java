package com.mibenor.sendsecure.ui.safebox.create;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.BaseActivity;

/**
 * Injects a CreateSafeboxMoreOptionsActivity by delegating to the injector registered for
 * BaseActivity.
 */
public final class CreateSafeboxMoreOptionsActivityInjector extends b_2<CreateSafeboxMoreOptionsActivity> {

    public CreateSafeboxMoreOptionsActivityInjector(f container) {
        super(container);
    }

    @Override
    public void a(CreateSafeboxMoreOptionsActivity subject) {
        // Only BaseActivity members are filled; the subclass adds none.
        b.c(BaseActivity.class).a(subject);
    }
}
