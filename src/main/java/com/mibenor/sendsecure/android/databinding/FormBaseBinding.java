/*
 * Defines the abstract data-binding base for a form screen. It holds public final references to
 * the form's views, which a concrete subclass constructor passes in once, and a protected slot for
 * a ServiceSelectionViewModel that the subclass's setViewModel fills. Callers reach the views
 * through these fields instead of looking them up by id.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.serviceselection.ServiceSelectionViewModel;

/**
 * The class is abstract because the binding work is left to a subclass: the setViewModel body,
 * executeBindings and dirty tracking. This type only fixes the set of view fields that callers
 * compile against.
 */
public abstract class FormBaseBinding extends ViewDataBinding {

    // views
    public final ImageView icon;
    public final Button primaryButton;
    public final ImageView iconEdit;
    public final ConstraintLayout container;
    public final Button secondaryButton;
    public final TextView titleText;
    public final LinearLayout firstRow;
    public final TextView subtitleText;
    public final LinearLayout secondRow;
    public final ImageView leadingIcon;
    public final TextView bodyText;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;

    public final LinearLayout passwordRow;
    public final ImageView passwordIcon;
    public final TextView passwordText;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;

    public final TextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setViewModel stores a
     * model. Code that reads it earlier must handle null.
     */
    protected ServiceSelectionViewModel viewModel;

    /**
     * The caller supplies each view already resolved, and nothing here checks them. A null passed
     * for a view leaves that field null for the whole life of the binding.
     */
    protected FormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                              , ImageView icon
                              , Button primaryButton
                              , ImageView iconEdit
                              , ConstraintLayout container
                              , Button secondaryButton
                              , TextView titleText
                              , LinearLayout firstRow
                              , TextView subtitleText
                              , LinearLayout secondRow
                              , ImageView leadingIcon
                              , TextView bodyText
                              , TextInputEditText emailInput
                              , TextInputLayout emailLayout
                              , LinearLayout passwordRow
                              , ImageView passwordIcon
                              , TextView passwordText
                              , TextInputEditText passwordInput
                              , TextInputLayout passwordLayout
                              , TextInputEditText confirmInput
                              , TextInputLayout confirmLayout
    ) {
        // localFieldCount is the number of observable slots the subclass will use with
        // updateRegistration. ViewDataBinding sizes its listener table from it, so it must be
        // greater than the highest local field id the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.iconEdit = iconEdit;
        this.container = container;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.subtitleText = subtitleText;
        this.secondRow = secondRow;
        this.leadingIcon = leadingIcon;
        this.bodyText = bodyText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordRow = passwordRow;
        this.passwordIcon = passwordIcon;
        this.passwordText = passwordText;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
    }

    /**
     * Declared here so that code holding only the base type can attach a model without knowing
     * which concrete binding it has.
     */
    public abstract void setViewModel(ServiceSelectionViewModel ViewModel);
}
