package com.mibenor.sendsecure.b.k.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DatePickerProperties extends com.dralanor.scratch.c.a.b_2<DatePickerViewModel> {
    /**
     * Each descriptor holds two names, the setter name and the value type; the setter name must
     * match a method on the view model.
     */
    public static final com.dralanor.scratch.c.b_2<DateDisplayType> MODE = new com.dralanor.scratch.c.b_2<DateDisplayType>("mode", "mode", "setMode", DateDisplayType.class);
    public static final com.dralanor.scratch.c.b_2<String> TITLE = new com.dralanor.scratch.c.b_2<String>("title", "title", "setTitle", String.class);
    public static final com.dralanor.scratch.c.b_2<Date> DATE = new com.dralanor.scratch.c.b_2<Date>("date", "date", "setDate", Date.class);
    /**
     * MINIMUM_DATE and MAXIMUM_DATE name setters that DatePickerViewModel does not declare.
     */
    public static final com.dralanor.scratch.c.b_2<Date> MINIMUM_DATE = new com.dralanor.scratch.c.b_2<Date>("minimumDate", "minimumDate", "setMinimumDate", Date.class);
    public static final com.dralanor.scratch.c.b_2<Date> MAXIMUM_DATE = new com.dralanor.scratch.c.b_2<Date>("maximumDate", "maximumDate", "setMaximumDate", Date.class);
    public static final com.dralanor.scratch.c.b_2<Boolean> ENABLED = new com.dralanor.scratch.c.b_2<Boolean>("enabled", "enabled", "setEnabled", Boolean.class);

    /**
     * The list order is the order in which the base class is given the properties; it is wrapped
     * unmodifiable so it cannot be altered at runtime.
     */
    public static final List<? extends com.dralanor.scratch.c.b_2> ALL_PROPERTIES = Collections.unmodifiableList(
            Arrays.asList(
                    MODE,
                    TITLE,
                    DATE,
                    MINIMUM_DATE,
                    MAXIMUM_DATE,
                    ENABLED));

    public DatePickerProperties(DatePickerViewModel datePickerViewModel, boolean visible, boolean enabled) {
        super(datePickerViewModel, visible, enabled, ALL_PROPERTIES);
    }
}
