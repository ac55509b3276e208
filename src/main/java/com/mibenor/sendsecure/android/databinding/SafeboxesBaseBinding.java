package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.safebox.list.SafeboxListViewModel;

/**
 * Abstract base for the safebox list screen's binding. It holds references to the toolbar, list,
 * refresh, label and button views, plus three nested bindings for the search bar, filters and
 * empty-list layouts, which the constructor attaches to this binding as contained bindings.
 * Subclasses supply the views by slot and implement the two setters that store the view model and
 * the filter in the protected fields.
 */
public abstract class SafeboxesBaseBinding extends ViewDataBinding {
    /**
     * The three nested binding fields hold bindings for included layouts, not views;
     * SafeboxesBinding runs their bindings as part of its own pass.
     */
    public final TransferItemBinding emptyListLayout;
    /**
     * This field, listAppBar and coordinatorLayout can be null; SafeboxesBinding passes null for
     * all three.
     */
    public final FrameLayout mainContainer;
    public final FloatingActionButton addButton;
    public final AppBarLayout toolbarAppBar;
    public final FiltersLayoutBinding filtersLayout;
    public final AppBarLayout listAppBar;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final SearchBarBinding2 searchLayout;
    public final Toolbar toolbar;
    public final TextView emptyLabel;
    public final TextView countLabel;
    public final TextView headerLabel;
    /**
     * Written by the subclass setters and read in the subclass's executeBindings.
     */
    protected SafeboxListViewModel mViewModel;
    protected EmptyListViewModelContract mFilter;
    protected SafeboxesBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
        TransferItemBinding emptyListLayout, FrameLayout mainContainer, FloatingActionButton addButton
        , AppBarLayout toolbarAppBar, FiltersLayoutBinding filtersLayout, AppBarLayout listAppBar
        , CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
        , SearchBarBinding2 searchLayout, Toolbar toolbar, TextView emptyLabel, TextView countLabel, TextView headerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListLayout = emptyListLayout;
        // Attaches the included binding to this one as its container; the same call follows
        // filtersLayout and searchLayout.
        setContainedBinding(this.emptyListLayout);
        this.mainContainer = mainContainer;
        this.addButton = addButton;
        this.toolbarAppBar = toolbarAppBar;
        this.filtersLayout = filtersLayout;
        setContainedBinding(this.filtersLayout);
        this.listAppBar = listAppBar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchLayout = searchLayout;
        setContainedBinding(this.searchLayout);
        this.toolbar = toolbar;
        this.emptyLabel = emptyLabel;
        this.countLabel = countLabel;
        this.headerLabel = headerLabel;
    }
    public abstract void setViewModel(SafeboxListViewModel viewModel);
    public abstract void setFilter(EmptyListViewModelContract filter);

}
