/*
 * Defines the contract for an options view model: getters for a back button, a title, the list of
 * fields to show, and fourteen controls grouped by participant access, auto-close, content
 * retention, delivery and encryption. It combines Android data binding's Observable, a
 * SettingsProvider and a Store typed on itself, so one instance can be bound to views and observed
 * as a store. Subclasses supply every getter, while getPendingEvent and onChanged come with
 * do-nothing defaults.
 */
package com.mibenor.sendsecure.moreoptions.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DatePickerState;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;

import java.util.List;

public abstract class AbstractMoreOptionsViewModel implements Observable, SettingsProvider, Store<AbstractMoreOptionsViewModel> {
    public abstract BaseViewModel getBackButton();
    public abstract LabelState getTitleLabel();
    /**
     * Each entry names a control to show; the fourteen MoreOptionsField constants other than
     * SPACING each line up with one switch or picker getter below.
     */
    public abstract List<MoreOptionsField> getVisibleFields();

    public abstract SwitchViewModelBase getParticipantsCanReplySwitch();
    public abstract SwitchViewModelBase getParticipantsCanSeeEachOtherSwitch();
    public abstract SwitchViewModelBase getParticipantsKeepAccessAfterCloseSwitch();

    public abstract BasePickerViewModel getAutoCloseModePicker();
    public abstract DurationPickerState getAutoCloseAfterPicker();
    public abstract DatePickerState getAutoCloseOnPicker();
    public abstract SwitchViewModelBase getAutoCloseOnContentRetrieval();
    public abstract DurationPickerState getAutoCloseOnContentRetrievalDelayPicker();

    public abstract BasePickerViewModel getContentRetentionPicker();
    public abstract DurationPickerState getContentRetentionDurationPicker();

    public abstract BasePickerViewModel getDeliveryMethodsPicker();

    public abstract SwitchViewModelBase getEncryptAttachmentsSwitch();
    public abstract SwitchViewModelBase getEncryptMessagesSwitch();
    public abstract SwitchViewModelBase getDoubleEncryptionSwitch();

    /**
     * Returns null by default, so callers must handle a null pending event unless a subclass
     * overrides this.
     */
    public NewSafeboxInfo getPendingEvent() {
        return null;
    }

    /**
     * Empty hook; MoreOptionsViewModel does not override it.
     */
    public void onChanged() {}

}
