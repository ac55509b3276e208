/*
 * Declares the six property keys of the dialog view model and passes them, with visibility and
 * enabled flags, to the shared attributes base class. Each key holds the property name twice, the
 * name of the matching dialog view model setter and the value type. The dialog's setters tag their
 * snapshots with these keys.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DialogViewModelProperties extends com.dralanor.scratch.binding.AbstractAttributes<DialogViewModel> {
    public static final com.dralanor.scratch.store.ServiceKey<String> TITLE = new com.dralanor.scratch.store.ServiceKey<>("title", "title", "setTitle", String.class);
    public static final com.dralanor.scratch.store.ServiceKey<String> MESSAGE = new com.dralanor.scratch.store.ServiceKey<>("message", "message", "setMessage", String.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> POSITIVE_BUTTON = new com.dralanor.scratch.store.ServiceKey<>("positiveButton", "positiveButton", "setPositiveButton", BaseViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> NEGATIVE_BUTTON = new com.dralanor.scratch.store.ServiceKey<>("negativeButton", "negativeButton", "setNegativeButton", BaseViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> NEUTRAL_BUTTON = new com.dralanor.scratch.store.ServiceKey<>("neutralButton", "neutralButton", "setNeutralButton", BaseViewModel.class);
    public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> DANGEROUS_BUTTON = new com.dralanor.scratch.store.ServiceKey<>("dangerousButton", "dangerousButton", "setDangerousButton", BaseViewModel.class);

    /**
     * Unmodifiable list in a fixed order: title, message, then the positive, negative, neutral and
     * dangerous buttons; a key declared above but left out of this list is not passed to the base
     * class.
     */
    public static final List<? extends com.dralanor.scratch.store.ServiceKey> ALL_PROPERTIES = Collections.unmodifiableList(
            Arrays.asList(
                    TITLE,
                    MESSAGE,
                    POSITIVE_BUTTON,
                    NEGATIVE_BUTTON,
                    NEUTRAL_BUTTON,
                    DANGEROUS_BUTTON));

    /**
     * The dialog view model creates this with visible true and enabled false.
     */
    public DialogViewModelProperties(DialogViewModel dialogViewModel, boolean visible, boolean enabled) {
        super(dialogViewModel, visible, enabled, ALL_PROPERTIES);
    }
}
