/*
 * Drives the more-options form for a safebox that is being created. Each switch, picker and
 * duration field starts from the value already stored in the pending NewSafeboxInfo. When no value
 * is stored, it falls back to the SecurityProfile default, and the profile's modifiable flag
 * decides whether the field is enabled. The constructor fills every field before it subscribes to
 * them. Changing the auto-close mode, the content retention or the download toggle rebuilds the
 * visible row list through updateRows. Pressing back builds a new NewSafeboxInfo from the enabled,
 * visible fields and passes it to the listener, and onChanged cancels the shared subscription
 * queue.
 */
package com.mibenor.sendsecure.moreoptions.viewmodel;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.Duration;
import com.mibenor.sendsecure.model.TimeUnit2;
import com.mibenor.sendsecure.model.Duration2;
import com.mibenor.sendsecure.model.NewSafebox;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.model.RetentionPeriodType;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ExtendDurationViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.FormattedDatePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.b.k.viewmodel.SelectablePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ToggleSwitchViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * More-options screen of a new safebox: fills the fields from the security profile and the
 * settings already chosen, and hands the updated settings to the listener when going back.
 */
public class SafeboxOptionsPresenter extends MoreOptionsViewModel {
    /**
     * Collects every subscription made in bindListeners. The ParentedHandler instances register
     * themselves through their constructor, and the download toggle subscription is enqueued by
     * hand. onChanged cancels them all together.
     */
    private TaskQueue disposables = new TaskQueue();
    private final ObservableButtonViewModel backIcon = ViewModelFactory.createButton(Icon.BACK_BAR_BUTTON_ICON);

    private final ToggleSwitchViewModel canReply = ViewModelFactory.createToggle(
            StringResources.getString(StringKey.MORE_OPTIONS_CAN_REPLY), false);
    private final ToggleSwitchViewModel canSeeEachOther = ViewModelFactory.createToggle(
            StringResources.getString(StringKey.MORE_OPTIONS_CAN_SEE_EACH_OTHER), false);
    private final ToggleSwitchViewModel keepAccessAfterClose = ViewModelFactory.createToggle(
            StringResources.getString(StringKey.MORE_OPTIONS_ACCESS_AFTER_CLOSE), false);

    /**
     * Each choice value is an AutoCloseMode name, and updateRows and getPendingEvent parse the
     * selected value back with valueOf. A choice whose value is not an enum name would throw
     * there.
     */
    private final SelectablePickerViewModel autoClose = ViewModelFactory.createSelectionList(autoCloseModes(),
            StringResources.getString(StringKey.MORE_OPTIONS_AUTO_CLOSE));
    /**
     * Starts at 1 month. populateFields replaces this only when the stored settings or a positive
     * profile default supply a duration.
     */
    private final ExtendDurationViewModel autoCloseAfter = ViewModelFactory.createAlertItem(
            StringResources.getString(StringKey.MORE_OPTIONS_AUTO_CLOSE_AFTER_TITLE), null, 1, TimeUnit2.MONTHS);
    /**
     * The initial date is tomorrow at the top of the current hour. populateFields overrides it
     * only when a stored expiration date object exists.
     */
    private final FormattedDatePickerViewModel autoCloseOn = ViewModelFactory.createDateField(
            StringResources.getString(StringKey.MORE_OPTIONS_AUTO_CLOSE_ON_TITLE), defaultAutoCloseDate());

    private final ToggleSwitchViewModel autoCloseAfterDownload = ViewModelFactory.createToggle(
            StringResources.getString(StringKey.MORE_OPTIONS_AUTO_CLOSE_AFTER_DOWNLOAD), false);
    /**
     * Unlike the other duration fields, this one is limited to the units returned by
     * autoCloseDelayUnits.
     */
    private final ExtendDurationViewModel autoCloseAfterDownloadDelay = ViewModelFactory.createAlertItem(
            StringResources.getString(StringKey.MORE_OPTIONS_AUTO_CLOSE_AFTER_DOWNLOAD_DELAY), null, 1, TimeUnit2.MONTHS,
            autoCloseDelayUnits());

