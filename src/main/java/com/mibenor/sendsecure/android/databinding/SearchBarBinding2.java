/*
 * Abstract base that exposes a search bar's text field and close button as public final fields and
 * holds the SafeboxListViewModel that subclasses assign in setViewModel; localFieldCount goes
 * straight to ViewDataBinding as the number of observation slots.
 */
package com.mibenor.sendsecure.android.databinding;

import android.view.View;

public abstract class SearchBarBinding2 extends android.databinding.ViewDataBinding {
  public final android.widget.EditText mSearchField;
  public final android.widget.ImageView mCloseButton;
    protected com.mibenor.sendsecure.safebox.list.SafeboxListViewModel mViewModel;

    protected SearchBarBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText searchField
        , android.widget.ImageView closeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mSearchField = searchField;
        this.mCloseButton = closeButton;
    }

    public abstract void setViewModel(com.mibenor.sendsecure.safebox.list.SafeboxListViewModel viewModel);
}
