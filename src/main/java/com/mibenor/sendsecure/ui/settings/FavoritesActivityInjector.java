package com.mibenor.sendsecure.ui.settings;

import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.ui.base.BaseActivity;

/**
 * Injection binding for FavoritesActivity. It holds nothing of its own and hands the work to
 * BaseActivity's binding.
 */
public final class FavoritesActivityInjector extends InstanceBinding<FavoritesActivity> {

    public FavoritesActivityInjector(Container container) {
        super(container);
    }

    /**
     * The screen's view model is built by the screen itself, so only the BaseActivity members are
     * filled here.
     */
    @Override public void apply(FavoritesActivity target) {
        boundContainer.getBinding(BaseActivity.class).apply(target);
    }
}
