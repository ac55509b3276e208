/*
 * Fills the three injectable fields of an ActivityMessageItemViewModel from a container.
 * ActivityMessageItemViewModel's constructor relies on this running before populate.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.dralanor.circumflex.Translator;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class ActivityMessageItemViewModelInjector extends InstanceBinding<ActivityMessageItemViewModel> {

    public ActivityMessageItemViewModelInjector(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(ActivityMessageItemViewModel viewModel) {
        // Each lookup is by type alone with no qualifier, so the container must hold a single
        // unqualified binding for each of the three types.
        viewModel.localizer = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(AuthenticationManager.class), com.dralanor.b.context.annotation.Qualifier.none());
        viewModel.session = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(DeviceInfo.class), com.dralanor.b.context.annotation.Qualifier.none());
        viewModel.resources =  boundContainer.get(com.dralanor.b.context.token.TypeKey.of(Translator.class), com.dralanor.b.context.annotation.Qualifier.none());
    }
}
