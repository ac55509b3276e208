/*
 * Fills a ServiceConfigurationActivity's featureToggles with the FeatureFlag the bound container
 * returns for an unqualified key. It then passes the same activity to the container's BaseActivity
 * binding so the base class's fields are filled as well.
 */
package com.mibenor.sendsecure.ui.serviceconfiguration;

import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.environment.FeatureFlag;
import com.mibenor.sendsecure.ui.base.BaseActivity;

public final class ServiceConfigurationActivityInjector extends InstanceBinding<ServiceConfigurationActivity> {

    public ServiceConfigurationActivityInjector(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(ServiceConfigurationActivity target) {
        target.featureToggles = boundContainer.get(TypeKey.of(FeatureFlag.class), Qualifier.empty());
        boundContainer.getBinding(BaseActivity.class).apply(target);
    }
}
