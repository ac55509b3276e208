package com.mibenor.sendsecure.b.k.viewmodel;

import com.dralanor.scratch.store.b_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property descriptors for PickerViewModel, one per field with its setter name.
 */
public class PickerProperties extends com.dralanor.scratch.c.a.b_2<PickerViewModel> {
    public static final b_2<String> titleProperty = new b_2<String>("title", "title", "setTitle", String.class);
    public static final b_2<Boolean> enabledProperty = new b_2<Boolean>("enabled", "enabled", "setEnabled", Boolean.class);
    public static final b_2<Boolean> multiSelectionEnabledProperty = new b_2<Boolean>("multiSelectionEnabled", "multiSelectionEnabled", "setMultiSelectionEnabled", Boolean.class);
    public static final b_2<Boolean> allowsEmptySelectionProperty = new b_2<Boolean>("allowsEmptySelection", "allowsEmptySelection", "setAllowsEmptySelection", Boolean.class);
    /**
     * List properties are typed with the raw List class, so the element type is not checked here.
     */
    public static final b_2<List<PickerItem>> itemsProperty = new b_2<List<PickerItem>>("items", "items", "setItems", List.class);
    public static final b_2<PickerItem> selectedItemProperty = new b_2<PickerItem>("selectedItem", "selectedItem", "setSelectedItem", PickerItem.class);
    public static final b_2<List<PickerItem>> selectedItemsProperty = new b_2<List<PickerItem>>("selectedItems", "selectedItems", "setSelectedItems", List.class);

    /**
     * Fixed order of all seven descriptors handed to the base class.
     */
    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(titleProperty, enabledProperty, multiSelectionEnabledProperty, allowsEmptySelectionProperty, itemsProperty, selectedItemProperty, selectedItemsProperty));

    public PickerProperties(
        PickerViewModel adaptee,
        boolean dependantVisibility,
        boolean dependantEnable
    ) {
        super(adaptee, dependantVisibility, dependantEnable, allProperties);
    }
}