    private final SelectablePickerViewModel contentRetention = ViewModelFactory.createSelectionList(
            contentRetentionModes(), StringResources.getString(StringKey.MORE_OPTIONS_CONTENT_RETENTION));
    /**
     * Starts at 1 hour. It is shown only while the retention picker is on RETAIN_AT_EXPIRATION.
     */
    private final ExtendDurationViewModel retentionDuration = ViewModelFactory.createAlertItem(
            StringResources.getString(StringKey.MORE_OPTIONS_RETENTION_DURATION), null, 1, TimeUnit2.HOURS);

    /**
     * A picker with an empty initial selection list. getPendingEvent reads it through
     * getSelectedItems, so several methods can be selected at once.
     */
    private final SelectablePickerViewModel deliveryMethods = ViewModelFactory.createSelectionList(
            deliveryMethodModes(), new ArrayList<PickerItem>(),
            StringResources.getString(StringKey.MORE_OPTIONS_DELIVERY_METHODS));

    private final ToggleSwitchViewModel encryptAttachments = ViewModelFactory.createToggle(
            StringResources.getString(StringKey.MORE_OPTIONS_ATTACHMENT_ENCRYPTION), false);
    private final ToggleSwitchViewModel encryptMessages = ViewModelFactory.createToggle(
            StringResources.getString(StringKey.MORE_OPTIONS_MESSAGE_ENCRYPTION), false);
    private final ToggleSwitchViewModel doubleEncryption = ViewModelFactory.createToggle(
            StringResources.getString(StringKey.MORE_OPTIONS_DOUBLE_ENCRYPTION), false);

    /**
     * Each profile setting pairs a default value with a modifiable flag. The flag drives the
     * enabled state of the matching field.
     */
    private final SecurityProfile defaults;
    /**
     * Values already chosen for this safebox; a null field means nothing was chosen yet. It is
     * only read here, and getPendingEvent builds a new object instead of changing it.
     */
    private final NewSafeboxInfo settings;

    private Listener view;

    public SafeboxOptionsPresenter(SecurityProfile defaults, NewSafeboxInfo settings, Listener view) {
        this.defaults = defaults;
        this.settings = settings;
        this.view = view;

        populateFields();
        bindListeners();
    }

