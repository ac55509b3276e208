package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.dralanor.circumflex.Translator;
import com.mibenor.sendsecure.model.DeviceInfo;

/**
 * Field injector for EventHistoryViewModel2, run through AppScope.init().inject(this) when the
 * view model is constructed.
 */
public final class EventHistoryViewModelInjector extends b_2<EventHistoryViewModel2> {

    public EventHistoryViewModelInjector(f boundContainer) {
        super(boundContainer);
    }

    /**
     * Fills both package-private fields that bind reads right after injection.
     */
    @Override
    public void a(EventHistoryViewModel2 viewModel) {
        viewModel.session =  b.b(com.dralanor.b.a.d.a_2.a(DeviceInfo.class), com.dralanor.b.a.c.a_2.a());
        viewModel.resources =  b.b(com.dralanor.b.a.d.a_2.a(Translator.class), com.dralanor.b.a.c.a_2.a());
    }
}
