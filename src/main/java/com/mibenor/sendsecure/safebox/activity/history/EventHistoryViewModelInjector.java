/*
 * Fills the session and translator of an EventHistoryViewModel2 from a container; its constructor
 * needs this before binding.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.dralanor.circumflex.Translator;
import com.mibenor.sendsecure.model.DeviceInfo;

public final class EventHistoryViewModelInjector extends InstanceBinding<EventHistoryViewModel2> {

    public EventHistoryViewModelInjector(Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(EventHistoryViewModel2 viewModel) {
        // Looked up by type with no qualifier, so one unqualified binding of each type must exist.
        viewModel.session = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(DeviceInfo.class), com.dralanor.b.context.annotation.Qualifier.none());
        viewModel.resources = boundContainer.get(com.dralanor.b.context.token.TypeKey.of(Translator.class), com.dralanor.b.context.annotation.Qualifier.none());
    }
}
