package com.mibenor.sendsecure.b.k.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DialogViewModelProperties extends com.dralanor.scratch.c.a.b_2<DialogViewModel> {
    /**
     * The setter names listed here must match the DialogViewModel setters, and each property type
     * matches its setter's parameter type.
     */
    public static final com.dralanor.scratch.c.b_2<String> TITLE = new com.dralanor.scratch.c.b_2<>("title", "title", "setTitle", String.class);
    public static final com.dralanor.scratch.c.b_2<String> MESSAGE = new com.dralanor.scratch.c.b_2<>("message", "message", "setMessage", String.class);
    public static final com.dralanor.scratch.c.b_2<BaseViewModel> POSITIVE_BUTTON = new com.dralanor.scratch.c.b_2<>("positiveButton", "positiveButton", "setPositiveButton", BaseViewModel.class);
    public static final com.dralanor.scratch.c.b_2<BaseViewModel> NEGATIVE_BUTTON = new com.dralanor.scratch.c.b_2<>("negativeButton", "negativeButton", "setNegativeButton", BaseViewModel.class);
    public static final com.dralanor.scratch.c.b_2<BaseViewModel> NEUTRAL_BUTTON = new com.dralanor.scratch.c.b_2<>("neutralButton", "neutralButton", "setNeutralButton", BaseViewModel.class);
    public static final com.dralanor.scratch.c.b_2<BaseViewModel> DANGEROUS_BUTTON = new com.dralanor.scratch.c.b_2<>("dangerousButton", "dangerousButton", "setDangerousButton", BaseViewModel.class);

    /**
     * Order follows the dialog's fields: text first, then the four buttons.
     */
    public static final List<? extends com.dralanor.scratch.c.b_2> ALL_PROPERTIES = Collections.unmodifiableList(
            Arrays.asList(
                    TITLE,
                    MESSAGE,
                    POSITIVE_BUTTON,
                    NEGATIVE_BUTTON,
                    NEUTRAL_BUTTON,
                    DANGEROUS_BUTTON));

    /**
     * Passes the visible and enabled flags to the base class along with every dialog property.
     */
    public DialogViewModelProperties(DialogViewModel dialogViewModel, boolean visible, boolean enabled) {
        super(dialogViewModel, visible, enabled, ALL_PROPERTIES);
    }
}
