/*
 * Declares a picker's seven binding keys (title, three flags, items and selection) and passes them
 * with the adaptee and two flags to the attribute base class. The third argument of each key
 * matches a setter name on PickerViewModel.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PickerProperties extends com.dralanor.scratch.binding.AbstractAttributes<PickerViewModel> {
    public static final ServiceKey<String> titleProperty = new ServiceKey<String>("title", "title", "setTitle", String.class);
    public static final ServiceKey<Boolean> enabledProperty = new ServiceKey<Boolean>("enabled", "enabled", "setEnabled", Boolean.class);
    public static final ServiceKey<Boolean> multiSelectionEnabledProperty = new ServiceKey<Boolean>("multiSelectionEnabled", "multiSelectionEnabled", "setMultiSelectionEnabled", Boolean.class);
    public static final ServiceKey<Boolean> allowsEmptySelectionProperty = new ServiceKey<Boolean>("allowsEmptySelection", "allowsEmptySelection", "setAllowsEmptySelection", Boolean.class);
    /**
     * A class literal can only be the raw List.class, so this key does not check the element type
     * PickerItem at runtime.
     */
    public static final ServiceKey<List<PickerItem>> itemsProperty = new ServiceKey<List<PickerItem>>("items", "items", "setItems", List.class);
    public static final ServiceKey<PickerItem> selectedItemProperty = new ServiceKey<PickerItem>("selectedItem", "selectedItem", "setSelectedItem", PickerItem.class);
    public static final ServiceKey<List<PickerItem>> selectedItemsProperty = new ServiceKey<List<PickerItem>>("selectedItems", "selectedItems", "setSelectedItems", List.class);

    /**
     * Read-only key order handed to the base class; a key left out of this list is not passed on.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(titleProperty, enabledProperty, multiSelectionEnabledProperty, allowsEmptySelectionProperty, itemsProperty, selectedItemProperty, selectedItemsProperty));

    public PickerProperties(
        PickerViewModel adaptee,
        boolean dependantVisibility,
        boolean dependantEnable
    ) {
        super(adaptee, dependantVisibility, dependantEnable, allProperties);
    }
}
