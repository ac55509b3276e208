package com.mibenor.sendsecure.ui.login;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class LoginActivityInjector extends b_2<LoginActivity> {

    public LoginActivityInjector(f container) {
        super(container);
    }

    /**
     * Injection delegates to the BaseActivity injector, so only members inherited from
     * BaseActivity are filled here.
     */
    @Override public void a(LoginActivity target) {
        b.c(BaseActivity.class).a(target);
    }
}
