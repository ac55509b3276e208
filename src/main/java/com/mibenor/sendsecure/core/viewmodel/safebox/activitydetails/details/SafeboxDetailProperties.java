/*
 * Declares the bindable properties of a details section view model as keys, one for each value the
 * presenter sets, and registers them all with the base attributes class. Each key carries a
 * property name, the same name again, a setter name and the value type. The presenter sets the
 * same eleven properties through its setters.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SafeboxDetailProperties extends AbstractAttributes<DetailsSectionViewModel> {

    public final static ServiceKey<Boolean> loadingIndicatorVisible = new ServiceKey<>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
    public final static ServiceKey<LabelState> title =  new ServiceKey<>("title", "title", "setTitle", LabelState.class);
    public final static ServiceKey<BaseDetailsSectionRowViewModel> safeboxIdRow =  new ServiceKey<>("safeboxIdRow", "safeboxIdRow", "setSafeboxIdRow", BaseDetailsSectionRowViewModel.class);
    public final static ServiceKey<BaseDetailsSectionRowViewModel> createdAtRow =  new ServiceKey<>("createdAtRow", "createdAtRow", "setCreatedAtRow", BaseDetailsSectionRowViewModel.class);
    public final static ServiceKey<BaseDetailsSectionRowViewModel> closeInRow =  new ServiceKey<>("closeInRow", "closeInRow", "setCloseInRow", BaseDetailsSectionRowViewModel.class);
    public final static ServiceKey<BaseDetailsSectionRowViewModel> securityProfileRow =  new ServiceKey<>("securityProfileRow", "securityProfileRow", "setSecurityProfileRow", BaseDetailsSectionRowViewModel.class);
    /**
     * Raw List.class is needed because a class literal cannot carry the String element type, so
     * the element type is not checked through the key.
     */
    public final static ServiceKey<List<String>> securityOptions =  new ServiceKey<>("securityOptions", "securityOptions", "setSecurityOptions", List.class);
    public final static ServiceKey<LabelState> ownerTitle =  new ServiceKey<>("ownerTitle", "ownerTitle", "setOwnerTitle", LabelState.class);
    public final static ServiceKey<List<com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ActivityViewModel>> ownerActivity =  new ServiceKey<>("ownerActivity", "ownerActivity", "setOwnerActivity", List.class);
    public final static ServiceKey<LabelState> participantsTitle = new ServiceKey<>("participantsTitle", "participantsTitle", "setParticipantsTitle", LabelState.class);
    public final static ServiceKey<List<com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ActivityViewModel>> participantsActivity = new ServiceKey<>("participantsActivity", "participantsActivity", "setParticipantsActivity", List.class);

    /**
     * Holds all eleven keys in declaration order and cannot be modified. Only this list reaches
     * the base class, so a key declared above but left out here would not be passed on.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
        SafeboxDetailProperties.loadingIndicatorVisible,
        SafeboxDetailProperties.title,
        SafeboxDetailProperties.safeboxIdRow,
        SafeboxDetailProperties.createdAtRow,
        SafeboxDetailProperties.closeInRow,
        SafeboxDetailProperties.securityProfileRow,
        SafeboxDetailProperties.securityOptions,
        SafeboxDetailProperties.ownerTitle,
        SafeboxDetailProperties.ownerActivity,
        SafeboxDetailProperties.participantsTitle,
        SafeboxDetailProperties.participantsActivity
    ));

    /**
     * Forwards the view model and both flags unchanged, adding the fixed key list.
     */
    public SafeboxDetailProperties(DetailsSectionViewModel viewModel, boolean initWithDefaultValues, boolean matchNSensitivity) {
        super(viewModel, initWithDefaultValues, matchNSensitivity, allProperties);
    }
}
