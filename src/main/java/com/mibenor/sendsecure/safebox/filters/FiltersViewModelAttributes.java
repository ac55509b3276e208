/*
 * Declares the seven bindable attributes of the safebox filter view model and hands them all to
 * the base class in one fixed list. Each attribute is a ServiceKey naming the property and the
 * setter that FiltersViewModel calls on its parent class.
 */
package com.mibenor.sendsecure.safebox.filters;

import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
  * The attributes class for FiltersViewModel
  */
public class FiltersViewModelAttributes extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxFiltersViewModelImpl>
{
    public static final com.dralanor.scratch.store.ServiceKey<LabelState> titleAttribute = new com.dralanor.scratch.store.ServiceKey<>("title", "title", "setTitle", LabelState.class);
    /**
     * Uses the raw List.class, because a class literal cannot carry the BasePickerViewModel
     * element type.
     */
    public static final com.dralanor.scratch.store.ServiceKey<List<BasePickerViewModel>> filtersAttribute = new com.dralanor.scratch.store.ServiceKey<>("filters", "filters", "setFilters", List.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> defaultFiltersButtonAttribute = new com.dralanor.scratch.store.ServiceKey<>("defaultFiltersButton", "defaultFiltersButton", "setDefaultFiltersButton", BaseViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> saveDefaultFiltersButtonAttribute = new com.dralanor.scratch.store.ServiceKey<>("saveDefaultFiltersButton", "saveDefaultFiltersButton", "setSaveDefaultFiltersButton", BaseViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> closeButtonAttribute = new com.dralanor.scratch.store.ServiceKey<>("closeButton", "closeButton", "setCloseButton", BaseViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> applyButtonAttribute = new com.dralanor.scratch.store.ServiceKey<>("applyButton", "applyButton", "setApplyButton", BaseViewModel.class);
    /**
     * The one attribute that is not a view model; FiltersViewModel sets it to true after
     * reselecting the stored filters.
     */
    public static final com.dralanor.scratch.store.ServiceKey<Boolean> onFilterChangedAttribute = new com.dralanor.scratch.store.ServiceKey<>("onFilterChanged", "onFilterChanged", "setOnFilterChanged", Boolean.class);
    /**
     * Unmodifiable and shared by every instance; it holds all seven keys declared above, in
     * declaration order.
     */
    public static final List<? extends com.dralanor.scratch.store.ServiceKey> attributes = Collections.unmodifiableList(Arrays.asList(
        titleAttribute,
        filtersAttribute,
        defaultFiltersButtonAttribute,
        saveDefaultFiltersButtonAttribute,
        closeButtonAttribute,
        applyButtonAttribute,
        onFilterChangedAttribute
    ));

    /**
     * Passes the visible and enabled flags through unchanged, together with the shared key list.
     */
    public FiltersViewModelAttributes(SafeboxFiltersViewModelImpl component, boolean visible, boolean enabled)
    {
        super(component, visible, enabled, attributes);
    }

}
