/*
 * Abstract base holding the favorites layout's app bar, recycler view and toolbar as public
 * fields, plus the view model that a subclass stores in setViewModel and getViewModel returns.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mibenor.sendsecure.favorites.FavoritesViewModelBase;

public abstract class FavoritesBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    protected FavoritesViewModelBase viewModel;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    protected FavoritesBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FavoritesViewModelBase viewModel);

    public FavoritesViewModelBase getViewModel() {
        return viewModel;
    }
}
