/*
 * Builds and drives one participant row of a safebox list from a FavoriteParticipant: labels and
 * icon buttons are filled in from the participant, and button presses are turned into calls on a
 * ParticipantActionListener. Each constructor injects its dependencies, then bindState sets the
 * initial display and flags, then subscribeToChanges wires the button presses. The setter
 * overrides write the row's state back into the shared participant (favorite, SendSecure user,
 * privileged, locked) and recompute the status message. Every subscription is placed in one
 * TaskQueue that onHide cancels, and onShow reports the participant to the save listener.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.observable.Observable.SafeConsumer;
import com.dralanor.scratch.core.observable.Observable.Subscription;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.NonNullPredicate;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.ContactMethod;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.UserSettings;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.safebox.presentation.account.AccountSource;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.safebox.text.Participants;

import java.util.List;

public class ParticipantViewModel extends SafeboxParticipantViewModel
{
    /**
     * Assigned by ParticipantViewModelInjector during AppScope.init().inject(this), which is why
     * it is not private; bindState reads it only for pending participants, to fetch the account's
     * UserSettings.
     */
    AccountSource participantQuery;

    /**
     * Also filled by injection; getCurrentUserId reads it, and bindState needs that id, so it must
     * be set before bindState runs.
     */
    AuthenticationManager sessionManager;

    private final ParticipantActionListener callback;
    private final ParticipantSaveCallback listener;

    private final FavoriteParticipant participant;

    private boolean inviteAllowed;
    private boolean favoriteInitiallySelected;
    private final boolean disableAutoAdd;
    /**
     * Only the first constructor sets this; the other two leave it false. When true, a pending
     * participant's privilege is not defaulted from favorites or settings.
     */
    private boolean locked = false;

    private final LabelViewModelCopy errorText = ViewModelFactory.createLabel((String) null);
    private final ObservableButtonViewModel removeButton = ViewModelFactory.createButton("");
    private final ObservableButtonViewModel favoriteIcon = ViewModelFactory.createButton(Icon.FAVORITE_ICON_UNSELECTED);
    private final ObservableButtonViewModel sendSecureUserIcon = ViewModelFactory.createButton(Icon.IS_SEND_SECURE_USER_ICON);
    private final ObservableButtonViewModel safeboxPrivilegedIcon = ViewModelFactory.createButton(Icon.SAFEBOX_PRIVELEGED_UNSELECTED);
    private final ObservableButtonViewModel resendInviteToggle = ViewModelFactory.createButton(Icon.RESEND_PARTICIPANT_INVITE);

    private TaskQueue subscriptions = new TaskQueue();

    public ParticipantViewModel(FavoriteParticipant participant, boolean enableInvite, boolean disableAutoAdd,
                                boolean favoriteInitiallySelected, boolean locked, ParticipantSaveCallback listener, ParticipantActionListener callback)
    {
        // Injection has to come first because bindState calls getCurrentUserId and uses
        // participantQuery.
        AppScope.init().inject(this);

        this.locked = locked;
        this.participant = participant;
        this.disableAutoAdd = disableAutoAdd;
        inviteAllowed = enableInvite;
        this.listener = listener;
        this.callback = callback;
        this.favoriteInitiallySelected = favoriteInitiallySelected;

        bindState();
        subscribeToChanges();
    }

    /**
     * Same as the full constructor, except that locked stays false.
     */
    public ParticipantViewModel(FavoriteParticipant participant, boolean enableInvite, boolean disableAutoAdd,
                                boolean favoriteInitiallySelected, ParticipantSaveCallback listener, ParticipantActionListener callback)
    {
        AppScope.init().inject(this);

        this.participant = participant;
        this.disableAutoAdd = disableAutoAdd;
        inviteAllowed = enableInvite;
        this.listener = listener;
        this.callback = callback;
        this.favoriteInitiallySelected = favoriteInitiallySelected;

        bindState();
        subscribeToChanges();
    }

    /**
     * Same again, but favoriteInitiallySelected and locked both stay false, so the favorite button
     * stays visible.
     */
    public ParticipantViewModel(FavoriteParticipant participant, boolean enableInvite, boolean disableAutoAdd, ParticipantSaveCallback listener, ParticipantActionListener callback)
    {
        AppScope.init().inject(this);

        this.participant = participant;
        this.disableAutoAdd = disableAutoAdd;
        inviteAllowed = enableInvite;
        this.listener = listener;
        this.callback = callback;

        bindState();
        subscribeToChanges();
    }

    private void updateResendState()
    {
        // The resend button is shown only when the row is not revoked and invites are allowed; a
        // revoked row hides it whatever inviteAllowed is.
        resendInviteToggle.setHidden(isRevoked() ? true : !inviteAllowed);
    }

    private void updateStatusMessage()
    {
        // Priority is revoked, then phone required, then already auto-added. When none applies the
        // message stays null and the label is hidden.
        String errorMessage = null;

        if (isRevokedFlag) {
            errorMessage = StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_ACCESS_REVOKED);
        }
        else if (canRevoke(isInErrorFlag)) {
            errorMessage = StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_PHONE_REQUIRED);
        }
        else if (isDuplicateFlag) {
            errorMessage = StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_ALREADY_AUTO_ADDED);
        }

        errorText.setText(errorMessage);
        errorText.setHidden(StringUtils.isEmpty(errorMessage));
    }

    /**
     * Returns true only when the list is non-empty and every destination is non-empty. A null or
     * empty list gives false, and so does [a@x, ""].
     */
    private Boolean hasNoValidAddress(List<ContactMethod> contactMethods)
    {
        if (CollectionUtils.isNullOrEmpty(contactMethods))
            return false;

        for (ContactMethod contactMethod : contactMethods)
        {
            if (StringUtils.isEmpty(contactMethod.getDestination()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The argument is the new revoked state, not a privilege. For a non-pending row whose revoked
     * flag is false, a press passes true: the resend button is hidden, the participant is locked,
     * the label becomes undo-revoke, and the callback is told.
     */
    private void onPrivilegedChanged(Boolean isPrivileged)
    {
        setIsRevoked(isPrivileged);
        updateResendState();
        participant.setLocked(isPrivileged);
        updateRemoveLabel();
        if (callback != null)
        {
            callback.onViewModelAdded(this);
        }
    }

    // Owners never get the error; others only when they are not SendSecure users.
    private Boolean canRevoke(boolean isInError)
    {
        // A null role counts as not being an owner.
        return (participant.getRole() == null || participant.getRole() != Participant.ParticipantRole.OWNER) &&
                (isInError && !participant.isSendSecureUser());
    }

    private void bindState()
    {
        // The favorite button starts disabled for a participant that is already a favorite, so it
        // can only be turned on from the unfavorited state.
        favoriteIcon.setEnabled(!participant.isFavorite());
        favoriteIcon.setImageResource(participant.isFavorite() ?
                Icon.FAVORITE_ICON_SELECTED :
                Icon.FAVORITE_ICON_UNSELECTED);
        setFavoriteButton(favoriteIcon);

        final String contactName = participant.getDisplayName(false);
        // The subtitle is dropped when the email equals the display name, so the same text is not
        // shown twice. The call needs a non-null display name.
        final String emailAddress = contactName.equals(participant.getEmail())
                ? null
                : participant.getEmail();

        setTitleLabel(ViewModelFactory.createLabel(contactName));
        LabelViewModelCopy emailLabel = ViewModelFactory.createLabel(emailAddress);
        emailLabel.setHidden(emailAddress == null);
        setSubtitleLabel(emailLabel);

        setErrorLabel(errorText);
        setIsPending(participant.isPending());

        // Contact methods come from the participant itself; the revoked state below is its locked flag.
        List<ContactMethod> nullCheckedContactMethods = participant.getContactMethods();

        // Any non-null role other than GUEST forces the SendSecure flag to true. Because the
        // override writes that into the participant, the later setIsSendSecureUser call reads back
        // true for these roles. PRIVILEGED also stores privileged=true and the matching icon.
        if (participant.getRole() != null && participant.getRole() != Participant.ParticipantRole.GUEST)
        {
            setIsSendSecureUser(true);
            if (participant.getRole() == Participant.ParticipantRole.PRIVILEGED)
            {
                setIsPrivilegedUser(true);
            }
        }

        setIsSendSecureUser(participant.isSendSecureUser());

        // The error flag is requested when the contact methods are null, empty or contain a blank
        // destination, and auto-add is not disabled. setIsInError then narrows it through
        // canRevoke.
        setIsInError(!hasNoValidAddress(nullCheckedContactMethods) && !disableAutoAdd);

        if (participant != null)
        {
            setIsRevoked(participant.isLocked());
        }
        else
        {
            setIsRevoked(false);
        }

        updateResendState();

        setResendParticipantInviteButton(resendInviteToggle);

        // A favorite that starts selected has its favorite button hidden entirely, not just shown
        // as selected.
        if (favoriteInitiallySelected)
        {
            favoriteIcon.setHidden(true);
        }

        sendSecureUserIcon.setHidden(!participant.isSendSecureUser());
        setIsSendSecureUserButton(sendSecureUserIcon);

        updateRemoveLabel();
        updateRemoveEnabled();

        setSwipeActionButton(removeButton);

        // The privilege icon is hidden for non-SendSecure users. Its image is the owner icon for
        // owners, otherwise selected or unselected according to the participant's privileged flag.
        safeboxPrivilegedIcon.setHidden(!participant.isSendSecureUser());
        safeboxPrivilegedIcon.setImageResource(participant.getRole() == Participant.ParticipantRole.OWNER ?
                Icon.SAFEBOX_OWNER:
                participant.isPrivileged() ?
                        Icon.SAFEBOX_PRIVELEGED:
                        Icon.SAFEBOX_PRIVELEGED_UNSELECTED);
        // The icon is disabled whenever Participants.isOwnerOrMatches is true for this participant
        // and the current user id.
        safeboxPrivilegedIcon.setEnabled(!Participants.isOwnerOrMatches(participant, getCurrentUserId()));
        setIsPrivilegedUserButton(safeboxPrivilegedIcon);

        if(participant.isPending()) {
            // Pending SendSecure users get their default privilege from the favorite or the user settings.
            subscriptions.enqueue(participantQuery.getAccount().observeOn(SessionProvider.getSession()).filter(new NonNullPredicate()).single().subscribeSilently(new SafeConsumer<UserSettings, ParticipantViewModel>(this) {
                @Override
                protected void accept(Subscription subscription, UserSettings userSettings, ParticipantViewModel viewModel) {
                    boolean isSendSecureUser = participant.isSendSecureUser();
                    boolean isFavorite = participant.isFavorite();
                    if(isSendSecureUser && !locked) {
                        boolean isPrivileged;
                        // A privilege already set during binding, such as from a PRIVILEGED role,
                        // is kept. Otherwise a favorite keeps its stored flag, and anyone else
                        // follows the always-promote setting unless their role is GUEST. For
                        // example, a non-favorite guest with the setting on gets false.
                        if(isPrivilegedUserFlag) {
                            isPrivileged = isPrivilegedUserFlag;
                        } else {
                            if (isFavorite)
                            {
                                isPrivileged = participant.isPrivileged();
                            }
                            else
                            {
                                isPrivileged = userSettings.isAlwaysPromoteUserParticipant()
                                        && participant.getRole() != Participant.ParticipantRole.GUEST;
                            }
                        }

                        viewModel.setIsPrivilegedUser(isPrivileged);
                    }
                }
            }));
        }

        // The whole row uses the same owner-or-match test as the privilege icon.
        setIsEnabled(!Participants.isOwnerOrMatches(participant, getCurrentUserId()));
        // Called last so the status message is recomputed after the revoked and error flags are
        // both set.
        setIsDuplicate(false);
    }

    private String getCurrentUserId()
    {
        return sessionManager.getAuthInfo().getUserId();
    }

    private void subscribeToChanges()
    {
        // Each ParentedHandler is built with the subscriptions queue and delivered on the session
        // scheduler, like the SafeConsumer subscriptions below.
        resendInviteToggle.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, ParticipantViewModel>(subscriptions, this)
        {
            @Override
            public void deliverTo(Boolean parameter, ParticipantViewModel unused)
            {
                if (callback != null)
                {
                    callback.onParticipantEdited(participant);
                }
            }
        }, SessionProvider.getSession());

        removeButton.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, ParticipantViewModel>(subscriptions, this)
        {
            @Override
            public void deliverTo(Boolean parameter, ParticipantViewModel unused)
            {
                if (callback != null)
                {
                    // Nothing happens without a callback. A pending participant is reported as
                    // chosen; any other participant has its revoked state toggled.
                    if(participant.isPending()) {
                        callback.onParticipantChosen(participant);
                    } else {
                        onPrivilegedChanged(!isRevokedFlag);
                    }
                }
            }
        }, SessionProvider.getSession());

        favoriteIcon.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, ParticipantViewModel>(subscriptions, this)
        {
            @Override
            public void deliverTo(Boolean parameter, ParticipantViewModel unused)
            {
                // Toggles the favorite; setIsFavorited then reports the change as an add or a
                // remove.
                setIsFavorited(!isFavoritedFlag);
            }
        }, SessionProvider.getSession());

        subscriptions.enqueue(sendSecureUserIcon.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new SafeConsumer<Boolean, ParticipantViewModel>(this)
        {
            @Override
            protected void accept(Subscription subscription, Boolean aBoolean, ParticipantViewModel unused)
            {
                if (callback != null)
                {
                    callback.onParticipantDuplicated(participant);
                }
            }
        }));

        subscriptions.enqueue(safeboxPrivilegedIcon.pressed.observeOn(SessionProvider.getSession()).subscribeSilently(new SafeConsumer<Boolean, ParticipantViewModel>(this)
        {
            @Override
            protected void accept(Subscription subscription, Boolean aBoolean, ParticipantViewModel viewModel)
            {
                // The flag is read after the toggle, so the callback receives the new value: false
                // becomes true and true is reported.
                viewModel.setIsPrivilegedUser(!isPrivilegedUserFlag);
                if (callback != null)
                {
                    callback.onParticipantAddedWithState(participant, isPrivilegedUserFlag);
                }
            }
        }));
    }

    private void updateRemoveLabel()
    {
        // Pending participants get remove; others get undo-revoke when revoked and revoke
        // otherwise.
        removeButton.setText(participant.isPending() ?
                StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_REMOVE) :
                isRevokedFlag ?
                        StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_UNDO_REVOKE) :
                        StringResources.getString(StringKey.SAFEBOX_PARTICIPANT_REVOKE));
    }

    private void updateRemoveEnabled() {
        // Pending participants can always be removed, even when the owner-or-match test would
        // disable the button.
        removeButton.setEnabled(
                !Participants.isOwnerOrMatches(participant, getCurrentUserId()) || participant.isPending());
    }

    @Override
    public void setIsRevoked(boolean isRevoked) {
        // Every change of the revoked state refreshes the status message.
        super.setIsRevoked(isRevoked);
        updateStatusMessage();
    }

    @Override
    public void setIsInError(boolean isInError)
    {
        // The stored flag is already filtered, so an owner or a SendSecure user never stores true,
        // whatever is passed in.
        super.setIsInError(canRevoke(isInError));
        updateStatusMessage();
    }

    @Override
    public void setIsFavorited(boolean isFavorited) {
        super.setIsFavorited(isFavorited);
        favoriteIcon.setImageResource(isFavorited ? Icon.FAVORITE_ICON_SELECTED : Icon.FAVORITE_ICON_UNSELECTED);
        // The participant is updated before the callback, so listeners see the new favorite state.
        participant.setFavorited(isFavorited);

        if (callback != null)
        {
            if (isFavorited)
            {
                callback.onParticipantAdded(participant);
            } else
            {
                callback.onParticipantRemoved(participant);
            }
        }
    }

    @Override
    public void setIsSendSecureUser(boolean isSendSecureUser) {
        super.setIsSendSecureUser(isSendSecureUser);
        // Written through so the participant and the row never disagree; bindState relies on this
        // when it reads the flag back.
        participant.setSendSecureUser(isSendSecureUser);
    }

    @Override
    public boolean equals(Object o) {
        // Two rows are equal when their participants are equal; none of the flags are compared.
        if (o instanceof ParticipantViewModel) {
            ParticipantViewModel other = (ParticipantViewModel) o;
            return other.participant.equals(participant);
        }
        return false;
    }

    @Override
    public void setIsPrivilegedUser(boolean isPrivilegedUser) {
        super.setIsPrivilegedUser(isPrivilegedUser);
        // Also writes the flag into the participant and swaps the icon, so a privilege set from
        // settings or a press is both shown and saved.
        participant.setPrivileged(isPrivilegedUser);
        safeboxPrivilegedIcon.setImageResource(isPrivilegedUser ?
                Icon.SAFEBOX_PRIVELEGED :
                Icon.SAFEBOX_PRIVELEGED_UNSELECTED);
    }

    @Override
    public void setIsDuplicate(boolean isDuplicate) {
        super.setIsDuplicate(isDuplicate);
        updateStatusMessage();
    }

    @Override
    public void onShow() {
        super.onShow();
        if (listener != null)
        {
            // Runs on every show, so the listener may be told about the same participant more than
            // once.
            listener.onSaved(participant);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Cancels the queue that every button and settings subscription was given to.
        subscriptions.cancel();
    }
}
