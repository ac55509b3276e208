/*
 * Lists the typed keys for the four switch properties and registers them, in order, with the
 * attribute base class for one SwitchViewModel.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SwitchViewModelBindings extends com.dralanor.scratch.binding.AbstractAttributes<SwitchViewModel> {
    //region Parts
    public final static com.dralanor.scratch.store.ServiceKey<String> TEXT = new com.dralanor.scratch.store.ServiceKey<>("text", "text", "setText", String.class);
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> ENABLED = new com.dralanor.scratch.store.ServiceKey<>("enabled", "enabled", "setEnabled", Boolean.class);
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> HIDDEN = new com.dralanor.scratch.store.ServiceKey<>("hidden", "hidden", "setHidden", Boolean.class);
    /**
     * Each key gives the property name twice, the SwitchViewModel setter name and the boxed type.
     * SwitchViewModel.setIsOn emits this key.
     */
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> IS_ON = new com.dralanor.scratch.store.ServiceKey<>("isOn", "isOn", "setIsOn", Boolean.class);
    //endregion

    //region Properties
    public final static List<? extends com.dralanor.scratch.store.ServiceKey> PROPERTIES = Collections.unmodifiableList(Arrays.asList(
            TEXT,
            ENABLED,
            HIDDEN,
            IS_ON
    ));
    //endregion

    //region Constructor
    public SwitchViewModelBindings(SwitchViewModel model, boolean copyToModel, boolean trackModifierFields) {
        // SwitchViewModel constructs this object with itself, copyToModel true and
        // trackModifierFields false.
        super(model, copyToModel, trackModifierFields, SwitchViewModelBindings.PROPERTIES);
    }
    //endregion
}
