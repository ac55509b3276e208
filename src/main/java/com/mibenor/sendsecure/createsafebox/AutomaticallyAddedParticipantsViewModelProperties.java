/*
 * Declares the four binding keys of the participants section view model (label, expand button,
 * participant row list and visibility). It passes them in that order, with the owning instance, to
 * AbstractAttributes.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.scratch.binding.AbstractAttributes;
import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AutomaticallyAddedParticipantsViewModelProperties extends AbstractAttributes<AutomaticallyAddedParticipantsViewModel> {

    /**
     * The first name string, automaticallyAddedParticipantLabel, is the same label printed by the
     * view model's toString for this field.
     */
    public static final ServiceKey<LabelState> LABEL = new ServiceKey<>("automaticallyAddedParticipantLabel", "automaticallyAddedParticipantLabel", "setAutomaticallyAddedParticipantLabel", LabelState.class);
    public static final ServiceKey<BaseViewModel> EXPAND_BUTTON = new ServiceKey<>("automaticallyAddedParticipantExpandButton", "automaticallyAddedParticipantExpandButton", "setAutomaticallyAddedParticipantExpandButton", BaseViewModel.class);
    /**
     * The value type is given as the raw List.class, since a class literal cannot carry a type
     * argument such as ParticipantViewModel.
     */
    public static final ServiceKey<List<ParticipantViewModel>> VIEW_MODELS = new ServiceKey<>("automaticallyAddedParticipantViewModels", "automaticallyAddedParticipantViewModels", "setAutomaticallyAddedParticipantViewModels", List.class);
    /**
     * The boxed Boolean class describes the view model's primitive boolean visible flag.
     */
    public static final ServiceKey<Boolean> IS_VISIBLE = new ServiceKey<>("isVisible", "isVisible", "setIsVisible", Boolean.class);

    /**
     * Unmodifiable list in the order LABEL, EXPAND_BUTTON, VIEW_MODELS, IS_VISIBLE. It is handed
     * unchanged to the superclass constructor.
     */
    public static final List<? extends ServiceKey> ALL = Collections.unmodifiableList(Arrays.asList(
            LABEL, EXPAND_BUTTON, VIEW_MODELS, IS_VISIBLE
    ));

    public AutomaticallyAddedParticipantsViewModelProperties(AutomaticallyAddedParticipantsViewModel instance, boolean enabled, boolean selfPropagating) {
        super(instance, enabled, selfPropagating, ALL);
    }
}
