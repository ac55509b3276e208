package com.mibenor.sendsecure.ui.safebox.activitydetails;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class SafeboxActivityDetailsActivityInjector extends
        b_2<SafeboxActivityDetailsActivity> {

    public SafeboxActivityDetailsActivityInjector(f container) {
        super(container);
    }

    /**
     * Delegates to the BaseActivity injector; this activity declares no injected members of its
     * own beyond those of BaseActivity.
     */
    @Override public void a(SafeboxActivityDetailsActivity target) {
        b.c(BaseActivity.class).a(target);
    }
}
