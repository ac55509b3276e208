/*
 * Declares the four bindable properties of an event-history row, two captions and two values, as
 * typed keys, and passes them as one fixed list to the attributes base for an
 * EventHistoryViewModel.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EventHistoryBindings extends com.dralanor.scratch.binding.AbstractAttributes<EventHistoryViewModel> {
    /**
     * The setter names setDateLabel and setDateValue match the calls EventHistoryViewModel2 makes
     * when it binds an event.
     */
    public static final ServiceKey<LabelState> dateLabelProperty = new ServiceKey<LabelState>("dateLabel", "dateLabel", "setDateLabel", LabelState.class);
    public static final ServiceKey<LabelState> dateValueProperty = new ServiceKey<LabelState>("dateValue", "dateValue", "setDateValue", LabelState.class);
    public static final ServiceKey<LabelState> detailsLabelProperty = new ServiceKey<LabelState>("detailsLabel", "detailsLabel", "setDetailsLabel", LabelState.class);
    public static final ServiceKey<LabelState> detailsValueProperty = new ServiceKey<LabelState>("detailsValue", "detailsValue", "setDetailsValue", LabelState.class);

    /**
     * Unmodifiable, so the shared static key list cannot be changed by callers.
     */
    public static final List<? extends ServiceKey> properties = Collections.unmodifiableList(Arrays.asList(dateLabelProperty, dateValueProperty, detailsLabelProperty, detailsValueProperty));

    /**
     * The notify and enabled flags are passed through unchanged to the attributes base.
     */
    public EventHistoryBindings(EventHistoryViewModel instance, boolean notify, boolean enabled) {
        super(instance, notify, enabled, properties);
    }

}
