/*
 * Declares the icon and name binding keys used in the participant view model's change events, and
 * hands both, with the owning instance, to AbstractAttributes.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.scratch.binding.AbstractAttributes;
import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AutomaticallyAddedParticipantViewModelProperties extends AbstractAttributes<AutomaticallyAddedParticipantViewModel> {

    /**
     * Each key takes two name strings, a setter name and the value type. Here the setter names
     * match setIcon and setName on the view model.
     */
    public static final ServiceKey<ImageViewModelContract> ICON = new ServiceKey<>("icon", "icon", "setIcon", ImageViewModelContract.class);
    public static final ServiceKey<LabelState> NAME = new ServiceKey<>("name", "name", "setName", LabelState.class);

    /**
     * Unmodifiable, with ICON before NAME. This list is the key set passed to the superclass
     * constructor.
     */
    public static final List<? extends ServiceKey> PROPERTIES = Collections.unmodifiableList(Arrays.asList(
            ICON, NAME
    ));

    public AutomaticallyAddedParticipantViewModelProperties(AutomaticallyAddedParticipantViewModel instance, boolean enabled, boolean selfPropagating) {
        super(instance, enabled, selfPropagating, PROPERTIES);
    }
}
