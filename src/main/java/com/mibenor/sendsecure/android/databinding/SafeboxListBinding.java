/*
 * Abstract base that exposes the views of a safebox list screen as public final fields and holds a
 * ParticipantsViewModelBase that subclasses assign in setViewModel. The constructor forwards
 * localFieldCount to ViewDataBinding and stores each of the fourteen views exactly as passed.
 * Three RecyclerView and two Spinner parameters share a type, so swapped arguments would still
 * compile but put the wrong view in a field.
 */
package com.mibenor.sendsecure.android.databinding;

import android.view.View;
import android.widget.Spinner;

public abstract class SafeboxListBinding extends android.databinding.ViewDataBinding {
  public final android.support.v7.widget.RecyclerView mListView;
  public final android.widget.ImageView mIcon;
  public final android.widget.LinearLayout mContainer;
  public final android.widget.TextView mTitle;
  public final android.support.design.widget.AppBarLayout mAppBar;
  public final android.support.v7.widget.RecyclerView mResultsList;
  public final android.widget.AutoCompleteTextView mSearchInput;
  public final android.widget.Button mActionButton;
  public final android.widget.TextView mEmptyText;
  public final android.support.v7.widget.RecyclerView mSafeboxesList;
  public final android.widget.TextView mCountText;
  public final android.support.v7.widget.Toolbar mToolbar;
  public final Spinner mSortSpinner;
  public final Spinner mFilterSpinner;
    protected com.mibenor.sendsecure.createsafebox.ParticipantsViewModelBase mViewModel;

    /**
     * localFieldCount is the number of observation slots the subclass will use with
     * updateRegistration; this class registers nothing itself.
     */
    protected SafeboxListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView listView
        , android.widget.ImageView icon
        , android.widget.LinearLayout container
        , android.widget.TextView title
        , android.support.design.widget.AppBarLayout appBar
        , android.support.v7.widget.RecyclerView resultsList
        , android.widget.AutoCompleteTextView searchInput
        , android.widget.Button actionButton
        , android.widget.TextView emptyText
        , android.support.v7.widget.RecyclerView safeboxesList
        , android.widget.TextView countText
        , android.support.v7.widget.Toolbar toolbar
        , Spinner sortSpinner
        , Spinner filterSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mListView = listView;
        this.mIcon = icon;
        this.mContainer = container;
        this.mTitle = title;
        this.mAppBar = appBar;
        this.mResultsList = resultsList;
        this.mSearchInput = searchInput;
        this.mActionButton = actionButton;
        this.mEmptyText = emptyText;
        this.mSafeboxesList = safeboxesList;
        this.mCountText = countText;
        this.mToolbar = toolbar;
        this.mSortSpinner = sortSpinner;
        this.mFilterSpinner = filterSpinner;
    }

    /**
     * The model is supplied only through this method; mViewModel is protected and left for the
     * subclass to set.
     */
    public abstract void setViewModel(com.mibenor.sendsecure.createsafebox.ParticipantsViewModelBase viewModel);
}
