package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.store.b_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property descriptors for PickerItemViewModel, one per field with its setter name.
 */
public class PickerItemProperties extends com.dralanor.scratch.c.a.b_2<PickerItemViewModel> {
    public static final b_2<String> displayTextProperty = new b_2<String>("displayText", "displayText", "setDisplayText", String.class);
    public static final b_2<String> detailDisplayTextProperty = new b_2<String>("detailDisplayText", "detailDisplayText", "setDetailDisplayText", String.class);
    public static final b_2<String> valueProperty = new b_2<String>("value", "value", "setValue", String.class);

    /**
     * Fixed list of all three descriptors handed to the base class.
     */
    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(displayTextProperty, detailDisplayTextProperty, valueProperty));

    public PickerItemProperties(
        PickerItemViewModel adaptee,
        boolean dependantVisibility,
        boolean dependantEnable
    ) {
        super(adaptee, dependantVisibility, dependantEnable, allProperties);
    }
}
