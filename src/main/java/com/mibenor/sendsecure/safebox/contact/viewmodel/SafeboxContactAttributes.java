/*
 * Declares the four keys that tag SafeboxContactViewModel's change events and collects them in a
 * fixed list for the base attributes class. The view model builds one instance. Its setters call
 * enable() on it before emitting a snapshot that carries one of these keys.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Bindable properties of SafeboxContactViewModel with their setter names
public class SafeboxContactAttributes extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxContactViewModel> {
    public final static com.dralanor.scratch.store.ServiceKey<LabelState> TITLE_LABEL = new com.dralanor.scratch.store.ServiceKey<>("titleLabel", "titleLabel", "setTitleLabel", LabelState.class);
    public final static com.dralanor.scratch.store.ServiceKey<LabelState> SUBTITLE_LABEL = new com.dralanor.scratch.store.ServiceKey<>("subtitleLabel", "subtitleLabel", "setSubtitleLabel", LabelState.class);
    public final static com.dralanor.scratch.store.ServiceKey<BaseViewModel> SELECTION_BUTTON = new com.dralanor.scratch.store.ServiceKey<>("selectionButton", "selectionButton", "setSelectionButton", BaseViewModel.class);
    public final static com.dralanor.scratch.store.ServiceKey<Boolean> IS_SELECTED = new com.dralanor.scratch.store.ServiceKey<>("isSelected", "isSelected", "setIsSelected", Boolean.class);
    /**
     * Unmodifiable, so a new property needs its own key declared above and listed in this array.
     */
    final public static List<? extends com.dralanor.scratch.store.ServiceKey> ATTRIBUTES = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[]{
            SafeboxContactAttributes.TITLE_LABEL,
            SafeboxContactAttributes.SUBTITLE_LABEL,
            SafeboxContactAttributes.SELECTION_BUTTON,
            SafeboxContactAttributes.IS_SELECTED
    }));

    /**
     * enabled and hidden pass straight to the base class; SafeboxContactViewModel passes true and
     * false.
     */
    public SafeboxContactAttributes(SafeboxContactViewModel owner, boolean enabled, boolean hidden) {
        super(owner, enabled, hidden, ATTRIBUTES);
    }
}
