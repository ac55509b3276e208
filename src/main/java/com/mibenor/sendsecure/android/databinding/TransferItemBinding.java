/*
 * Abstract base with no views of its own: it only forwards the slot count to ViewDataBinding and
 * holds the SafeboxListViewModel that subclasses set through setViewModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.view.View;

public abstract class TransferItemBinding extends android.databinding.ViewDataBinding {
    protected com.mibenor.sendsecure.safebox.list.SafeboxListViewModel mViewModel;

    protected TransferItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(com.mibenor.sendsecure.safebox.list.SafeboxListViewModel viewModel);
}
