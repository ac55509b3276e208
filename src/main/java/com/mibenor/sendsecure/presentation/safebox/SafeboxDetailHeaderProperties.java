/*
 * Defines the bindable property keys of the safebox detail header view model and hands the full
 * set to the shared attributes base. Each ServiceKey ties a property name to the name of its
 * setter on the view model and to its value type, and the view model's setters emit these keys
 * when a value changes.
 */
package com.mibenor.sendsecure.presentation.safebox;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SafeboxDetailHeaderProperties extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxDetailHeaderViewModel> {
    public static final ServiceKey<LabelState> title = new ServiceKey<>("title", "title", "setTitle", LabelState.class);
    public static final ServiceKey<LabelState> participants = new ServiceKey<>("participants", "participants", "setParticipants", LabelState.class);
    public static final ServiceKey<LabelState> revokedParticipants = new ServiceKey<>("revokedParticipants", "revokedParticipants", "setRevokedParticipants", LabelState.class);
    public static final ServiceKey<LabelState> participantsOverflowLabel = new ServiceKey<>("participantsOverflowLabel", "participantsOverflowLabel", "setParticipantsOverflowLabel", LabelState.class);
    public static final ServiceKey<ImageViewModelContract> participantsOverflowImage = new ServiceKey<>("participantsOverflowImage", "participantsOverflowImage", "setParticipantsOverflowImage", ImageViewModelContract.class);
    public static final ServiceKey<LabelState> closeIn = new ServiceKey<>("closeIn", "closeIn", "setCloseIn", LabelState.class);
    /**
     * Order follows the declarations above, and the list is unmodifiable, so a new property's key
     * must be added here to reach the base class.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new ServiceKey[]{
    title,
    participants,
    revokedParticipants,
    participantsOverflowLabel,
    participantsOverflowImage,
    closeIn}));

    /**
     * The view model creates this with visible true and enabled false, and each of its setters
     * calls enable() whenever a value actually changes.
     */
    public SafeboxDetailHeaderProperties(SafeboxDetailHeaderViewModel viewModel, boolean visible, boolean enabled) {
        super(viewModel, visible, enabled, allProperties);
    }
}
