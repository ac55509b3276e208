/*
 * Fills the details section of a safebox screen from a Safebox model: a fixed set of text rows, a
 * bulleted list of security options, and activity rows for the owner and for each other
 * participant. The constructor injects its dependencies, builds a locale-aware date format and
 * puts the section into a loading state. Each later updateSafebox call replaces that state with
 * the model's data. Participant rows call back through ActivityItemListener; the presenter turns
 * the calling row into an index and forwards it to the ParticipantStatusListener given at
 * construction. onChanged passes a change on to each participant row so it can refresh itself.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.circumflex.Translator;
import com.dralanor.scratch.core.CollectionUtils;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.RetentionPeriodType;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.model.SafeboxMessage;
import com.mibenor.sendsecure.model.SafeboxParticipants;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.safebox.text.LocaleUtil;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivityDetailsPresenter extends DetailsSectionViewModel implements ActivityItemListener {

    /**
     * Filled by injection; the constructor reads its language to pick the locale for dateFormat.
     */
    DeviceInfo sessionManager;
    private final StaticDetailsSectionRowViewModel safeboxIdRow = new StaticDetailsSectionRowViewModel(StringResources.getString(StringKey.SAFEBOX_ID));
    private final StaticDetailsSectionRowViewModel createdAtRow = new StaticDetailsSectionRowViewModel(StringResources.getString(StringKey.SAFEBOX_CREATED));
    private final StaticDetailsSectionRowViewModel closeInRow = new StaticDetailsSectionRowViewModel(StringResources.getString(StringKey.SAFEBOX_CLOSE_IN));
    private final StaticDetailsSectionRowViewModel securityProfileRow = new StaticDetailsSectionRowViewModel(StringResources.getString(StringKey.SAFEBOX_SECURITY_PROFILE));
    private final LabelViewModelCopy ownerSectionHeader = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_OWNER));
    private final LabelViewModelCopy participantsSectionHeader = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_PARTICIPANTS));
    /**
     * Receives the participant index and popup model each time a participant row reports text
     * through setActivityText.
     */
    private final ParticipantStatusListener securityOptionsList;
    /**
     * Built once in the constructor from a translated pattern and the device locale, and used for
     * every date this presenter shows.
     */
    private final SimpleDateFormat dateFormat;

    /**
     * Filled by injection; supplies the translated date pattern read in the constructor.
     */
    Translator navigator;
    // The participant rows in display order; a row's index here is its position in the participants container.
    private List<ActivityViewModel> activities = new ArrayList<>();

    public ActivityDetailsPresenter(ParticipantStatusListener securityOptionsList) {
        // Injection must run first: the next lines read sessionManager and navigator, which stay
        // null until injection fills them.
        AppScope.init().inject(this);
        this.securityOptionsList = securityOptionsList;

        Locale locale = LocaleUtil.getLocale(sessionManager.getLanguage());
        dateFormat = new SimpleDateFormat(navigator.translate(StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_DETAILS_DATE_FORMAT), locale);

        // Runs after dateFormat exists and leaves the section in its loading state until
        // updateSafebox supplies data.
        initRows();
    }

    /**
     * Looks the participant up among the guests of the security options by turning the guest's id
     * into a string and comparing it with the participant's id, so guest id 42 matches participant
     * id "42". Returns the first match, or null when there are no guests or none match, and that
     * null is passed on to the participant's row as is.
     */
    private SafeboxParticipants.Participant findAccessByParticipant(Participant participant, SafeboxParticipants participants) {
        if (CollectionUtils.isNotEmpty(participants.getGuests())) {
            for (SafeboxParticipants.Participant safeboxParticipant : participants.getGuests()) {
                if (String.valueOf(safeboxParticipant.getId()).equals(participant.getId())) {
                    return safeboxParticipant;
                }
            }
        }

        return null;
    }

    /**
     * Rebuilds both row lists from scratch on each call. With no participants or no security
     * options both lists stay empty, which hides both headers and clears both containers. The
     * owner row takes the first participant with the OWNER role and the owner entry of the
     * security options. Each other participant gets a row with its guest entry from
     * findAccessByParticipant. Every row also gets the shared document map and this presenter as
     * its listener.
     */
    private void updateActivities(Safebox safebox, Map<String, SafeboxDocument> documentMap) {
        List<ActivityViewModel> participantList = new ArrayList<>();
        List<ActivityViewModel> ownerList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(safebox.getParticipants()) && safebox.getSecurityOptions() != null) {
            Participant ownerParticipant = findOwner(safebox.getParticipants());

            ownerList.add(new ParticipantItemViewModel(ownerParticipant, this, safebox.getSecurityOptions().getOwner(), documentMap));

            for (Participant participant : safebox.getParticipants()) {
                if (participant.getRole() != Participant.ParticipantRole.OWNER) {
                    participantList.add(new ParticipantItemViewModel(participant, this, findAccessByParticipant(participant, safebox.getSecurityOptions()), documentMap));
                }
            }
        }

        // Headers follow their lists, so a safebox with only an owner shows the owner header and
        // hides the participants header.
        participantsSectionHeader.setHidden(participantList.isEmpty());
        ownerSectionHeader.setHidden(ownerList.isEmpty());

        setOwnerActivity(ownerList);
        setParticipantsActivity(participantList);
        // Only participant rows are kept, so setActivityText indexes and onChanged refreshes just
        // these rows; the owner row is outside both.
        activities = participantList;
    }

    /**
     * Turns the options into bullet lines in a fixed order and replaces the displayed list with
     * them. A null argument changes nothing, so the previous list stays shown.
     */
    private void updateSecurityOptions(SafeboxSecurityOptions securityOptions) {
        if (securityOptions != null) {
            List<String> optionsList = new ArrayList<>();

            addSecurityOption(optionsList, StringResources.getString(Boolean.TRUE.equals(securityOptions.getReplyEnabled()) ?
                    StringKey.SAFEBOX_SECURITY_OPTION_REPLY_ENABLED :
                    StringKey.SAFEBOX_SECURITY_OPTION_REPLY_DISABLED));

            addSecurityOption(optionsList, StringResources.getString(securityOptions.getGroupReplies() ?
                    StringKey.SAFEBOX_SECURITY_OPTION_GROUP_REPLIES_ENABLED :
                    StringKey.SAFEBOX_SECURITY_OPTION_GROUP_REPLIES_DISABLED));

            addSecurityOption(optionsList, StringResources.getString(securityOptions.getParticipantAccessAfterClose() ?
                    StringKey.SAFEBOX_SECURITY_OPTION_ACCESS_AFTER_CLOSE :
                    StringKey.SAFEBOX_SECURITY_OPTION_NO_ACCESS_AFTER_CLOSE));

            // getMasqueradeOwner returns a boxed Boolean, so the null check keeps a missing value from
            // failing on unboxing; null counts as no alias.
            String aliasText = securityOptions.getMasqueradeOwner() != null && securityOptions.getMasqueradeOwner() ?
                    StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_ALIAS, securityOptions.getMasqueradeDisplayName()) :
                    StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_WITHOUT_ALIAS);

            addSecurityOption(optionsList, aliasText);

            addSecurityOption(optionsList, StringResources.getString(securityOptions.getAutoCloseAfterDownloads() ?
                    StringKey.SAFEBOX_SECURITY_OPTION_AUTO_CLOSE_AFTER_DOWNLOAD :
                    StringKey.SAFEBOX_SECURITY_OPTION_KEEP_OPEN_AFTER_DOWNLOAD));

            addSecurityOption(optionsList, StringResources.getString(securityOptions.getAllowManualClose() ?
                    StringKey.SAFEBOX_SECURITY_OPTION_MANUAL_CLOSE_ALLOWED :
                    StringKey.SAFEBOX_SECURITY_OPTION_MANUAL_CLOSE_DISALLOWED));

            // A null retention type adds no retention line. Discard at expiration adds a single
            // line, while the other two types add their line followed by the manual deletion line.
            RetentionPeriodType retentionPeriodType = securityOptions.getRetentionPeriodType();

            if (retentionPeriodType != null) {
                String retentionPeriodText;

                switch (retentionPeriodType) {
                    case DISCARD_AT_EXPIRATION:
                        addSecurityOption(optionsList, StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_RETAIN_PERIOD_DISCARD_ON_EXPIRATION));
                        break;
                    case DO_NOT_DISCARD:
                        retentionPeriodText = StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_RETAIN_PERIOD_DO_NOT_DISCARD);
                        addSecurityOption(optionsList, retentionPeriodText);

                        addManualDeletionOption(securityOptions, optionsList);
                        break;
                    case RETAIN_AT_EXPIRATION:
                        // The value is written once as a number and also passed to the unit's
                        // label, so with a value of 3 the text is "3 " followed by the unit text
                        // that getLabel returns for 3.
                        String retentionPeriodUnitAndValueText = securityOptions.getRetentionPeriodValue() + " " + securityOptions.getRetentionPeriodUnit().getLabel(securityOptions.getRetentionPeriodValue());
                        retentionPeriodText = StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_RETAIN_PERIOD_RETAIN_AT_EXPIRATION, retentionPeriodUnitAndValueText);
                        addSecurityOption(optionsList, retentionPeriodText);

                        addManualDeletionOption(securityOptions, optionsList);
                        break;
                }
            }

            addSecurityOption(optionsList, StringResources.getString(securityOptions.getTwoFactorRequired() ?
                    StringKey.SAFEBOX_SECURITY_OPTION_TWO_FACTOR_ENABLED :
                    StringKey.SAFEBOX_SECURITY_OPTION_TWO_FACTOR_DISABLED));


            // Builds one line listing the allowed delivery channels, where each allowed channel
            // appends its text and ", ". With email and voice allowed, the builder holds label,
            // space, email, ", ", voice, ", " before the last two characters are cut.
            StringBuilder deliveryText = new StringBuilder(StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_SECURITY_CODE_DELIVERY));
            deliveryText.append(" ");

            if (securityOptions.getAllowEmail()) {
                deliveryText.append(StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_SECURITY_CODE_DELIVERY_EMAIL));
                deliveryText.append(", ");
            }

            if (securityOptions.getAllowSms()) {
                deliveryText.append(StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_SECURITY_CODE_DELIVERY_SMS));
                deliveryText.append(", ");
            }

            if (securityOptions.getAllowVoice()) {
                deliveryText.append(StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_SECURITY_CODE_DELIVERY_VOICE_CALL));
                deliveryText.append(", ");
            }

            // Drop the trailing ", " separator
            addSecurityOption(optionsList, deliveryText.substring(0, deliveryText.length() - 2));

            addSecurityOption(optionsList, StringResources.getString(securityOptions.getEncryptAttachments() ?
                    StringKey.SAFEBOX_SECURITY_OPTION_ATTACHMENTS_ENCRYPTION_ENABLED :
                    StringKey.SAFEBOX_SECURITY_OPTION_ATTACHMENTS_ENCRYPTION_DISABLED));

            addSecurityOption(optionsList, StringResources.getString(securityOptions.getEncryptMessage() ?
                    StringKey.SAFEBOX_SECURITY_OPTION_MESSAGES_ENCRYPTION_ENABLED :
                    StringKey.SAFEBOX_SECURITY_OPTION_MESSAGES_ENCRYPTION_DISABLED));

            addSecurityOption(optionsList, StringResources.getString(securityOptions.getDoubleEncryption() ?
                    StringKey.SAFEBOX_SECURITY_OPTION_DOUBLE_ENCRYPTION_ENABLED :
                    StringKey.SAFEBOX_SECURITY_OPTION_DOUBLE_ENCRYPTION_DISABLED));

            // The consent line appears only when a consent group id is set; the id itself is not
            // shown.
            if (securityOptions.getConsentGroupId() != null) {
                addSecurityOption(optionsList, StringResources.getString(StringKey.SAFEBOX_SECURITY_OPTION_CONSENT_NEEDED));
            }

            // Replaces the whole displayed list in one call.
            setSecurityOptions(optionsList);
        }

    }

    /**
     * Shared by the two retention types that keep data, so both word the manual deletion line the
     * same way.
     */
    private void addManualDeletionOption(SafeboxSecurityOptions securityOptions, List<String> optionsList) {
        String text = StringResources.getString(securityOptions.getAllowManualDelete() ?
                StringKey.SAFEBOX_SECURITY_OPTION_MANUAL_DELETION_ALLOWED :
                StringKey.SAFEBOX_SECURITY_OPTION_MANUAL_DELETION_DISALLOWED);

        addSecurityOption(optionsList, text);
    }

    /**
     * Prefixes a bullet and a space, so a text T shows as "• T".
     */
    private void addSecurityOption(List<String> optionList, String optionMessage) {
        optionList.add("• " + optionMessage);
    }

    /**
     * Uses the last activity date, falls back to the modification date, and returns an empty
     * string when both are null, so the row then shows no text.
     */
    private String formatActivityDate(Safebox safebox) {
        if (safebox.getLastActivityDate() != null) {
            return dateFormat.format(safebox.getLastActivityDate());
        } else if (safebox.getModificationDate() != null) {
            return dateFormat.format(safebox.getModificationDate());
        }

        return "";
    }

    /**
     * Returns the first participant with the OWNER role, or null when there is none; that result
     * goes into the owner row as is.
     */
    private Participant findOwner(List<Participant> participants) {
        for (Participant participant : participants) {
            if (participant.getRole() == Participant.ParticipantRole.OWNER) {
                return participant;
            }
        }

        return null;
    }

    /**
     * Sets the state shown before any data arrives: headers hidden, loading indicator on, the four
     * rows bound with no text yet, and empty option and activity lists. The same row and header
     * objects are bound here once, and later updates only change their text or visibility.
     */
    private void initRows() {
        participantsSectionHeader.setHidden(true);
        ownerSectionHeader.setHidden(true);

        setLoadingIndicatorVisible(true);

        setTitle(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_ACTIVITY_DETAILS_SECTION_DETAILS_TITLE)));

        setOwnerTitle(ownerSectionHeader);
        setParticipantsTitle(participantsSectionHeader);

        setSafeboxIdRow(safeboxIdRow);
        setCreatedAtRow(createdAtRow);
        setCloseInRow(closeInRow);
        setSecurityProfileRow(securityProfileRow);
        setSecurityOptions(Collections.<String>emptyList());
        setParticipantsActivity(Collections.<ActivityViewModel>emptyList());
        setOwnerActivity(Collections.<ActivityViewModel>emptyList());
    }

    /**
     * Ignores null, which leaves the loading state or the last data in place. Otherwise it indexes
     * every document of every history message by id, so a document id that appears twice keeps the
     * later message's entry. It then turns the loading indicator off and fills the four rows, the
     * security options and the activity rows.
     */
    public void updateSafebox(Safebox safebox) {
        if (safebox != null) {
            Map<String, SafeboxDocument> documentMap = new HashMap<>();

            if (CollectionUtils.isNotEmpty(safebox.getHistory())) {
                for (SafeboxMessage message : safebox.getHistory()) {
                    if (CollectionUtils.isNotEmpty(message.getDocuments())) {
                        for (SafeboxDocument document : message.getDocuments()) {
                            documentMap.put(document.getId(), document);
                        }
                    }
                }
            }

            setLoadingIndicatorVisible(false);
            safeboxIdRow.setText(safebox.getGuid());
            createdAtRow.setText(dateFormat.format(safebox.getExpirationDate()));
            closeInRow.setText(formatActivityDate(safebox));
            securityProfileRow.setText(safebox.getMessage());

            updateSecurityOptions(safebox.getOwner());
            updateActivities(safebox, documentMap);
        }
    }

    @Override
    public void setActivityText(ActivityViewModel activityViewModel, String text) {
        ParticipantStatusLabelPopupViewModel securityOption = new ParticipantStatusLabelPopupViewModel(text);

        int participantIndex = activities.indexOf(activityViewModel);

        if (participantIndex != -1) {
            securityOptionsList.onParticipantStatusSelected(participantIndex, securityOption);
        }
    }

    @Override
    public void onChanged() {
        // Runs the base change handling first, then asks each participant row to refresh; the
        // owner row is not in activities and is not refreshed here.
        super.onChanged();

        for (ActivityViewModel activity : activities) {
            activity.refresh();
        }
    }
}
