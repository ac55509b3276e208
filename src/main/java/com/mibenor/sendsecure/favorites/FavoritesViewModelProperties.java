/*
 * Declares the property keys of the favorites view model, each carrying the property name twice,
 * the setter name and the value type, and hands them all to the shared attribute base together
 * with the model and two flags.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FavoritesViewModelProperties extends AbstractAttributes<FavoritesViewModel> {

    static public final ServiceKey<Boolean> isLoadingIndicatorVisibleProperty = new ServiceKey<Boolean>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
    static public final ServiceKey<LabelState> titleLabelProperty = new ServiceKey<LabelState>("titleLabel", "titleLabel", "setTitleLabel", LabelState.class);
    /**
     * List.class cannot be typed as Class<List<ParticipantViewModelBase>> directly, so it is cast
     * through Class<?>; the cast is unchecked and only the raw List type exists at run time.
     */
    static public final ServiceKey<List<ParticipantViewModelBase>> participantViewModelsProperty = new ServiceKey<List<ParticipantViewModelBase>>("participantViewModels", "participantViewModels", "setParticipantViewModels", (Class<List<ParticipantViewModelBase>>)(Class<?>)List.class);

    /**
     * Unmodifiable, in declaration order; a key left out of this list is not passed to the base
     * class.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(isLoadingIndicatorVisibleProperty, titleLabelProperty, participantViewModelsProperty));

    public FavoritesViewModelProperties(FavoritesViewModel settings, boolean shouldNotify, boolean isLockEnabled) {
        super(settings, shouldNotify, isLockEnabled, allProperties);
    }
}
