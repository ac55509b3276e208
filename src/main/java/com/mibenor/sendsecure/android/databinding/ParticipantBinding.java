/*
 * Holds typed references to the participant detail form's views and the view model they show. The
 * views are the name, last name, email and company edit texts with their hint holders, an
 * add-phone frame, a phone list container, a promote checkbox, an app bar and a toolbar. A
 * concrete subclass finds these views in the inflated layout and passes them to the constructor.
 * It also implements setViewModel to push view model state into them. Callers can reach the views
 * directly through the public final fields.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mibenor.sendsecure.safebox.participants.SafeboxParticipantDetailViewModelBase;

public abstract class ParticipantBinding extends ViewDataBinding {
    /**
     * Protected so the concrete binding can read it each time it refreshes the views; the
     * implementation shown assigns it only in setViewModel.
     */
    protected SafeboxParticipantDetailViewModelBase mViewModel;
    public final CheckBox participantAlwaysPromoteUser;
    public final FrameLayout participantAddPhone;
    public final AppBarLayout participantAppBar;
    public final TextInputEditText participantEditCompany;
    public final TextInputLayout participantCompanyHolder;
    public final TextInputLayout participantEmailHolder;
    public final TextInputEditText participantEditEmail;
    public final TextInputEditText participantEditName;
    public final TextInputLayout participantNameHolder;
    public final TextInputEditText participantEditLastName;
    public final TextInputLayout participantLastNameHolder;
    public final LinearLayout participantPhonesContainer;
    public final Toolbar participantToolbar;
    /**
     * The views arrive already found, and each one is stored once in a final field.
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register listeners in.
     */
    protected ParticipantBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox participantAlwaysPromoteUser
        , FrameLayout participantAddPhone
        , AppBarLayout participantAppBar
        , TextInputEditText participantEditCompany
        , TextInputLayout participantCompanyHolder
        , TextInputLayout participantEmailHolder
        , TextInputEditText participantEditEmail
        , TextInputEditText participantEditName
        , TextInputLayout participantNameHolder
        , TextInputEditText participantEditLastName
        , TextInputLayout participantLastNameHolder
        , LinearLayout participantPhonesContainer
        , Toolbar participantToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.participantAlwaysPromoteUser = participantAlwaysPromoteUser;
        this.participantAddPhone = participantAddPhone;
        this.participantAppBar = participantAppBar;
        this.participantEditCompany = participantEditCompany;
        this.participantCompanyHolder = participantCompanyHolder;
        this.participantEmailHolder = participantEmailHolder;
        this.participantEditEmail = participantEditEmail;
        this.participantEditName = participantEditName;
        this.participantNameHolder = participantNameHolder;
        this.participantEditLastName = participantEditLastName;
        this.participantLastNameHolder = participantLastNameHolder;
        this.participantPhonesContainer = participantPhonesContainer;
        this.participantToolbar = participantToolbar;
    }
    /**
     * The implementation shown stores the model, starts observing it and schedules a rebind of the
     * views.
     */
    public abstract void setViewModel(SafeboxParticipantDetailViewModelBase viewModel);
}
