package com.mibenor.sendsecure.presentation.safebox;

import com.dralanor.scratch.store.b_2;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property descriptors for the header view model; each one ties a key to the setter name and value
 * type used for reflection-style access.
 */
public class SafeboxDetailHeaderProperties extends com.dralanor.scratch.c.a.b_2<SafeboxDetailHeaderViewModel> {
    public static final b_2<LabelState> title = new b_2<>("title", "title", "setTitle", LabelState.class);
    public static final b_2<LabelState> participants = new b_2<>("participants", "participants", "setParticipants", LabelState.class);
    public static final b_2<LabelState> revokedParticipants = new b_2<>("revokedParticipants", "revokedParticipants", "setRevokedParticipants", LabelState.class);
    public static final b_2<LabelState> participantsOverflowLabel = new b_2<>("participantsOverflowLabel", "participantsOverflowLabel", "setParticipantsOverflowLabel", LabelState.class);
    public static final b_2<ImageViewModelContract> participantsOverflowImage = new b_2<>("participantsOverflowImage", "participantsOverflowImage", "setParticipantsOverflowImage", ImageViewModelContract.class);
    public static final b_2<LabelState> closeIn = new b_2<>("closeIn", "closeIn", "setCloseIn", LabelState.class);
    /**
     * The order here defines the order in which the base class handles the properties; it mirrors
     * the field order in equals and hashCode.
     */
    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(new b_2[]{
    title,
    participants,
    revokedParticipants,
    participantsOverflowLabel,
    participantsOverflowImage,
    closeIn}));

    public SafeboxDetailHeaderProperties(SafeboxDetailHeaderViewModel viewModel, boolean visible, boolean enabled) {
        super(viewModel, visible, enabled, allProperties);
    }
}
