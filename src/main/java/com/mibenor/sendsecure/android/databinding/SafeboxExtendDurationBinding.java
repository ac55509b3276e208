/*
 * Holds the extend-duration screen's views and the ExtendDurationViewModelBase they show: a title,
 * a value edit text, a unit spinner, an app bar and a toolbar. A concrete subclass supplies the
 * found views to the constructor and implements setViewModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.mibenor.sendsecure.safebox.extend.ExtendDurationViewModelBase;

public abstract class SafeboxExtendDurationBinding extends ViewDataBinding {
    /**
     * Read by the concrete binding on each refresh; the implementation shown assigns it only in
     * setViewModel.
     */
    protected ExtendDurationViewModelBase mViewModel;
    public final TextView safeboxExtendDurationTextTitle;
    public final TextInputEditText safeboxExtendDurationTextValue;
    public final Spinner extendDurationUnitSpinner;
    public final AppBarLayout safeboxExtendDurationAppBar;
    public final Toolbar safeboxExtendDurationToolbar;
    /**
     * Each view is stored once in a final field, and localFieldCount is passed to ViewDataBinding
     * as the number of observable slots.
     */
    protected SafeboxExtendDurationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView safeboxExtendDurationTextTitle
        , TextInputEditText safeboxExtendDurationTextValue
        , Spinner extendDurationUnitSpinner
        , AppBarLayout safeboxExtendDurationAppBar
        , Toolbar safeboxExtendDurationToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.safeboxExtendDurationTextTitle = safeboxExtendDurationTextTitle;
        this.safeboxExtendDurationTextValue = safeboxExtendDurationTextValue;
        this.extendDurationUnitSpinner = extendDurationUnitSpinner;
        this.safeboxExtendDurationAppBar = safeboxExtendDurationAppBar;
        this.safeboxExtendDurationToolbar = safeboxExtendDurationToolbar;
    }
    public abstract void setViewModel(ExtendDurationViewModelBase viewModel);
}
