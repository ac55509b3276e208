/*
 * Declares the binding keys of the filter header model, one for each settable property. Each key
 * gives the property name twice, the name of its setter on the header model and the value class.
 * Both keys go as one list to AbstractAttributes.
 */
package com.mibenor.sendsecure.safebox.filters;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SafeboxFiltersHeaderProperties extends AbstractAttributes<SafeboxFiltersHeaderViewModel> {

    public static final ServiceKey<BaseViewModel> funnelButtonProperty = new ServiceKey<>("funnelButton", "funnelButton", "setFunnelButton", BaseViewModel.class);
    public static final ServiceKey<LabelState> filtersDescriptionLabelProperty = new ServiceKey<>("filtersDescriptionLabel", "filtersDescriptionLabel", "setFiltersDescriptionLabel", LabelState.class);

    /**
     * Fixed size and read-only; a key that is not listed here is never passed to the base class.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
                    funnelButtonProperty,
                    filtersDescriptionLabelProperty
            )
    );

    /**
     * The header model creates this set with shouldBindAllProperties true and isEnabled false.
     */
    public SafeboxFiltersHeaderProperties(SafeboxFiltersHeaderViewModel component, boolean shouldBindAllProperties, boolean isEnabled) {
        super(component, shouldBindAllProperties, isEnabled, allProperties);
    }
}
