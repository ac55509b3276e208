package com.mibenor.sendsecure.b.k.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Binding descriptors for text fields; names must match TextFieldViewModelImpl fields and setters.
 */
public class TextFieldViewModelBindings extends com.dralanor.scratch.c.a.b_2<TextFieldViewModelImpl> {
    //region Parts
    public final static com.dralanor.scratch.c.b_2<ReturnKeyType> RETURN_KEY_TYPE = new com.dralanor.scratch.c.b_2<>("returnKeyType", "returnKeyType", "setReturnKeyType", ReturnKeyType.class);
    public final static com.dralanor.scratch.c.b_2<String> PLACEHOLDER_TEXT = new com.dralanor.scratch.c.b_2<>("placeholderText", "placeholderText", "setPlaceholderText", String.class);
    public final static com.dralanor.scratch.c.b_2<String> TEXT = new com.dralanor.scratch.c.b_2<>("text", "text", "setText", String.class);
    public final static com.dralanor.scratch.c.b_2<Boolean> FOCUS_REQUESTED = new com.dralanor.scratch.c.b_2<>("focusRequested", "focusRequested", "setFocusRequested", Boolean.class);
    public final static com.dralanor.scratch.c.b_2<Boolean> DISABLED = new com.dralanor.scratch.c.b_2<>("disabled", "disabled", "setDisabled", Boolean.class);
    //endregion

    //region Properties
    public final static List<? extends com.dralanor.scratch.c.b_2> PROPERTIES = Collections.unmodifiableList(Arrays.asList(
            RETURN_KEY_TYPE,
            PLACEHOLDER_TEXT,
            TEXT,
            FOCUS_REQUESTED,
            DISABLED
    ));
    //endregion

    //region Constructor
    public TextFieldViewModelBindings(TextFieldViewModelImpl model, boolean copyToModel, boolean trackModifierFields) {
        super(model, copyToModel, trackModifierFields, TextFieldViewModelBindings.PROPERTIES);
    }
    //endregion
}
