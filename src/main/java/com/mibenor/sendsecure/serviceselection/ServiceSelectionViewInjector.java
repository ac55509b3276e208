/*
 * Injects ServiceSelectionView's two dependencies from a Container: apply() looks up
 * AuthenticationManager and FeatureFlag, each by type with no qualifier, and writes them straight
 * into the view's fields.
 */
package com.mibenor.sendsecure.serviceselection;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.mibenor.sendsecure.environment.FeatureFlag;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class ServiceSelectionViewInjector extends InstanceBinding<ServiceSelectionView> {
    public ServiceSelectionViewInjector(Container container) {
        super(container);
    }

    @Override
    public void apply(ServiceSelectionView target) {
        // The fields are package-private, so this class has to stay in the same package as the
        // view.
        target.serviceSelectionManager = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(AuthenticationManager.class), com.dralanor.b.context.annotation.Qualifier.none());
        target.configuration = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(FeatureFlag.class), com.dralanor.b.context.annotation.Qualifier.none());
    }
}
