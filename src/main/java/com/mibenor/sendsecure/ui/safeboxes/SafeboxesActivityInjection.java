package com.mibenor.sendsecure.ui.safeboxes;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseActivity;

/**
 * Injection binding for SafeboxesActivity. It holds nothing of its own and hands the work to
 * BaseActivity's binding.
 */
public final class SafeboxesActivityInjection extends InstanceBinding<SafeboxesActivity> {

    public SafeboxesActivityInjection(Container container) {
        super(container);
    }

    /**
     * The list's presenter is built by the screen itself, so only the BaseActivity members are
     * filled here.
     */
    @Override public void apply(SafeboxesActivity target) {
        boundContainer.getBinding(BaseActivity.class).apply(target);
    }
}
