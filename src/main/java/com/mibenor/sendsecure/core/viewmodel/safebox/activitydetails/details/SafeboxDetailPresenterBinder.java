package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.circumflex.Translator;
import com.dralanor.inject.Container;
import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.core.key.TypeKey;
import com.dralanor.inject.core.qualifier.Qualifier;
import com.mibenor.sendsecure.model.DeviceInfo;

/**
 * Sets the injected fields on the presenter. This has to finish before the presenter's constructor
 * reads those fields.
 */
public final class SafeboxDetailPresenterBinder extends InstanceBinding<SafeboxDetailPresenter> {

    public SafeboxDetailPresenterBinder(Container container) {
        super(container);
    }

    @Override
    public void apply(SafeboxDetailPresenter instance) {
        instance.sessionManager = boundContainer.get(TypeKey.of(DeviceInfo.class), Qualifier.none());
        instance.navigator = boundContainer.get(TypeKey.of(Translator.class), Qualifier.none());
    }
}
