/*
 * Injection binding for the presenter: apply copies a DeviceInfo and a Translator from the
 * container into the presenter's package-private fields, which its constructor reads right after
 * injection.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.circumflex.Translator;
import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.mibenor.sendsecure.model.DeviceInfo;

public final class SafeboxDetailPresenterBinder extends InstanceBinding<ActivityDetailsPresenter> {

    public SafeboxDetailPresenterBinder(Container container) {
        super(container);
    }

    @Override
    public void apply(ActivityDetailsPresenter instance) {
        instance.sessionManager = boundContainer.get(DeviceInfo.class);
        instance.navigator = boundContainer.get(Translator.class);
    }
}
