package com.mibenor.sendsecure.serviceselection;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.environment.FeatureFlag;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;

public final class ServiceSelectionViewInjector extends b_2<ServiceSelectionView> {
    public ServiceSelectionViewInjector(f container) {
        super(container);
    }

    @Override
    public void a(ServiceSelectionView target) {
        target.serviceSelectionManager = b.b(com.dralanor.b.a.d.a_2.a(AuthenticationManager.class), com.dralanor.b.a.c.a_2.a());
        target.configuration = b.b(com.dralanor.b.a.d.a_2.a(FeatureFlag.class), com.dralanor.b.a.c.a_2.a());
    }
}
