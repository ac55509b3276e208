/*
 * Abstract base for the filters layout binding: it stores the filters container view passed in by
 * the subclass and holds the SafeboxListViewModel that subclasses assign through setViewModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.view.View;

public abstract class FiltersLayoutBinding extends android.databinding.ViewDataBinding {
  public final android.widget.LinearLayout mFiltersContainer;
    protected com.mibenor.sendsecure.safebox.list.SafeboxListViewModel mViewModel;

    protected FiltersLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout filtersContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mFiltersContainer = filtersContainer;
    }

    public abstract void setViewModel(com.mibenor.sendsecure.safebox.list.SafeboxListViewModel viewModel);
}
