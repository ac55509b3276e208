/*
 * Declares the typed keys for each value the more-options screen exposes and registers them, in
 * one fixed list, with the attribute base class bound to a MoreOptionsViewModel. Each key carries
 * a property name given twice, a setter-style name and the class of its value. The constructor
 * adds nothing of its own: it hands the owner, its enabled and visible flags and the full key list
 * to AbstractAttributes.
 */
package com.mibenor.sendsecure.moreoptions.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DatePickerState;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SettingsViewModel extends AbstractAttributes<MoreOptionsViewModel> {
    /**
     * The key's generic type and its class literal are kept the same, BaseViewModel here, and the
     * setter-style name is set plus the capitalised property name, as with every key in this file.
     */
    public static final ServiceKey<BaseViewModel> backButton = new ServiceKey<>(
            "backButton",
            "backButton",
            "setBackButton",
            BaseViewModel.class);
    public static final ServiceKey<LabelState> titleLabel = new ServiceKey<>(
            "titleLabel",
            "titleLabel",
            "setTitleLabel",
            LabelState.class);
    /**
     * Java has no class literal for List<MoreOptionsField>, so the raw List.class is passed; the
     * element type exists only in the declared generic type, not in the class object the key
     * receives.
     */
    public static final ServiceKey<List<MoreOptionsField>> visibleFields = new ServiceKey<>(
            "visibleFields",
            "visibleFields",
            "setVisibleFields",
            List.class);
    public static final ServiceKey<SwitchViewModelBase> participantsCanReplySwitch = new ServiceKey<>(
            "participantsCanReplySwitch",
            "participantsCanReplySwitch",
            "setParticipantsCanReplySwitch",
            SwitchViewModelBase.class);
    public static final ServiceKey<SwitchViewModelBase> participantsCanSeeEachOtherSwitch = new ServiceKey<>(
            "participantsCanSeeEachOtherSwitch",
            "participantsCanSeeEachOtherSwitch",
            "setParticipantsCanSeeEachOtherSwitch",
            SwitchViewModelBase.class);
    public static final ServiceKey<SwitchViewModelBase> participantsKeepAccessAfterCloseSwitch = new ServiceKey<>(
            "participantsKeepAccessAfterCloseSwitch",
            "participantsKeepAccessAfterCloseSwitch",
            "setParticipantsKeepAccessAfterCloseSwitch",
            SwitchViewModelBase.class);
    /**
     * Auto-close uses a mode picker followed by a duration picker, a date picker, and a retrieval
     * switch with its own delay picker.
     */
    public static final ServiceKey<BasePickerViewModel> autoCloseModePicker = new ServiceKey<>(
            "autoCloseModePicker",
            "autoCloseModePicker",
            "setAutoCloseModePicker",
            BasePickerViewModel.class);
    public static final ServiceKey<DurationPickerState> autoCloseAfterPicker = new ServiceKey<>(
            "autoCloseAfterPicker",
            "autoCloseAfterPicker",
            "setAutoCloseAfterPicker",
            DurationPickerState.class);
    public static final ServiceKey<DatePickerState> autoCloseOnPicker = new ServiceKey<>(
            "autoCloseOnPicker",
            "autoCloseOnPicker",
            "setAutoCloseOnPicker",
            DatePickerState.class);
    /**
     * Unlike its neighbouring switch keys this name has no Switch suffix, so its setter-style name
     * is setAutoCloseOnContentRetrieval; binding code must use the name exactly as written.
     */
    public static final ServiceKey<SwitchViewModelBase> autoCloseOnContentRetrieval = new ServiceKey<>(
            "autoCloseOnContentRetrieval",
            "autoCloseOnContentRetrieval",
            "setAutoCloseOnContentRetrieval",
            SwitchViewModelBase.class);
    public static final ServiceKey<DurationPickerState> autoCloseOnContentRetrievalDelayPicker = new ServiceKey<>(
            "autoCloseOnContentRetrievalDelayPicker",
            "autoCloseOnContentRetrievalDelayPicker",
            "setAutoCloseOnContentRetrievalDelayPicker",
            DurationPickerState.class);
    public static final ServiceKey<BasePickerViewModel> contentRetentionPicker = new ServiceKey<>(
            "contentRetentionPicker",
            "contentRetentionPicker",
            "setContentRetentionPicker",
            BasePickerViewModel.class);
    public static final ServiceKey<DurationPickerState> contentRetentionDurationPicker = new ServiceKey<>(
            "contentRetentionDurationPicker",
            "contentRetentionDurationPicker",
            "setContentRetentionDurationPicker",
            DurationPickerState.class);
    public static final ServiceKey<BasePickerViewModel> deliveryMethodsPicker = new ServiceKey<>(
            "deliveryMethodsPicker",
            "deliveryMethodsPicker",
            "setDeliveryMethodsPicker",
            BasePickerViewModel.class);
    public static final ServiceKey<SwitchViewModelBase> encryptAttachmentsSwitch = new ServiceKey<>(
            "encryptAttachmentsSwitch",
            "encryptAttachmentsSwitch",
            "setEncryptAttachmentsSwitch",
            SwitchViewModelBase.class);
    public static final ServiceKey<SwitchViewModelBase> encryptMessagesSwitch = new ServiceKey<>(
            "encryptMessagesSwitch",
            "encryptMessagesSwitch",
            "setEncryptMessagesSwitch",
            SwitchViewModelBase.class);
    public static final ServiceKey<SwitchViewModelBase> doubleEncryptionSwitch = new ServiceKey<>(
            "doubleEncryptionSwitch",
            "doubleEncryptionSwitch",
            "setDoubleEncryptionSwitch",
            SwitchViewModelBase.class);
    /**
     * Holds all 17 keys declared above, in declaration order, and add or set calls on it throw
     * UnsupportedOperationException. A key declared in the class but left out of this list is not
     * passed to the base constructor. The wildcard lets keys of different value types share one
     * list.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
            backButton,
            titleLabel,
            visibleFields,
            participantsCanReplySwitch,
            participantsCanSeeEachOtherSwitch,
            participantsKeepAccessAfterCloseSwitch,
            autoCloseModePicker,
            autoCloseAfterPicker,
            autoCloseOnPicker,
            autoCloseOnContentRetrieval,
            autoCloseOnContentRetrievalDelayPicker,
            contentRetentionPicker,
            contentRetentionDurationPicker,
            deliveryMethodsPicker,
            encryptAttachmentsSwitch,
            encryptMessagesSwitch,
            doubleEncryptionSwitch));

    /**
     * Every instance registers the same static list of 17 keys, whatever owner and flags it is
     * given.
     */
    public SettingsViewModel(MoreOptionsViewModel moreOptionsViewModel, boolean isEnabled, boolean isVisible) {
        super(moreOptionsViewModel, isEnabled, isVisible, allProperties);
    }
}
