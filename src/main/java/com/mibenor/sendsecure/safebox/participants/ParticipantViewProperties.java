/*
 * Declares the bindable attributes of one participant entry as typed keys and hands the full set
 * to the shared attribute base class. Each key pairs a property name, given twice, with a setter
 * method name and a value class. Eight keys hold button or label view models and eight hold
 * Boolean flags. The constructor binds one SafeboxParticipantViewModel together with a logging
 * flag and a thread-safety flag.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Parameterised by SafeboxParticipantViewModel, so the constructor accepts only that model type.
 */
public class ParticipantViewProperties extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxParticipantViewModel> {

    /**
     * Every key follows one pattern: the second string repeats the first, and the third is "set"
     * followed by the capitalised name. Keep all three strings in step when renaming a property,
     * as each key below does.
     */
    public static final ServiceKey<BaseViewModel> favoriteButtonProperty = new ServiceKey<>("favoriteButton", "favoriteButton", "setFavoriteButton", BaseViewModel.class);

    public static final ServiceKey<LabelState> titleLabelProperty = new ServiceKey<>("titleLabel", "titleLabel", "setTitleLabel", LabelState.class);

    public static final ServiceKey<LabelState> subtitleLabelProperty = new ServiceKey<>("subtitleLabel", "subtitleLabel", "setSubtitleLabel", LabelState.class);

    public static final ServiceKey<LabelState> errorLabelProperty = new ServiceKey<>("errorLabel", "errorLabel", "setErrorLabel", LabelState.class);

    public static final ServiceKey<BaseViewModel> swipeActionButtonProperty = new ServiceKey<>("swipeActionButton", "swipeActionButton", "setSwipeActionButton", BaseViewModel.class);

    public static final ServiceKey<BaseViewModel> isSendSecureUserButtonProperty = new ServiceKey<>("isSendSecureUserButton", "isSendSecureUserButton", "setIsSendSecureUserButton", BaseViewModel.class);

    public static final ServiceKey<BaseViewModel> resendParticipantInviteButtonProperty = new ServiceKey<>("resendParticipantInviteButton", "resendParticipantInviteButton", "setResendParticipantInviteButton", BaseViewModel.class);

    public static final ServiceKey<BaseViewModel> isPrivilegedUserButtonProperty = new ServiceKey<>("isPrivilegedUserButton", "isPrivilegedUserButton", "setIsPrivilegedUserButton", BaseViewModel.class);

    /**
     * The keys from here on carry Boolean values, unlike the view model and LabelState keys above.
     */
    public static final ServiceKey<Boolean> isRevokedProperty = new ServiceKey<>("isRevoked", "isRevoked", "setIsRevoked", Boolean.class);

    public static final ServiceKey<Boolean> isInErrorProperty = new ServiceKey<>("isInError", "isInError", "setIsInError", Boolean.class);

    public static final ServiceKey<Boolean> isPendingProperty = new ServiceKey<>("isPending", "isPending", "setIsPending", Boolean.class);

    public static final ServiceKey<Boolean> isFavoritedProperty = new ServiceKey<>("isFavorited", "isFavorited", "setIsFavorited", Boolean.class);

    public static final ServiceKey<Boolean> isSendSecureUserProperty = new ServiceKey<>("isSendSecureUser", "isSendSecureUser", "setIsSendSecureUser", Boolean.class);

    public static final ServiceKey<Boolean> isPrivilegedUserProperty = new ServiceKey<>("isPrivilegedUser", "isPrivilegedUser", "setIsPrivilegedUser", Boolean.class);

    public static final ServiceKey<Boolean> isEnabledProperty = new ServiceKey<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);

    public static final ServiceKey<Boolean> isDuplicateProperty = new ServiceKey<>("isDuplicate", "isDuplicate", "setIsDuplicate", Boolean.class);

    /**
     * Holds all sixteen keys in declaration order, read-only and built once when the class loads.
     * A key declared above reaches the superclass only if it is also appended to this list.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(favoriteButtonProperty, titleLabelProperty, subtitleLabelProperty, errorLabelProperty, swipeActionButtonProperty, isSendSecureUserButtonProperty, resendParticipantInviteButtonProperty, isPrivilegedUserButtonProperty, isRevokedProperty, isInErrorProperty, isPendingProperty, isFavoritedProperty, isSendSecureUserProperty, isPrivilegedUserProperty, isEnabledProperty, isDuplicateProperty));

    /**
     * Passes the fixed key list along with the model, so every instance registers the same sixteen
     * attributes.
     */
    public ParticipantViewProperties(SafeboxParticipantViewModel model, boolean isLoggingEnabled, boolean isThreadSafe) {
        super(model, isLoggingEnabled, isThreadSafe, allProperties);
    }

}
