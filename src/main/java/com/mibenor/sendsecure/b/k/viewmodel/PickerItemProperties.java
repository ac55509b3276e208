/*
 * Declares a picker item's display text, detail display text and value binding keys, and passes
 * them with the adaptee and two flags to the attribute base class. The third argument of each key
 * matches the name of a setter on PickerItemViewModel.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PickerItemProperties extends com.dralanor.scratch.binding.AbstractAttributes<PickerItemViewModel> {
    public static final ServiceKey<String> displayTextProperty = new ServiceKey<String>("displayText", "displayText", "setDisplayText", String.class);
    public static final ServiceKey<String> detailDisplayTextProperty = new ServiceKey<String>("detailDisplayText", "detailDisplayText", "setDetailDisplayText", String.class);
    public static final ServiceKey<String> valueProperty = new ServiceKey<String>("value", "value", "setValue", String.class);

    /**
     * Read-only list that fixes the order of the keys handed to the base class.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(displayTextProperty, detailDisplayTextProperty, valueProperty));

    public PickerItemProperties(
        PickerItemViewModel adaptee,
        boolean dependantVisibility,
        boolean dependantEnable
    ) {
        super(adaptee, dependantVisibility, dependantEnable, allProperties);
    }
}