    private void bindListeners() {
        // Switching between the AFTER and ON modes must swap the AUTOCLOSE_AFTER and AUTOCLOSE_ON
        // rows, so the handler rebuilds the row list.
        autoClose.selectionEvents.subscribeWithScheduler(new ParentedHandler<PickerItem, SafeboxOptionsPresenter>(disposables, this) {
            @Override
            protected void deliverTo(PickerItem event, SafeboxOptionsPresenter parent) {
                parent.updateRows();
            }
        }, SessionProvider.getSession());

        // The delay field's enabled state is refreshed before the rows are rebuilt, so the delay
        // row follows the new toggle value.
        disposables.enqueue(autoCloseAfterDownload.isOnProperty.observeOn(SessionProvider.getSession()).subscribe(new Observable.SafeConsumer<Boolean, SafeboxOptionsPresenter>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, Boolean event, SafeboxOptionsPresenter parent) {
                parent.updateDownloadDelay();
                parent.updateRows();
            }
        }));

        // The retention duration row exists only for RETAIN_AT_EXPIRATION, so each new selection
        // rebuilds the rows.
        contentRetention.selectionEvents.subscribeWithScheduler(new ParentedHandler<PickerItem, SafeboxOptionsPresenter>(disposables, this) {
            @Override
            protected void deliverTo(PickerItem event, SafeboxOptionsPresenter parent) {
                parent.updateRows();
            }
        }, SessionProvider.getSession());

        // Back builds the result from the current field states at the moment of the press. Nothing
        // is written to the listener before then.
        backIcon.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, SafeboxOptionsPresenter>(disposables, this) {
            @Override
            protected void deliverTo(Boolean event, SafeboxOptionsPresenter parent) {
                parent.view.onEvent(parent.getPendingEvent());
            }
        }, SessionProvider.getSession());
    }

    /**
     * Example: called at 14:37:25 on one day, this adds a day and then subtracts 37 minutes,
     * giving 14:00:25 on the next day. Seconds and milliseconds are kept.
     */
    private static Date defaultAutoCloseDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 1);
        // Subtracting the current minute count always lands inside the same hour, so the hour and
        // the day are never rolled back.
        calendar.add(Calendar.MINUTE, -calendar.get(Calendar.MINUTE));
        return calendar.getTime();
    }

    private static List<PickerItem> autoCloseModes() {
        List<PickerItem> list = new ArrayList<>();
        list.add(ViewModelFactory.createChoice(StringResources.getString(
                StringKey.MORE_OPTIONS_AUTO_CLOSE_AFTER_MODE), AutoCloseMode.AFTER.name()));
        list.add(ViewModelFactory.createChoice(StringResources.getString(
                StringKey.MORE_OPTIONS_AUTO_CLOSE_ON_MODE), AutoCloseMode.ON.name()));
        return list;
    }

    private static List<PickerItem> contentRetentionModes() {
        List<PickerItem> list = new ArrayList<>();
        list.add(ViewModelFactory.createChoice(StringResources.getString(
                StringKey.MORE_OPTIONS_CONTENT_RETENTION_DELETE), RetentionPeriodType.DISCARD_AT_EXPIRATION.name()));
        list.add(ViewModelFactory.createChoice(StringResources.getString(
                StringKey.MORE_OPTIONS_CONTENT_RETENTION_RETAIN_FOR), RetentionPeriodType.RETAIN_AT_EXPIRATION.name()));
        list.add(ViewModelFactory.createChoice(StringResources.getString(
                StringKey.MORE_OPTIONS_CONTENT_RETENTION_RETAIN_INDEFINETLY), RetentionPeriodType.DO_NOT_DISCARD.name()));
        return list;
    }

    private static List<PickerItem> deliveryMethodModes() {
        List<PickerItem> list = new ArrayList<>();
        list.add(ViewModelFactory.createChoice(StringResources.getString(
                StringKey.MORE_OPTIONS_DELIVERY_METHODS_EMAIL), SafeboxOptionsPresenter.DeliveryMethod.EMAIL.name()));
        list.add(ViewModelFactory.createChoice(StringResources.getString(
                StringKey.MORE_OPTIONS_DELIVERY_METHODS_SMS), SafeboxOptionsPresenter.DeliveryMethod.SMS.name()));
        list.add(ViewModelFactory.createChoice(StringResources.getString(
                StringKey.MORE_OPTIONS_DELIVERY_METHODS_VOICECALL), SafeboxOptionsPresenter.DeliveryMethod.VOICEMAIL.name()));
        return list;
    }

    /**
     * The list order is the order the units are offered in the delay field.
     */
    private static List<TimeUnit2> autoCloseDelayUnits() {
        List<TimeUnit2> list = new ArrayList<>();
        list.add(TimeUnit2.MINUTES);
        list.add(TimeUnit2.HOURS);
        list.add(TimeUnit2.DAYS);
        list.add(TimeUnit2.WEEKS);
        list.add(TimeUnit2.MONTHS);
        return list;
    }

    /**
     * A stored value wins, and null falls back to the profile default, while the enabled state
     * always comes from the profile. Example: stored false with a profile default of true that is
     * not modifiable gives a switch that is off and disabled.
     */
    private void applyBooleanSetting(ToggleSwitchViewModel viewModel, SecurityProfile.BooleanSetting setting, Boolean value) {
        viewModel.setIsOn(value != null ? value : setting.getValue());
        viewModel.setEnabled(setting.getModifiable());
    }

    private void populateFields() {
        setTitleLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.CREATE_SAFEBOX_MORE_OPTIONS)));
        setBackButton(backIcon);

        applyBooleanSetting(canReply, defaults.getReplyEnabled(), settings.getReplyEnabled());
        setParticipantsCanReplySwitch(canReply);

        applyBooleanSetting(keepAccessAfterClose, defaults.getParticipantAccessAfterClose(), settings.getParticipantAccessAfterClose());
        setParticipantsKeepAccessAfterCloseSwitch(keepAccessAfterClose);

        applyBooleanSetting(canSeeEachOther, defaults.getGroupReplies(), settings.getGroupReplies());
        setParticipantsCanSeeEachOtherSwitch(canSeeEachOther);

        // All three expiration fields share the modifiable flag of the profile's expiration value.
        autoClose.setEnabled(defaults.getExpirationValue().getModifiable());
        // ON is chosen only when an expiration date string is stored. With no stored expiration at
        // all, the mode is AFTER.
        autoClose.selectByValue((settings.getExpirationDate() != null ? AutoCloseMode.ON : AutoCloseMode.AFTER).name());
        setAutoCloseModePicker(autoClose);

        autoCloseAfter.setEnabled(defaults.getExpirationValue().getModifiable());
        // A stored duration needs both a unit and a value. Otherwise the profile default is used
        // only when its value is above zero, and otherwise the 1 month initial duration stays.
        if (settings.getExpirationUnit() != null && settings.getExpirationValue() != null) {
            autoCloseAfter.setDuration(Duration2.builder().withUnit(settings.getExpirationUnit()).withValue(settings.getExpirationValue()).build());
        } else if (defaults.getExpirationValue() != null && defaults.getExpirationUnit().getValue() != null && defaults.getExpirationValue().getValue() > 0) {
            autoCloseAfter.setDuration(Duration2.builder().withUnit(defaults.getExpirationUnit().getValue()).withValue(defaults.getExpirationValue().getValue()).build());
        }
        setAutoCloseAfterPicker(autoCloseAfter);

        autoCloseOn.setEnabled(defaults.getExpirationValue().getModifiable());
        // The date field reads the stored Date object, while the mode choice above tests the
        // stored date string.
        if (settings.getExpirationDateObject() != null) {
            autoCloseOn.setDate(settings.getExpirationDateObject());
        }
        setAutoCloseOnPicker(autoCloseOn);

        applyBooleanSetting(autoCloseAfterDownload, defaults.getAutoCloseAfterDownloads(), settings.getAutoCloseAfterDownloads());
        setAutoCloseOnContentRetrieval(autoCloseAfterDownload);

        if (settings.getAutoCloseDelayValue() != null && settings.getAutoCloseDelayUnit() != null) {
            autoCloseAfterDownloadDelay.setDuration(Duration2.builder().withValue(settings.getAutoCloseDelayValue()).withUnit(settings.getAutoCloseDelayUnit()).build());
        } else if (defaults.getAutoCloseAfterDownloadsDelayValue() != null && defaults.getAutoCloseAfterDownloadsDelayUnit().getValue() != null && defaults.getAutoCloseAfterDownloadsDelayValue().getValue() > 0) {
            autoCloseAfterDownloadDelay.setDuration(Duration2.builder().withValue(defaults.getAutoCloseAfterDownloadsDelayValue().getValue()).withUnit(defaults.getAutoCloseAfterDownloadsDelayUnit().getValue()).build());
        }
        // Runs after the download toggle has been set, so the delay field starts enabled only when
        // the toggle is on and the profile allows changes.
        updateDownloadDelay();
        setAutoCloseOnContentRetrievalDelayPicker(autoCloseAfterDownloadDelay);

        contentRetention.setEnabled(defaults.getRetentionPeriodType().getModifiable());
        // Uses the stored retention type if there is one, else the profile's default type. Its
        // name must match one of the contentRetentionModes values.
        contentRetention.selectByValue((settings.getRetentionPeriodType() != null ?
                settings.getRetentionPeriodType() : defaults.getRetentionPeriodType().getValue()).name());
        setContentRetentionPicker(contentRetention);

        // Unlike the other duration fields, this one checks that the profile retention value
        // exists before reading its modifiable flag.
        retentionDuration.setEnabled(defaults.getRetentionPeriodValue() != null && defaults.getRetentionPeriodValue().getModifiable());
        if (settings.getRetentionPeriodUnit() != null && settings.getRetentionPeriodValue() != null) {
            retentionDuration.setDuration(Duration2.builder().withUnit(settings.getRetentionPeriodUnit()).withValue(settings.getRetentionPeriodValue()).build());
        } else if (defaults.getRetentionPeriodValue() != null && defaults.getRetentionPeriodUnit() != null && defaults.getRetentionPeriodUnit().getValue() != null && defaults.getRetentionPeriodValue().getValue() > 0) {
            retentionDuration.setDuration(Duration2.builder().withValue(defaults.getRetentionPeriodValue().getValue()).withUnit(defaults.getRetentionPeriodUnit().getValue()).build());
        }
        setContentRetentionDurationPicker(retentionDuration);

        // When at least one allow flag is stored for this safebox, only the stored methods are
        // selected. Otherwise the profile's allowed delivery methods are selected.
        if (settings.getAllowEmail() != null || settings.getAllowSms() != null || settings.getAllowVoice() != null) {
            // Only an explicit TRUE selects a method; false and null both leave it unselected.
            // Example: stored email false, SMS null and voice true selects only VOICEMAIL, and the
            // profile defaults are not consulted.
            if (Boolean.TRUE.equals(settings.getAllowEmail())) {
                deliveryMethods.selectByValue(DeliveryMethod.EMAIL.name());
            }

            if (Boolean.TRUE.equals(settings.getAllowSms())) {
                deliveryMethods.selectByValue(DeliveryMethod.SMS.name());
            }

            if (Boolean.TRUE.equals(settings.getAllowVoice())) {
                deliveryMethods.selectByValue(DeliveryMethod.VOICEMAIL.name());
            }
            // The enabled state of the whole picker follows the email setting's modifiable flag,
            // in both branches.
            deliveryMethods.setEnabled(defaults.getAllowEmail().getModifiable());
        } else {
            restoreDeliveryMethods();
        }
        setDeliveryMethodsPicker(deliveryMethods);

        // Attachment encryption takes the value stored for this safebox, else the profile default.
        applyBooleanSetting(encryptAttachments, defaults.getEncryptAttachments(), settings.getEncryptAttachments());
        setEncryptAttachmentsSwitch(encryptAttachments);

        applyBooleanSetting(encryptMessages, defaults.getEncryptMessage(), settings.getEncryptMessage());
        setEncryptMessagesSwitch(encryptMessages);

        applyBooleanSetting(doubleEncryption, defaults.getDoubleEncryption(), settings.getDoubleEncryption());
        setDoubleEncryptionSwitch(doubleEncryption);

        updateRows();
    }

    /**
     * Selects every method that the profile allows by default. Each getValue result is unboxed for
     * the if test.
     */
    private void restoreDeliveryMethods() {
        if (defaults.getAllowEmail().getValue()) {
            deliveryMethods.selectByValue(DeliveryMethod.EMAIL.name());
        }

        if (defaults.getAllowSms().getValue()) {
            deliveryMethods.selectByValue(DeliveryMethod.SMS.name());
        }

        if (defaults.getAllowVoice().getValue()) {
            deliveryMethods.selectByValue(DeliveryMethod.VOICEMAIL.name());
        }

        deliveryMethods.setEnabled(defaults.getAllowEmail().getModifiable());
    }

    /**
     * Rebuilds the full ordered row list from scratch each time. SPACING rows separate the
     * participant, expiration, download, retention, delivery and encryption groups.
     */
    private void updateRows() {
        List<MoreOptionsField> rows = new ArrayList<>();
        rows.add(MoreOptionsField.PARTICIPANTS_CAN_REPLY);
        rows.add(MoreOptionsField.PARTICIPANTS_CAN_SEE_EACH_OTHER);
        rows.add(MoreOptionsField.PARTICIPANTS_KEEP_ACCESS_AFTER_CLOSE);

        rows.add(MoreOptionsField.SPACING);

        // The mode picker row is hidden when expiration is not modifiable. One of the AFTER or ON
        // rows is still added below, chosen by the selected mode.
        if (defaults.getExpirationValue().getModifiable()) {
            rows.add(MoreOptionsField.AUTOCLOSE_MODE);
        }

        switch (AutoCloseMode.valueOf(autoClose.getSelectedItem().getValue())) {
            case AFTER:
                rows.add(MoreOptionsField.AUTOCLOSE_AFTER);
                break;

            case ON:
                rows.add(MoreOptionsField.AUTOCLOSE_ON);
                break;
        }

        rows.add(MoreOptionsField.SPACING);
        rows.add(MoreOptionsField.AUTOCLOSE_AFTER_RETRIEVAL);
        rows.add(MoreOptionsField.AUTOCLOSE_AFTER_RETRIEVAL_DELAY);

        rows.add(MoreOptionsField.SPACING);
        rows.add(MoreOptionsField.CONTENT_RETENTION);
        // Example: selecting DO_NOT_DISCARD or DISCARD_AT_EXPIRATION leaves out the duration row,
        // so getPendingEvent also skips the retention period.
        if (RetentionPeriodType.valueOf(contentRetention.getSelectedItem().getValue()) == RetentionPeriodType.RETAIN_AT_EXPIRATION) {
            rows.add(MoreOptionsField.CONTENT_RETENTION_DURATION);
        }

        rows.add(MoreOptionsField.SPACING);
        rows.add(MoreOptionsField.DELIVERY_METHODS);

        rows.add(MoreOptionsField.SPACING);
        rows.add(MoreOptionsField.ENCRYPT_ATTACHMENTS);
        rows.add(MoreOptionsField.ENCRYPT_MESSAGES);
        rows.add(MoreOptionsField.DOUBLE_ENCRYPTION);
        // getPendingEvent reads this list back, so a row left out here is also left out of the
        // result.
        setVisibleFields(rows);
    }

    /**
     * The delay field is enabled only when the profile lets the delay change and the download
     * toggle is currently on.
     */
    private void updateDownloadDelay() {
        autoCloseAfterDownloadDelay.setEnabled(defaults.getAutoCloseAfterDownloadsDelayValue().getModifiable() && autoCloseAfterDownload.isOn());
    }

    @Override
    public NewSafeboxInfo getPendingEvent() {
        // Most fields reach the result only when they are both enabled and among the visible rows.
        // Any other field stays unset in the builder and is not written as false.
        List<MoreOptionsField> visibleFields = getVisibleFields();
        NewSafebox.NewSafeboxBuilder newSafebox = NewSafebox.builder();

        if (canReply.isEnabled() && visibleFields.contains(MoreOptionsField.PARTICIPANTS_CAN_REPLY)) {
            newSafebox.setReplyEnabled(canReply.isOn());
        }

        if (canSeeEachOther.isEnabled() && visibleFields.contains(MoreOptionsField.PARTICIPANTS_CAN_SEE_EACH_OTHER)) {
            newSafebox.setGroupReplies(canSeeEachOther.isOn());
        }

        if (keepAccessAfterClose.isEnabled() && visibleFields.contains(MoreOptionsField.PARTICIPANTS_KEEP_ACCESS_AFTER_CLOSE)) {
            newSafebox.setParticipantAccessAfterClose(keepAccessAfterClose.isOn());
        }

        // updateRows adds only one of AUTOCLOSE_AFTER and AUTOCLOSE_ON, so at most one form of
        // expiration is written.
        if (autoCloseAfter.isEnabled() && visibleFields.contains(MoreOptionsField.AUTOCLOSE_AFTER)) {
            Duration expiration = autoCloseAfter.getDuration();
            newSafebox.setExpirationUnit(expiration.getUnit());
            newSafebox.setExpirationValue(expiration.getAmount());
        } else if (autoCloseOn.isEnabled() && visibleFields.contains(MoreOptionsField.AUTOCLOSE_ON)) {
            // All three formatters use the default time zone. Example: a date at 14:00 in a zone
            // two hours ahead of UTC gives the time 14:00 and the zone +0200.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
            SimpleDateFormat timeZoneFormatter = new SimpleDateFormat("Z");

            Date date = autoCloseOn.getDate();
            newSafebox.setExpirationDate(dateFormatter.format(date));
            newSafebox.setExpirationTime(timeFormatter.format(date));
            newSafebox.setExpirationTimeZone(timeZoneFormatter.format(date));
            newSafebox.setExpirationDateObject(date);
        }

        // The download flag is always written, whatever the toggle's enabled state or visibility.
        // The delay is added whenever the toggle is on, even if the delay field itself is
        // disabled.
        newSafebox.setAutoCloseAfterDownloads(autoCloseAfterDownload.isOn());
        if (autoCloseAfterDownload.isOn()) {
            Duration retention = autoCloseAfterDownloadDelay.getDuration();
            newSafebox.setAutoCloseDelayValue(retention.getAmount());
            newSafebox.setAutoCloseDelayUnit(retention.getUnit());
        }

        if (contentRetention.isEnabled() && visibleFields.contains(MoreOptionsField.CONTENT_RETENTION)) {
            newSafebox.setRetentionPeriodType(RetentionPeriodType.valueOf(contentRetention.getSelectedItem().getValue()));
        }

        if (retentionDuration.isEnabled() && visibleFields.contains(MoreOptionsField.CONTENT_RETENTION_DURATION)) {
            Duration retention = retentionDuration.getDuration();
            newSafebox.setRetentionPeriodUnit(retention.getUnit());
            newSafebox.setRetentionPeriodValue(retention.getAmount());
        }

        // Only the selected methods are set to true. A method that is not selected is left unset
        // rather than set to false.
        if (deliveryMethods.isEnabled() && visibleFields.contains(MoreOptionsField.DELIVERY_METHODS)) {
            for (PickerItem item : deliveryMethods.getSelectedItems()) {
                switch (DeliveryMethod.valueOf(item.getValue())) {
                    case EMAIL:
                        newSafebox.setAllowEmail(true);
                        break;

                    case SMS:
                        newSafebox.setAllowSms(true);
                        break;

                    case VOICEMAIL:
                        newSafebox.setAllowVoice(true);
                        break;
                }
            }
        }

        // Messages are written before attachments here, the reverse of the row order; the order
        // does not matter because each setter is independent.
        if (encryptMessages.isEnabled() && visibleFields.contains(MoreOptionsField.ENCRYPT_MESSAGES)) {
            newSafebox.setEncryptMessage(encryptMessages.isOn());
        }

        if (encryptAttachments.isEnabled() && visibleFields.contains(MoreOptionsField.ENCRYPT_ATTACHMENTS)) {
            newSafebox.setEncryptAttachments(encryptAttachments.isOn());
        }

        if (doubleEncryption.isEnabled() && visibleFields.contains(MoreOptionsField.DOUBLE_ENCRYPTION)) {
            newSafebox.setDoubleEncryption(doubleEncryption.isOn());
        }

        return newSafebox.build();
    }

    @Override
    public void onChanged() {
        // Runs the base class handling first, then releases this presenter's subscriptions and the
        // duration fields it created.
        super.onChanged();

        // Cancelling the queue stops every handler registered in bindListeners, including the back
        // button handler.
        disposables.cancel();
        autoCloseAfter.dispose();
        autoCloseAfterDownloadDelay.dispose();
        autoCloseAfterDownloadDelay.dispose();
        retentionDuration.dispose();
    }

    /**
     * The enum names double as picker values and are parsed back with valueOf, so renaming a
     * constant changes which stored values match.
     */
    public enum DeliveryMethod {
        EMAIL,
        SMS,
        VOICEMAIL,
    }

    /**
     * Its names are the auto-close picker values. The chosen mode decides which expiration row is
     * shown and which expiration fields getPendingEvent writes.
     */
    public enum AutoCloseMode {
        AFTER,
        ON
    }
}
