package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.dralanor.circumflex.Translator;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

/**
 * Fills the three injected fields of ActivityMessageItemViewModel through the bound container.
 */
public final class ActivityMessageItemViewModelInjector extends b_2<ActivityMessageItemViewModel> {

    public ActivityMessageItemViewModelInjector(f boundContainer) {
        super(boundContainer);
    }

    @Override
    public void a(ActivityMessageItemViewModel viewModel) {
        // localizer is injected, but the shown code of the view model never reads it.
        viewModel.localizer = this.b.b(com.dralanor.b.a.d.a_2.a(AuthenticationManager.class), com.dralanor.b.a.c.a_2.a());
        viewModel.session = this.b.b(com.dralanor.b.a.d.a_2.a(DeviceInfo.class), com.dralanor.b.a.c.a_2.a());
        viewModel.resources =  this.b.b(com.dralanor.b.a.d.a_2.a(Translator.class), com.dralanor.b.a.c.a_2.a());
    }
}
