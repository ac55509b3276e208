/*
 * Declares the property keys of the date picker view model and hands them, with visibility and
 * enabled flags, to the shared attributes base class for that model. Each key holds the property
 * name twice, the name of the matching setter and the value type. The date picker view model tags
 * each snapshot it publishes with the key of the property that changed.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DatePickerProperties extends com.dralanor.scratch.binding.AbstractAttributes<DatePickerViewModel> {
    public static final com.dralanor.scratch.store.ServiceKey<DateDisplayType> MODE = new com.dralanor.scratch.store.ServiceKey<DateDisplayType>("mode", "mode", "setMode", DateDisplayType.class);
    public static final com.dralanor.scratch.store.ServiceKey<String> TITLE = new com.dralanor.scratch.store.ServiceKey<String>("title", "title", "setTitle", String.class);
    public static final com.dralanor.scratch.store.ServiceKey<Date> DATE = new com.dralanor.scratch.store.ServiceKey<Date>("date", "date", "setDate", Date.class);
    public static final com.dralanor.scratch.store.ServiceKey<Date> MINIMUM_DATE = new com.dralanor.scratch.store.ServiceKey<Date>("minimumDate", "minimumDate", "setMinimumDate", Date.class);
    public static final com.dralanor.scratch.store.ServiceKey<Date> MAXIMUM_DATE = new com.dralanor.scratch.store.ServiceKey<Date>("maximumDate", "maximumDate", "setMaximumDate", Date.class);
    public static final com.dralanor.scratch.store.ServiceKey<Boolean> ENABLED = new com.dralanor.scratch.store.ServiceKey<Boolean>("enabled", "enabled", "setEnabled", Boolean.class);

    /**
     * Unmodifiable list of all six keys in a fixed order, passed to the base class; a newly
     * declared key reaches the base class only if it is also added here.
     */
    public static final List<? extends com.dralanor.scratch.store.ServiceKey> ALL_PROPERTIES = Collections.unmodifiableList(
            Arrays.asList(
                    MODE,
                    TITLE,
                    DATE,
                    MINIMUM_DATE,
                    MAXIMUM_DATE,
                    ENABLED));

    /**
     * The date picker view model builds this with visible true and enabled false, and its setters
     * call enable() on every real change.
     */
    public DatePickerProperties(DatePickerViewModel datePickerViewModel, boolean visible, boolean enabled) {
        super(datePickerViewModel, visible, enabled, ALL_PROPERTIES);
    }
}
