/*
 * Declares the abstract binding for the options screen driven by AbstractMoreOptionsViewModel. It
 * keeps one final reference per exposed view, set once by the constructor, plus the view model
 * field. A subclass passes the located views to the constructor and implements setViewModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;
import com.mibenor.sendsecure.moreoptions.viewmodel.AbstractMoreOptionsViewModel;
import com.mibenor.sendsecure.ui.common.MultiSelectSpinner;

public abstract class SafeboxOptionsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout attachmentsLayout;
    public final LinearLayout dataLayout;
    public final Switch downloadSwitch;
    public final Switch encryptSwitch;
    public final LinearLayout expiryLayout;
    public final Switch forwardSwitch;
    public final LinearLayout messageLayout;
    public final Spinner notificationSpinner;
    public final LinearLayout notifyLayout;
    public final Switch passwordSwitch;
    public final LinearLayout participantsLayout;
    public final MultiSelectSpinner participantsSpinner;
    public final Switch previewSwitch;
    public final LinearLayout recipientsLayout;
    public final Switch replySwitch;
    public final ToggleButtonLayout securityToggle;
    public final Toolbar toolbar;
    public final Switch trackingSwitch;
    /**
     * Protected so the subclass can read the current model while binding; starts null until
     * something assigns it.
     */
    protected AbstractMoreOptionsViewModel mViewModel;

    /**
     * The parameters come in a different order from the field declarations, for example
     * expiryLayout before securityToggle. A caller must therefore follow the parameter list, not
     * the field list; each value is assigned to its field by name.
     */
    protected SafeboxOptionsBinding(DataBindingComponent _bindingComponent, View _root,int _localFieldCount
        , AppBarLayout appBar, LinearLayout attachmentsLayout, LinearLayout dataLayout, LinearLayout expiryLayout, LinearLayout messageLayout, ToggleButtonLayout securityToggle, Switch downloadSwitch, LinearLayout notifyLayout, LinearLayout participantsLayout, Spinner notificationSpinner, Switch encryptSwitch, Switch forwardSwitch, Switch passwordSwitch, Switch previewSwitch, Switch replySwitch, Switch trackingSwitch, LinearLayout recipientsLayout, MultiSelectSpinner participantsSpinner, Toolbar toolbar) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.attachmentsLayout = attachmentsLayout;
        this.dataLayout = dataLayout;
        this.expiryLayout = expiryLayout;
        this.messageLayout = messageLayout;
        this.securityToggle = securityToggle;
        this.downloadSwitch = downloadSwitch;
        this.notifyLayout = notifyLayout;
        this.participantsLayout = participantsLayout;
        this.notificationSpinner = notificationSpinner;
        this.encryptSwitch = encryptSwitch;
        this.forwardSwitch = forwardSwitch;
        this.passwordSwitch = passwordSwitch;
        this.previewSwitch = previewSwitch;
        this.replySwitch = replySwitch;
        this.trackingSwitch = trackingSwitch;
        this.recipientsLayout = recipientsLayout;
        this.participantsSpinner = participantsSpinner;
        this.toolbar = toolbar;
    }
    /**
     * The only abstract member; callers use it to attach an AbstractMoreOptionsViewModel to the
     * views above.
     */
    public abstract void setViewModel(AbstractMoreOptionsViewModel viewModel);
}
