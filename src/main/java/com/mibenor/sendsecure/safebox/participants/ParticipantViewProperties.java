package com.mibenor.sendsecure.safebox.participants;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Binds each property below to a SafeboxParticipantViewModel; every property is built from the
 * same name twice plus its setter name, so renaming a setter in the model means renaming it here
 * too.
 */
public class ParticipantViewProperties extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxParticipantViewModel> {

    public static final b_2<BaseViewModel> favoriteButtonProperty = new b_2<>("favoriteButton", "favoriteButton", "setFavoriteButton", BaseViewModel.class);

    public static final b_2<LabelState> titleLabelProperty = new b_2<>("titleLabel", "titleLabel", "setTitleLabel", LabelState.class);

    public static final b_2<LabelState> subtitleLabelProperty = new b_2<>("subtitleLabel", "subtitleLabel", "setSubtitleLabel", LabelState.class);

    public static final b_2<LabelState> errorLabelProperty = new b_2<>("errorLabel", "errorLabel", "setErrorLabel", LabelState.class);

    public static final b_2<BaseViewModel> swipeActionButtonProperty = new b_2<>("swipeActionButton", "swipeActionButton", "setSwipeActionButton", BaseViewModel.class);

    public static final b_2<BaseViewModel> isSendSecureUserButtonProperty = new b_2<>("isSendSecureUserButton", "isSendSecureUserButton", "setIsSendSecureUserButton", BaseViewModel.class);

    public static final b_2<BaseViewModel> resendParticipantInviteButtonProperty = new b_2<>("resendParticipantInviteButton", "resendParticipantInviteButton", "setResendParticipantInviteButton", BaseViewModel.class);

    public static final b_2<BaseViewModel> isPrivilegedUserButtonProperty = new b_2<>("isPrivilegedUserButton", "isPrivilegedUserButton", "setIsPrivilegedUserButton", BaseViewModel.class);

    public static final b_2<Boolean> isRevokedProperty = new b_2<>("isRevoked", "isRevoked", "setIsRevoked", Boolean.class);

    public static final b_2<Boolean> isInErrorProperty = new b_2<>("isInError", "isInError", "setIsInError", Boolean.class);

    public static final b_2<Boolean> isPendingProperty = new b_2<>("isPending", "isPending", "setIsPending", Boolean.class);

    public static final b_2<Boolean> isFavoritedProperty = new b_2<>("isFavorited", "isFavorited", "setIsFavorited", Boolean.class);

    public static final b_2<Boolean> isSendSecureUserProperty = new b_2<>("isSendSecureUser", "isSendSecureUser", "setIsSendSecureUser", Boolean.class);

    public static final b_2<Boolean> isPrivilegedUserProperty = new b_2<>("isPrivilegedUser", "isPrivilegedUser", "setIsPrivilegedUser", Boolean.class);

    public static final b_2<Boolean> isEnabledProperty = new b_2<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);

    public static final b_2<Boolean> isDuplicateProperty = new b_2<>("isDuplicate", "isDuplicate", "setIsDuplicate", Boolean.class);

    /**
     * Handed to the superclass as the full set to watch; a property declared above but left out of
     * this list is not passed in, so keep the two in step when adding one.
     */
    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(favoriteButtonProperty, titleLabelProperty, subtitleLabelProperty, errorLabelProperty, swipeActionButtonProperty, isSendSecureUserButtonProperty, resendParticipantInviteButtonProperty, isPrivilegedUserButtonProperty, isRevokedProperty, isInErrorProperty, isPendingProperty, isFavoritedProperty, isSendSecureUserProperty, isPrivilegedUserProperty, isEnabledProperty, isDuplicateProperty));

    /**
     * The two flags go straight to the superclass unchanged.
     */
    public ParticipantViewProperties(SafeboxParticipantViewModel model, boolean isLoggingEnabled, boolean isThreadSafe) {
        super(model, isLoggingEnabled, isThreadSafe, allProperties);
    }

}
