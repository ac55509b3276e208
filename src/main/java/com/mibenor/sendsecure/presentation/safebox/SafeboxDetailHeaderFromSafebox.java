/*
 * Builds a header view model once, during construction, from one Safebox and the signed-in user's
 * name. The constructor injects the authentication manager, keeps the safebox and calls populate.
 * Populate splits participants into active and revoked lists, formats each into a label, and
 * derives the status text and a "+N" overflow badge. Every value goes through the inherited
 * setters, so each one also notifies observers.
 */
package com.mibenor.sendsecure.presentation.safebox;

import static com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory.createFixedLabel;
import static com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory.createImage;
import static com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory.createLabel;

import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.safebox.text.Participants;
import com.mibenor.sendsecure.safebox.text.SafeBoxStatus;

import java.util.List;

public class SafeboxDetailHeaderFromSafebox extends SafeboxDetailHeaderViewModel {

    /**
     * Assigned by SafeboxDetailHeaderViewModelInjector, which is why it is package-private and not
     * final; populate reads it to get the current username.
     */
    AuthenticationManager localizer;

    private final Safebox safebox;

    public SafeboxDetailHeaderFromSafebox(Safebox safebox) {
        // Injection runs before populate because populate dereferences localizer; with the order
        // reversed the field would still be null.
        AppScope.init().inject(this);
        this.safebox = safebox;
        populate();
    }

    private static String getSafeboxTitle(Safebox safebox) {
        return SafeBoxStatus.describeStatus(safebox);
    }

    private void populate() {
        setTitle(createLabel(safebox.getSubject()));
        String user = localizer.getAuthInfo().getUsername();
        final List<FavoriteParticipant> participants = Participants.wrapParticipants(safebox.getParticipants());
        // The subset returned by filterVisible is used as the revoked list, and removing it from
        // participants leaves the active list, so no one appears in both labels; removeAll needs
        // the wrapped list to allow removal.
        final List<FavoriteParticipant> revokedParticipants = Participants.filterVisible(participants);
        participants.removeAll(revokedParticipants);
        Participants.sortOwnerFirst(participants, false);
        setParticipants(createFixedLabel(Participants.describeParticipants(
                participants,
                StringKey.SAFEBOX_PARTICIPANTS_PREFIX,
                user,
                true,
                false,
                true,
                true,
                8)));
        LabelViewModelCopy revokedParticipantsLabel = createLabel(Participants.describeParticipants(
                revokedParticipants,
                StringKey.SAFEBOX_REVOKED_PARTICIPANTS_PREFIX,
                user,
                true,
                false,
                false,
                false,
                8));
        Participant owner = Participants.findByEmail(safebox.getParticipants(), user);
        // The revoked label is shown only when the current user is found among the participants by
        // email, at least one participant is revoked, and that user is privileged.
        revokedParticipantsLabel.setHidden(owner == null || revokedParticipants.isEmpty() || !Participants.isPrivileged(owner));
        setRevokedParticipants(revokedParticipantsLabel);
        setCloseIn(createLabel(getSafeboxTitle(safebox)));
        // Counts every participant beyond the first 8, revoked ones included, using the same limit
        // passed to describeParticipants: 11 participants give 3 and the label "+3", while 8 or
        // fewer give 0 and hide both the label and the icon.
        int participantsOverflow = safebox.getParticipants().size() > 8 ? safebox.getParticipants().size() - 8 : 0;
        LabelViewModelCopy participantsOverflowLabel = createLabel("+" + participantsOverflow);
        participantsOverflowLabel.setHidden(participantsOverflow == 0);
        setParticipantsOverflowLabel(participantsOverflowLabel);
        ImageViewModelCopy participantsOverflowImage = createImage(Icon.SAFEBOX_PARTICIPANT_ICON);
        participantsOverflowImage.setHidden(participantsOverflow == 0);
        setParticipantsOverflowImage(participantsOverflowImage);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
