/*
 * Binds the more-options screen's labels, switches and one layout's alpha to an
 * AbstractMoreOptionsViewModel and to the child pickers, switches and label states it exposes.
 * setViewModel and the change handlers only set bits in dirtyFlags under a lock and request a
 * rebind. executeBindings later snapshots those bits and re-reads only the children whose bit, the
 * view model's bit 0x10 or the full-rebind bit 0x40000 is set. It re-registers each child in its
 * observer slot and writes the results to the views, most of which are inherited from
 * SafeboxOptionsBinding and located by the constructor through mapBindings.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.model.Duration;
import com.mibenor.sendsecure.moreoptions.viewmodel.AbstractMoreOptionsViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DatePickerState;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.SwitchViewModelBase;
import com.mibenor.sendsecure.ui.common.BindingAdapters;
import com.mibenor.sendsecure.ui.common.MultiSelectSpinner;

/**
 * Each of the 18 observer slots has one dirty bit: slot n sets 1 << n, so slot 4, the view model
 * itself, sets 0x10 and slot 17 sets 0x20000. A view is rewritten when its mask, made of its
 * source slots' bits plus 0x10 and 0x40000, meets the snapshot.
 */
public class MoreOptionsBinding extends SafeboxOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the app bar, toolbar, sections, auto-close toggle and the two spinners the fixed
        // slots 20 to 30. Slots 0 to 19 hold the root and the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moreOptionsAppBar, 20);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsToolbar, 21);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsAutoCloseSection, 22);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsAutoCloseToggle, 23);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsAutoCloseAfterSection, 24);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsAutoCloseOnSection, 25);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsContentRetentionSection, 26);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsContentRetentionSpinner, 27);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsContentRetentionDurationSection, 28);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsSecurityCodeDeliverySection, 29);
        sViewsWithIds.put(com.mibenor.sendsecure.R.id.moreOptionsSecurityCodeDeliverySpinner, 30);
    }
    
    /**
     * Label views taken from slots 4 to 8 and 11 to 16 of the bindings array; each receives one
     * text value in executeBindings.
     */
    private final TextView contentRetentionLabel;
    private final TextView securityDeliveryLabel;
    private final TextView securityCodeLabel;
    private final TextView autoCloseOnLabel;
    private final TextView autoCloseAfterLabel;
    private final TextView securityCodeDeliveryLabel;
    private final TextView contentRetentionDurationLabel;
    private final TextView autoCloseTitleLabel;
    private final TextView autoCloseAfterValueLabel;
    private final TextView autoCloseOnValueLabel;
    private final TextView autoCloseAfterDurationLabel;
    /**
     * Root view from slot 0; only its tag is cleared, and no value is bound to it.
     */
    private final LinearLayout rootLayout;

    // One dirty bit per observed field; 0x40000 marks a full rebind.
    private long dirtyFlags = -1;


    public MoreOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is the size of the bindings array: slots 0 to 19 for the views read in this
        // constructor, 20 to 30 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MoreOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 observable slots, matching localFieldId 0 to 17 in onFieldChange. The views passed up
        // become the inherited fields that executeBindings writes to.
        super(bindingComponent, root, 18
            , (AppBarLayout) bindings[20]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[22]
            , (ToggleButtonLayout) bindings[23]
            , (Switch) bindings[9]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[26]
            , (Spinner) bindings[27]
            , (Switch) bindings[19]
            , (Switch) bindings[17]
            , (Switch) bindings[18]
            , (Switch) bindings[1]
            , (Switch) bindings[2]
            , (Switch) bindings[3]
            , (LinearLayout) bindings[29]
            , (MultiSelectSpinner) bindings[30]
            , (Toolbar) bindings[21]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag mapBindings used to find the view; the same is done for every
        // view this class binds.
        this.rootLayout.setTag(null);
        this.contentRetentionLabel = (TextView) bindings[11];
        this.contentRetentionLabel.setTag(null);
        this.securityDeliveryLabel = (TextView) bindings[12];
        this.securityDeliveryLabel.setTag(null);
        this.securityCodeLabel = (TextView) bindings[13];
        this.securityCodeLabel.setTag(null);
        this.autoCloseOnLabel = (TextView) bindings[14];
        this.autoCloseOnLabel.setTag(null);
        this.autoCloseAfterLabel = (TextView) bindings[15];
        this.autoCloseAfterLabel.setTag(null);
        this.securityCodeDeliveryLabel = (TextView) bindings[16];
        this.securityCodeDeliveryLabel.setTag(null);
        this.contentRetentionDurationLabel = (TextView) bindings[4];
        this.contentRetentionDurationLabel.setTag(null);
        this.autoCloseTitleLabel = (TextView) bindings[5];
        this.autoCloseTitleLabel.setTag(null);
        this.autoCloseAfterValueLabel = (TextView) bindings[6];
        this.autoCloseAfterValueLabel.setTag(null);
        this.autoCloseOnValueLabel = (TextView) bindings[7];
        this.autoCloseOnValueLabel.setTag(null);
        this.autoCloseAfterDurationLabel = (TextView) bindings[8];
        this.autoCloseAfterDurationLabel.setTag(null);
        // These inherited views receive the alpha and switch bindings in executeBindings, so their
        // tags are cleared too.
        this.attachmentsLayout.setTag(null);
        this.passwordSwitch.setTag(null);
        this.trackingSwitch.setTag(null);
        this.replySwitch.setTag(null);
        this.forwardSwitch.setTag(null);
        this.encryptSwitch.setTag(null);
        this.previewSwitch.setTag(null);
        this.downloadSwitch.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass reads every
        // child and sets every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing is enough, because 0x40000 is part of every mask in
            // executeBindings.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each case casts to the type
        // registered there and calls a handler that sets bit 1 << localFieldId. Go by slot number:
        // slot 0, for example, holds autoCloseOnPicker and is handled by
        // onChangeDeliveryOptionsViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryOptionsViewModel((DatePickerState) object, fieldId);
            case 1 :
                return onChangeContentRetentionViewModel((BasePickerViewModel) object, fieldId);
            case 2 :
                return onChangeAutoCloseViewModel((SwitchViewModelBase) object, fieldId);
            case 3 :
                return onChangeSecurityCodeViewModel((LabelState) object, fieldId);
            case 4 :
                return onChangeMoreOptionsViewModel((AbstractMoreOptionsViewModel) object, fieldId);
            case 5 :
                return onChangeAutoCloseDuration((SwitchViewModelBase) object, fieldId);
            case 6 :
                return onChangeContentRetentionAutoClose((BasePickerViewModel) object, fieldId);
            case 7 :
                return onChangeSecurityOptionsViewModel((DurationPickerState) object, fieldId);
            case 8 :
                return onChangeSecurityOptionsDuration((DurationPickerState) object, fieldId);
            case 9 :
                return onChangeContentRetentionPolicy((BasePickerViewModel) object, fieldId);
            case 10 :
                return onChangeAutoClosePolicy((SwitchViewModelBase) object, fieldId);
            case 11 :
                return onChangeAutoCloseEnabled((SwitchViewModelBase) object, fieldId);
            case 12 :
                return onChangeSecurityCodeAutoClose((LabelState) object, fieldId);
            case 13 :
                return onChangeAutoCloseAfter((SwitchViewModelBase) object, fieldId);
            case 14 :
                return onChangeAutoCloseOn((SwitchViewModelBase) object, fieldId);
            case 15 :
                return onChangeAutoCloseDelivery((SwitchViewModelBase) object, fieldId);
            case 16 :
                return onChangeSecurityCodePolicy((LabelState) object, fieldId);
            case 17 :
                return onChangeSecurityOptionsPolicy((DurationPickerState) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 3, the title LabelState of the retrieval-delay picker. Only fieldId 0 sets bit 0x8; any
     * other fieldId returns false and nothing is rebound. Every handler below follows this pattern
     * for its own bit.
     */
    private boolean onChangeSecurityCodeViewModel(LabelState ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, deliveryMethodsPicker; bit 0x2 rewrites only securityCodeDeliveryLabel.
     */
    private boolean onChangeContentRetentionViewModel(BasePickerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, autoCloseOnContentRetrieval; bit 0x4 rebinds only passwordSwitch.
     */
    private boolean onChangeAutoCloseViewModel(SwitchViewModelBase ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, the view model itself; bit 0x10 is in every mask, so a change to it re-reads every
     * child.
     */
    private boolean onChangeMoreOptionsViewModel(AbstractMoreOptionsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0, autoCloseOnPicker; bit 0x1 rewrites autoCloseOnValueLabel and
     * autoCloseAfterDurationLabel.
     */
    private boolean onChangeDeliveryOptionsViewModel(DatePickerState ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, autoCloseAfterPicker; bit 0x80 re-reads both its duration and its title.
     */
    private boolean onChangeSecurityOptionsViewModel(DurationPickerState ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12, the title LabelState of autoCloseAfterPicker; bit 0x1000 refreshes only
     * autoCloseTitleLabel.
     */
    private boolean onChangeSecurityCodeAutoClose(LabelState SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, autoCloseModePicker; bit 0x40 rewrites only contentRetentionDurationLabel.
     */
    private boolean onChangeContentRetentionAutoClose(BasePickerViewModel SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, doubleEncryptionSwitch; bit 0x20 rebinds only trackingSwitch.
     */
    private boolean onChangeAutoCloseDuration(SwitchViewModelBase SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, contentRetentionDurationPicker; bit 0x100 re-reads its duration and title for
     * autoCloseAfterLabel and autoCloseOnLabel.
     */
    private boolean onChangeSecurityOptionsDuration(DurationPickerState SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16, the title LabelState of contentRetentionDurationPicker; bit 0x10000 refreshes only
     * autoCloseOnLabel.
     */
    private boolean onChangeSecurityCodePolicy(LabelState SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, contentRetentionPicker; bit 0x200 rewrites only securityCodeLabel.
     */
    private boolean onChangeContentRetentionPolicy(BasePickerViewModel SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, participantsKeepAccessAfterCloseSwitch; bit 0x400 rebinds only downloadSwitch.
     */
    private boolean onChangeAutoClosePolicy(SwitchViewModelBase SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 17, autoCloseOnContentRetrievalDelayPicker; bit 0x20000 touches contentRetentionLabel,
     * securityDeliveryLabel and the alpha of attachmentsLayout.
     */
    private boolean onChangeSecurityOptionsPolicy(DurationPickerState SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, encryptAttachmentsSwitch; bit 0x800 rebinds only replySwitch.
     */
    private boolean onChangeAutoCloseEnabled(SwitchViewModelBase SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13, participantsCanSeeEachOtherSwitch; bit 0x2000 rebinds only previewSwitch.
     */
    private boolean onChangeAutoCloseAfter(SwitchViewModelBase SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14, participantsCanReplySwitch; bit 0x4000 rebinds only encryptSwitch.
     */
    private boolean onChangeAutoCloseOn(SwitchViewModelBase SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15, encryptMessagesSwitch; bit 0x8000 rebinds only forwardSwitch.
     */
    private boolean onChangeAutoCloseDelivery(SwitchViewModelBase SwitchViewModelBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 10 is the only one accepted and goes to setViewModel; any other id returns
        // false.
        if (variableId == 10) {
            setViewModel((AbstractMoreOptionsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AbstractMoreOptionsViewModel ViewModel) {
        // Moves slot 4's listener to the new view model before storing it. It then sets 0x10,
        // which lies in every mask, so the next pass re-reads and re-registers every child.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set by listeners while this pass runs stay
            // in the field and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts as null, false or 0.0f and keeps that value when the view model or a
        // child in its chain is null. Those defaults are then what reach the views.
        AbstractMoreOptionsViewModel viewModel = this.mViewModel;
        DatePickerState autoCloseOnPicker = null;
        String autoCloseOnPickerFormattedDate = null;
        String autoCloseOnPickerTitle = null;
        BasePickerViewModel deliveryMethodsPicker = null;
        String deliveryOptionsPickerTitle = null;
        SwitchViewModelBase autoCloseOnContentRetrieval = null;
        SwitchViewModelBase doubleEncryptionSwitch = null;
        BasePickerViewModel autoCloseModePicker = null;
        String autoCloseModePickerTitle = null;
        DurationPickerState autoCloseAfterPicker = null;
        Duration autoCloseAfterPickerDuration = null;
        String autoCloseAfterPickerFormatedTime = null;
        LabelState autoCloseAfterPickerTitle = null;
        String autoCloseAfterPickerTitleText = null;
        DurationPickerState contentRetentionDurationPicker = null;
        Duration contentRetentionDuration = null;
        String contentRetentionDurationDurationFormat = null;
        LabelState contentRetentionDurationTitle = null;
        String contentRetentionDurationTitleText = null;
        BasePickerViewModel contentRetentionPicker = null;
        String contentRetentionPickerTitle = null;
        SwitchViewModelBase participantsKeepAccessAfterCloseSwitch = null;
        SwitchViewModelBase encryptAttachmentsSwitch = null;
        SwitchViewModelBase participantsCanSeeEachOtherSwitch = null;
        SwitchViewModelBase participantsCanReplySwitch = null;
        SwitchViewModelBase encryptMessagesSwitch = null;
        DurationPickerState autoCloseOnContentRetrievalDelayPicker = null;
        Duration autoCloseDelayDuration = null;
        boolean autoCloseDurationPolicyEnabled = false;
        String autoCloseDelayFormattedTime = null;
        float autoCloseDurationAlpha = 0.0f;
        LabelState autoCloseDurationTitle = null;
        String autoCloseDurationTitleText = null;

        // Each block follows one chain: read the child from the view model, re-register it in its
        // slot, then read its values. The mask is always 0x40000 | 0x10 | the child's bit.
        if ((dirtyFlags & 0x40011L) != 0) {

            if (viewModel != null) {
                // read viewModel.autoCloseOnPicker
                autoCloseOnPicker = viewModel.getAutoCloseOnPicker();
            }
            // Runs even when nothing about the picker changed, because the view model may now
            // return a different object. Slot 0 then follows the current one, so a replaced picker
            // no longer sets 0x1.
            updateRegistration(0, autoCloseOnPicker);


            if (autoCloseOnPicker != null) {
                // read viewModel.autoCloseOnPicker.formattedDate
                autoCloseOnPickerFormattedDate = autoCloseOnPicker.getFormattedDate();
                // read viewModel.autoCloseOnPicker.title
                autoCloseOnPickerTitle = autoCloseOnPicker.getTitle();
            }
        }
        if ((dirtyFlags & 0x40012L) != 0) {

            if (viewModel != null) {
                // read viewModel.deliveryMethodsPicker
                deliveryMethodsPicker = viewModel.getDeliveryMethodsPicker();
            }
            updateRegistration(1, deliveryMethodsPicker);


            if (deliveryMethodsPicker != null) {
                // read viewModel.deliveryMethodsPicker.title
                deliveryOptionsPickerTitle = deliveryMethodsPicker.getTitle();
            }
        }
        // Switch children are not read here; the whole object goes to bindSwitchViewModel, so only
        // the reference and its slot registration are refreshed.
        if ((dirtyFlags & 0x40014L) != 0) {

            if (viewModel != null) {
                // read viewModel.autoCloseOnContentRetrieval
                autoCloseOnContentRetrieval = viewModel.getAutoCloseOnContentRetrieval();
            }
            updateRegistration(2, autoCloseOnContentRetrieval);
        }
        if ((dirtyFlags & 0x40030L) != 0) {

            if (viewModel != null) {
                // read viewModel.doubleEncryptionSwitch
                doubleEncryptionSwitch = viewModel.getDoubleEncryptionSwitch();
            }
            updateRegistration(5, doubleEncryptionSwitch);
        }
        if ((dirtyFlags & 0x40050L) != 0) {

            if (viewModel != null) {
                // read viewModel.autoCloseModePicker
                autoCloseModePicker = viewModel.getAutoCloseModePicker();
            }
            updateRegistration(6, autoCloseModePicker);


            if (autoCloseModePicker != null) {
                // read viewModel.autoCloseModePicker.title
                autoCloseModePickerTitle = autoCloseModePicker.getTitle();
            }
        }
        // The outer mask includes the title bit 0x1000, but the inner 0x40090 does not. A snapshot
        // of just 0x1000 refreshes the title text while leaving the duration unread and
        // autoCloseAfterValueLabel untouched.
        if ((dirtyFlags & 0x41090L) != 0) {

            if (viewModel != null) {
                // read viewModel.autoCloseAfterPicker
                autoCloseAfterPicker = viewModel.getAutoCloseAfterPicker();
            }
            updateRegistration(7, autoCloseAfterPicker);


            if ((dirtyFlags & 0x40090L) != 0) {
                if (autoCloseAfterPicker != null) {
                    // read viewModel.autoCloseAfterPicker.duration
                    autoCloseAfterPickerDuration = autoCloseAfterPicker.getDuration();
                }


                if (autoCloseAfterPickerDuration != null) {
                    // read viewModel.autoCloseAfterPicker.duration.format()
                    autoCloseAfterPickerFormatedTime = autoCloseAfterPickerDuration.format();
                }
            }
            if (autoCloseAfterPicker != null) {
                // read viewModel.autoCloseAfterPicker.title
                autoCloseAfterPickerTitle = autoCloseAfterPicker.getTitle();
            }
            // The title LabelState has its own slot 12, so a change to its text alone triggers a
            // rebind.
            updateRegistration(12, autoCloseAfterPickerTitle);


            if (autoCloseAfterPickerTitle != null) {
                // read viewModel.autoCloseAfterPicker.title.text
                autoCloseAfterPickerTitleText = autoCloseAfterPickerTitle.getText();
            }
        }
        // Same split: the title's bit 0x10000 reaches only the title text, and the inner 0x40110
        // re-reads and formats the duration.
        if ((dirtyFlags & 0x50110L) != 0) {

            if (viewModel != null) {
                // read viewModel.contentRetentionDurationPicker
                contentRetentionDurationPicker = viewModel.getContentRetentionDurationPicker();
            }
            updateRegistration(8, contentRetentionDurationPicker);


            if ((dirtyFlags & 0x40110L) != 0) {
                if (contentRetentionDurationPicker != null) {
                    // read viewModel.contentRetentionDurationPicker.duration
                    contentRetentionDuration = contentRetentionDurationPicker.getDuration();
                }


                if (contentRetentionDuration != null) {
                    // read viewModel.contentRetentionDurationPicker.duration.format()
                    contentRetentionDurationDurationFormat = contentRetentionDuration.format();
                }
            }
            if (contentRetentionDurationPicker != null) {
                // read viewModel.contentRetentionDurationPicker.title
                contentRetentionDurationTitle = contentRetentionDurationPicker.getTitle();
            }
            updateRegistration(16, contentRetentionDurationTitle);


            if (contentRetentionDurationTitle != null) {
                // read viewModel.contentRetentionDurationPicker.title.text
                contentRetentionDurationTitleText = contentRetentionDurationTitle.getText();
            }
        }
        if ((dirtyFlags & 0x40210L) != 0) {

            if (viewModel != null) {
                // read viewModel.contentRetentionPicker
                contentRetentionPicker = viewModel.getContentRetentionPicker();
            }
            updateRegistration(9, contentRetentionPicker);


            if (contentRetentionPicker != null) {
                // read viewModel.contentRetentionPicker.title
                contentRetentionPickerTitle = contentRetentionPicker.getTitle();
            }
        }
        if ((dirtyFlags & 0x40410L) != 0) {

            if (viewModel != null) {
                // read viewModel.participantsKeepAccessAfterCloseSwitch
                participantsKeepAccessAfterCloseSwitch = viewModel.getParticipantsKeepAccessAfterCloseSwitch();
            }
            updateRegistration(10, participantsKeepAccessAfterCloseSwitch);
        }
        if ((dirtyFlags & 0x40810L) != 0) {

            if (viewModel != null) {
                // read viewModel.encryptAttachmentsSwitch
                encryptAttachmentsSwitch = viewModel.getEncryptAttachmentsSwitch();
            }
            updateRegistration(11, encryptAttachmentsSwitch);
        }
        if ((dirtyFlags & 0x42010L) != 0) {

            if (viewModel != null) {
                // read viewModel.participantsCanSeeEachOtherSwitch
                participantsCanSeeEachOtherSwitch = viewModel.getParticipantsCanSeeEachOtherSwitch();
            }
            updateRegistration(13, participantsCanSeeEachOtherSwitch);
        }
        if ((dirtyFlags & 0x44010L) != 0) {

            if (viewModel != null) {
                // read viewModel.participantsCanReplySwitch
                participantsCanReplySwitch = viewModel.getParticipantsCanReplySwitch();
            }
            updateRegistration(14, participantsCanReplySwitch);
        }
        if ((dirtyFlags & 0x48010L) != 0) {

            if (viewModel != null) {
                // read viewModel.encryptMessagesSwitch
                encryptMessagesSwitch = viewModel.getEncryptMessagesSwitch();
            }
            updateRegistration(15, encryptMessagesSwitch);
        }
        // Retrieval-delay picker in slot 17 (0x20000), with its title in slot 3 (0x8). A snapshot
        // of only 0x8 skips the inner block and refreshes just the title text.
        if ((dirtyFlags & 0x60018L) != 0) {

            if (viewModel != null) {
                // read viewModel.autoCloseOnContentRetrievalDelayPicker
                autoCloseOnContentRetrievalDelayPicker = viewModel.getAutoCloseOnContentRetrievalDelayPicker();
            }
            updateRegistration(17, autoCloseOnContentRetrievalDelayPicker);


            // Duration, enabled flag and alpha come from the picker itself. Enabled true gives
            // alpha 1.0f and false gives 0.5f; a null picker leaves enabled false, so the alpha is
            // 0.5f.
            if ((dirtyFlags & 0x60010L) != 0) {
                if (autoCloseOnContentRetrievalDelayPicker != null) {
                    // read viewModel.autoCloseOnContentRetrievalDelayPicker.duration
                    autoCloseDelayDuration = autoCloseOnContentRetrievalDelayPicker.getDuration();
                    // read viewModel.autoCloseOnContentRetrievalDelayPicker.enabled
                    autoCloseDurationPolicyEnabled = autoCloseOnContentRetrievalDelayPicker.isEnabled();
                }


                if ((dirtyFlags & 0x60010L) != 0) {
                    if (autoCloseDurationPolicyEnabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                if (autoCloseDelayDuration != null) {
                    // read viewModel.autoCloseOnContentRetrievalDelayPicker.duration.format()
                    autoCloseDelayFormattedTime = autoCloseDelayDuration.format();
                }

                // read viewModel.autoCloseOnContentRetrievalDelayPicker.enabled ? 1.0f : 0.5f
                autoCloseDurationAlpha = autoCloseDurationPolicyEnabled ? 1.0f : 0.5f;
            }
            if (autoCloseOnContentRetrievalDelayPicker != null) {
                // read viewModel.autoCloseOnContentRetrievalDelayPicker.title
                autoCloseDurationTitle = autoCloseOnContentRetrievalDelayPicker.getTitle();
            }
            // The delay picker's title goes into slot 3, so changes to that LabelState set 0x8.
            updateRegistration(3, autoCloseDurationTitle);


            if (autoCloseDurationTitle != null) {
                // read viewModel.autoCloseOnContentRetrievalDelayPicker.title.text
                autoCloseDurationTitleText = autoCloseDurationTitle.getText();
            }
        }

        // View writes run after all reads. Each uses the same mask as the block that computed its
        // value, so a view is rewritten only when its source may have changed.
        if ((dirtyFlags & 0x60018L) != 0) {
            TextViewBindingAdapter.setText(contentRetentionLabel, autoCloseDurationTitleText);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(securityDeliveryLabel, autoCloseDelayFormattedTime);
            // View.setAlpha exists from API level 11, so older builds skip the alpha.
            if (getBuildSdkInt() >= 11) {
                attachmentsLayout.setAlpha(autoCloseDurationAlpha);
            }
        }
        if ((dirtyFlags & 0x40210L) != 0) {
            TextViewBindingAdapter.setText(securityCodeLabel, contentRetentionPickerTitle);
        }
        if ((dirtyFlags & 0x50110L) != 0) {
            TextViewBindingAdapter.setText(autoCloseOnLabel, contentRetentionDurationTitleText);
        }
        if ((dirtyFlags & 0x40110L) != 0) {
            TextViewBindingAdapter.setText(autoCloseAfterLabel, contentRetentionDurationDurationFormat);
        }
        if ((dirtyFlags & 0x40012L) != 0) {
            TextViewBindingAdapter.setText(securityCodeDeliveryLabel, deliveryOptionsPickerTitle);
        }
        if ((dirtyFlags & 0x40050L) != 0) {
            TextViewBindingAdapter.setText(contentRetentionDurationLabel, autoCloseModePickerTitle);
        }
        if ((dirtyFlags & 0x41090L) != 0) {
            TextViewBindingAdapter.setText(autoCloseTitleLabel, autoCloseAfterPickerTitleText);
        }
        if ((dirtyFlags & 0x40090L) != 0) {
            TextViewBindingAdapter.setText(autoCloseAfterValueLabel, autoCloseAfterPickerFormatedTime);
        }
        // Both values come from autoCloseOnPicker: its title and its formatted date.
        if ((dirtyFlags & 0x40011L) != 0) {
            TextViewBindingAdapter.setText(autoCloseOnValueLabel, autoCloseOnPickerTitle);
            TextViewBindingAdapter.setText(autoCloseAfterDurationLabel, autoCloseOnPickerFormattedDate);
        }
        // Each switch is handed to BindingAdapters.bindSwitchViewModel with its possibly null
        // switch view model; for example, bit 0x4 alone rebinds only passwordSwitch.
        if ((dirtyFlags & 0x40014L) != 0) {
            BindingAdapters.bindSwitchViewModel(passwordSwitch, autoCloseOnContentRetrieval);
        }
        if ((dirtyFlags & 0x40030L) != 0) {
            BindingAdapters.bindSwitchViewModel(trackingSwitch, doubleEncryptionSwitch);
        }
        if ((dirtyFlags & 0x40810L) != 0) {
            BindingAdapters.bindSwitchViewModel(replySwitch, encryptAttachmentsSwitch);
        }
        if ((dirtyFlags & 0x48010L) != 0) {
            BindingAdapters.bindSwitchViewModel(forwardSwitch, encryptMessagesSwitch);
        }
        if ((dirtyFlags & 0x44010L) != 0) {
            BindingAdapters.bindSwitchViewModel(encryptSwitch, participantsCanReplySwitch);
        }
        if ((dirtyFlags & 0x42010L) != 0) {
            BindingAdapters.bindSwitchViewModel(previewSwitch, participantsCanSeeEachOtherSwitch);
        }
        if ((dirtyFlags & 0x40410L) != 0) {
            BindingAdapters.bindSwitchViewModel(downloadSwitch, participantsKeepAccessAfterCloseSwitch);
        }
    }
}
