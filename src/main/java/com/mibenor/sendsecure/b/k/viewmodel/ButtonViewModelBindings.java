/*
 * Declares the typed keys for the four button properties and passes them in a fixed order to the
 * attribute base class, together with the ButtonViewModel they describe.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.icon.Icon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ButtonViewModelBindings extends com.dralanor.scratch.binding.AbstractAttributes<ButtonViewModel> {
    //region Parts
    public final static com.dralanor.scratch.store.ServiceKey<String> TEXT = new com.dralanor.scratch.store.ServiceKey<>("text", "text", "setText", String.class);
    /**
     * Each key repeats the property name twice, names the matching ButtonViewModel setter and
     * gives the boxed value type. ButtonViewModel's setters tag their snapshots with these same
     * constants.
     */
    public final static com.dralanor.scratch.store.ServiceKey<Icon> IMAGE_RESOURCE = new com.dralanor.scratch.store.ServiceKey<>("imageResource", "imageResource", "setImageResource", Icon.class);
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> ENABLED = new com.dralanor.scratch.store.ServiceKey<>("enabled", "enabled", "setEnabled", Boolean.class);
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> HIDDEN = new com.dralanor.scratch.store.ServiceKey<>("hidden", "hidden", "setHidden", Boolean.class);
    //endregion

    //region Properties
    public final static List<? extends com.dralanor.scratch.store.ServiceKey> PROPERTIES = Collections.unmodifiableList(Arrays.asList(
            TEXT,
            IMAGE_RESOURCE,
            ENABLED,
            HIDDEN
    ));
    //endregion

    //region Constructor
    public ButtonViewModelBindings(ButtonViewModel model, boolean copyToModel, boolean trackModifierFields) {
        // ButtonViewModel creates this object during its own field initialization, passing itself
        // with copyToModel true and trackModifierFields false.
        super(model, copyToModel, trackModifierFields, ButtonViewModelBindings.PROPERTIES);
    }
    //endregion
}
