/*
 * Builds the display state of one safebox row from a Safebox when constructed. The constructor
 * first stores the listener and model. It then has the injector fill in the device info,
 * translator and session. Last, populateSubject derives every label and image and pushes each one
 * through the inherited SafeboxViewModel setters, which emit change events. The values are
 * computed only once, so a later change to the Safebox is not reflected. notifyUpdate forwards
 * this item to the listener.
 */
package com.mibenor.sendsecure.safebox.list;

import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.UserAccess;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.safebox.text.LocaleUtil;
import com.mibenor.sendsecure.safebox.text.Participants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SafeboxItemViewModel extends SafeboxViewModel {

    /**
     * Package-private, like strings and userSession, so SafeboxItemViewModelMembersInjector can
     * assign it directly; its language picks the locale for the date formats.
     */
    DeviceInfo user;

    /**
     * Translates the two date-format pattern keys that formatLastActivity uses.
     */
    com.dralanor.circumflex.Translator strings;

    /**
     * When it has auth info, the user id from it is removed from the participant label.
     */
    AuthenticationManager userSession;

    private LabelViewModelCopy subjectText;

    private LabelViewModelCopy latestActivityText;

    private LabelViewModelCopy unreadCountText;

    private ImageViewModelCopy followedImageValue;

    private ImageViewModelCopy ownerImage;

    private ImageViewModelCopy safelinkImage;

    private ImageViewModelContract statusIconValue;

    private com.dralanor.scratch.core.observable.TaskQueue subscriptions = new com.dralanor.scratch.core.observable.TaskQueue();

    /**
     * Receives this item from notifyUpdate; when null, updates are not reported.
     */
    private SafeboxViewModelListener listener;
    private Safebox safebox;

    public SafeboxItemViewModel(SafeboxViewModelListener listener, Safebox safebox) {
        this.listener = listener;
        this.safebox = safebox;
        // Must come before populateSubject, which reads user, strings and userSession; those
        // fields stay null until the injector assigns them.
        AppScope.init().inject(this);
        populateSubject();
    }

    private void populateSubject() {
        // A null or blank subject falls back to the localized no-subject string.
        String safeboxSubject = com.dralanor.scratch.core.StringUtils.isBlank(safebox.getSubject()) ? StringResources.getString(StringKey.SAFEBOX_NO_SUBJECT) : safebox.getSubject();
        subjectText = ViewModelFactory.createLabel(safeboxSubject);
        // The number shown comes from getSecurityCodeLength: 3 gives "3", while 0 gives an empty
        // label that is also hidden below.
        String unreadCount = safebox.getSecurityCodeLength() > 0 ? String.valueOf(safebox.getSecurityCodeLength()) : "";
        unreadCountText = ViewModelFactory.createLabel(unreadCount);
        statusIconValue = ViewModelFactory.createImage(statusIconFor());
        latestActivityText = ViewModelFactory.createLabel(formatLastActivity());

        unreadCountText.setHidden(safebox.getSecurityCodeLength() == 0);

        followedImageValue = ViewModelFactory.createImage(Icon.SAFEBOX_UNFOLLOW);
        // The unfollow icon is visible only when replies are not enabled on the safebox.
        followedImageValue.setHidden(safebox.isReplyEnabled());

        populateSafelink();
        populateRole();

        // Each setter sends an event only when the new value differs from the stored one. All
        // fields start null, so each non-null value here produces an event; a null status sends
        // none.
        setSubject(subjectText);
        setLatestActivityDate(latestActivityText);
        setStatus(safebox.getStatus());
        setUnreadCount(unreadCountText);
        setStatusIcon(statusIconValue);
        setGuid(safebox.getGuid());
        setFollowedImage(followedImageValue);
        // Counts participants beyond the first. With 4 participants this gives 3; a null, empty or
        // one-entry list gives 0.
        int participantsOverflow = (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(safebox.getParticipants()) && safebox.getParticipants().size() > 1) ? safebox.getParticipants().size() - 1 : 0;
        setParticipants(ViewModelFactory.createFixedLabel(buildParticipantsText()));

        // With 0 the label still reads "+0", but it is hidden, and so is the overflow icon.
        LabelViewModelCopy participantsOverflowLabelValue = ViewModelFactory.createLabel("+" + participantsOverflow);
        participantsOverflowLabelValue.setHidden(participantsOverflow == 0);
        setParticipantsOverflowLabel(participantsOverflowLabelValue);

        ImageViewModelCopy participantsOverflowImageValue = ViewModelFactory.createImage(Icon.SAFEBOX_PARTICIPANT_ICON);
        participantsOverflowImageValue.setHidden(participantsOverflow == 0);
        setParticipantsOverflowImage(participantsOverflowImageValue);
    }

    /**
     * Chooses the role badge from the expiration policy's role. OWNER shows the owner icon and
     * PRIVILEGED shows the privileged icon. Any other role, or a missing policy or role, keeps the
     * owner icon but hides it, so roleImage is never null.
     */
    private void populateRole() {
        boolean hidden = false;
        if (safebox.getExpirationPolicy() != null && safebox.getExpirationPolicy().getRole() != null && safebox.getExpirationPolicy().getRole() == UserAccess.Role.OWNER) {
            ownerImage = ViewModelFactory.createImage(Icon.SAFEBOX_OWNER);
        } else if (safebox.getExpirationPolicy() != null && safebox.getExpirationPolicy().getRole() != null && safebox.getExpirationPolicy().getRole() == UserAccess.Role.PRIVILEGED) {
            ownerImage = ViewModelFactory.createImage(Icon.SAFEBOX_PRIVELEGED);
        } else {
            ownerImage = ViewModelFactory.createImage(Icon.SAFEBOX_OWNER);
            hidden = true;
        }

        ownerImage.setHidden(hidden);
        setRoleImage(ownerImage);
    }

    /**
     * The safelink badge is hidden when the safebox has no user email.
     */
    private void populateSafelink() {
        safelinkImage = ViewModelFactory.createImage(Icon.SAFEBOX_SAFELINK);
        safelinkImage.setHidden(safebox.getUserEmail() == null);
        setCloudImage(safelinkImage);

    }

    /**
     * Returns an empty string when the participant list is null or empty.
     */
    private String buildParticipantsText() {
        String participantsLabel = "";
        if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(safebox.getParticipants())) {
            // Null when there is no auth info, and then no participant is removed by id.
            String email = userSession.getAuthInfo() != null ? userSession.getAuthInfo().getUserId() : null;
            List<FavoriteParticipant> participants = Participants.wrapParticipants(safebox.getParticipants());
            // Removes every entry that Participants.filterVisible returns for this list, before
            // the signed-in user is removed.
            participants.removeAll(Participants.filterVisible(participants));
            if (email != null) {
                Participants.removeMatching(participants, email);
            }

            // Sorting comes before describeParticipants, which builds the label from the list in
            // its sorted order.
            Participants.sortOwnerFirst(participants, false);

            participantsLabel = Participants.describeParticipants(participants, null, email, true, true, false, false, 1);
        }
        return participantsLabel;
    }

    /**
     * Formats the safebox's autoclose date; a null date gives an empty label.
     */
    private String formatLastActivity() {
        String lastActivity;
        // Both formatters are rebuilt on each call from translated patterns in the user's locale.
        Locale locale = LocaleUtil.getLocale(user.getLanguage());
        SimpleDateFormat todayDateFormat = new SimpleDateFormat(strings.translate(StringKey.SAFEBOX_LAST_ACTIVITY_TODAY_DATE_FORMAT), locale);
        SimpleDateFormat dateFormat = new SimpleDateFormat(strings.translate(StringKey.SAFEBOX_LAST_ACTIVITY_DATE_FORMAT), locale);

        if (safebox.getAutocloseDate() != null) {
            // A date on the current day uses the today pattern; any other day uses the general
            // pattern.
            if (com.dralanor.scratch.core.DateUtils.isSameDay(new Date(), safebox.getAutocloseDate())) {
                lastActivity = todayDateFormat.format(safebox.getAutocloseDate());
            } else {
                lastActivity = dateFormat.format(safebox.getAutocloseDate());
            }
        } else {
            lastActivity = "";
        }
        return lastActivity;
    }

    /**
     * UNREAD and IN_PROGRESS share the in-progress icon. A null status, or any value not listed,
     * returns null, which populateSubject still passes to createImage.
     */
    private Icon statusIconFor() {
        Icon statusIcon = null;
        if (safebox.getStatus() != null) {
            switch (safebox.getStatus()) {
                case CLOSED:
                    statusIcon = Icon.SAFEBOX_STATUS_CLOSED_ICON;
                    break;
                case UNREAD:
                    statusIcon = Icon.SAFEBOX_STATUS_IN_PROGRESS_ICON;
                    break;
                case IN_PROGRESS:
                    statusIcon = Icon.SAFEBOX_STATUS_IN_PROGRESS_ICON;
                    break;
                case CONTENT_DELETED:
                    statusIcon = Icon.SAFEBOX_STATUS_CONTENT_DELETED_ICON;
                    break;
                default:
                    break;
            }
        }
        return statusIcon;
    }

    /**
     * Replaces the base no-op by reporting this item to the listener, when one is set.
     */
    @Override
    public void notifyUpdate() {
        if (listener != null) {
            listener.onSafeboxChanged(this);
        }
    }
}
