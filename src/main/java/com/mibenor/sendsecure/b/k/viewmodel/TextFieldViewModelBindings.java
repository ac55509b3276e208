/*
 * Declares the typed keys for the five text-field properties and registers them, in order, with
 * the attribute base class for one TextFieldViewModelImpl.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TextFieldViewModelBindings extends com.dralanor.scratch.binding.AbstractAttributes<TextFieldViewModelImpl> {
    //region Parts
    public final static com.dralanor.scratch.store.ServiceKey<ReturnKeyType> RETURN_KEY_TYPE = new com.dralanor.scratch.store.ServiceKey<>("returnKeyType", "returnKeyType", "setReturnKeyType", ReturnKeyType.class);
    public final static com.dralanor.scratch.store.ServiceKey<String> PLACEHOLDER_TEXT = new com.dralanor.scratch.store.ServiceKey<>("placeholderText", "placeholderText", "setPlaceholderText", String.class);
    public final static com.dralanor.scratch.store.ServiceKey<String> TEXT = new com.dralanor.scratch.store.ServiceKey<>("text", "text", "setText", String.class);
    /**
     * ObservableTextFieldViewModel.pulseFocus toggles this property, so a focus pulse shows up as
     * FOCUS_REQUESTED snapshots.
     */
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> FOCUS_REQUESTED = new com.dralanor.scratch.store.ServiceKey<>("focusRequested", "focusRequested", "setFocusRequested", Boolean.class);
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> DISABLED = new com.dralanor.scratch.store.ServiceKey<>("disabled", "disabled", "setDisabled", Boolean.class);
    //endregion

    //region Properties
    public final static List<? extends com.dralanor.scratch.store.ServiceKey> PROPERTIES = Collections.unmodifiableList(Arrays.asList(
            RETURN_KEY_TYPE,
            PLACEHOLDER_TEXT,
            TEXT,
            FOCUS_REQUESTED,
            DISABLED
    ));
    //endregion

    //region Constructor
    public TextFieldViewModelBindings(TextFieldViewModelImpl model, boolean copyToModel, boolean trackModifierFields) {
        // TextFieldViewModelImpl builds this object during its own initialization, with
        // copyToModel true and trackModifierFields false.
        super(model, copyToModel, trackModifierFields, TextFieldViewModelBindings.PROPERTIES);
    }
    //endregion
}
