package com.mibenor.sendsecure.safebox.contact.viewmodel;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Bindable properties of SafeboxContactViewModel with their setter names
public class SafeboxContactAttributes extends com.dralanor.scratch.c.a.b_2<SafeboxContactViewModel> {
    /**
     * Each entry gives the property name twice and the setter name, which must match the setter in
     * the view model exactly, since they are plain strings.
     */
    public final static com.dralanor.scratch.c.b_2<LabelState> TITLE_LABEL = new com.dralanor.scratch.c.b_2<>("titleLabel", "titleLabel", "setTitleLabel", LabelState.class);
    public final static com.dralanor.scratch.c.b_2<LabelState> SUBTITLE_LABEL = new com.dralanor.scratch.c.b_2<>("subtitleLabel", "subtitleLabel", "setSubtitleLabel", LabelState.class);
    public final static com.dralanor.scratch.c.b_2<BaseViewModel> SELECTION_BUTTON = new com.dralanor.scratch.c.b_2<>("selectionButton", "selectionButton", "setSelectionButton", BaseViewModel.class);
    public final static com.dralanor.scratch.c.b_2<Boolean> IS_SELECTED = new com.dralanor.scratch.c.b_2<>("isSelected", "isSelected", "setIsSelected", Boolean.class);
    final public static List<? extends com.dralanor.scratch.c.b_2> ATTRIBUTES = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.c.b_2[]{
            SafeboxContactAttributes.TITLE_LABEL,
            SafeboxContactAttributes.SUBTITLE_LABEL,
            SafeboxContactAttributes.SELECTION_BUTTON,
            SafeboxContactAttributes.IS_SELECTED
    }));

    /**
     * Every row view model creates this with enabled true and hidden false.
     */
    public SafeboxContactAttributes(SafeboxContactViewModel owner, boolean enabled, boolean hidden) {
        super(owner, enabled, hidden, ATTRIBUTES);
    }
}
