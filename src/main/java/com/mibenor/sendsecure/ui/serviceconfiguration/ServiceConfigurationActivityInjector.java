package com.mibenor.sendsecure.ui.serviceconfiguration;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.core.environment.FeatureToggles;
import com.mibenor.sendsecure.ui.base.BaseActivity;

/**
 * Fills in the activity's injected fields from the bound container.
 */
public final class ServiceConfigurationActivityInjector extends b_2<ServiceConfigurationActivity> {

    public ServiceConfigurationActivityInjector(f boundContainer) {
        super(boundContainer);
    }

    @Override
    public void a(ServiceConfigurationActivity target) {
        // featureToggles has to be assigned before onCreate, which reads it when configuring the
        // cloud-only layout.
        target.featureToggles = b.b(com.dralanor.b.a.d.a_2.a(FeatureToggles.class), com.dralanor.b.a.c.a_2.a());
        // Fields declared on BaseActivity are handed to that class's own injector afterward.
        b.c(BaseActivity.class).a(target);
    }
}
