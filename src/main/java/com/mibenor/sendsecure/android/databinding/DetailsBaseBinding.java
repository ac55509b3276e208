/*
 * Abstract base for the details screen binding: it holds the two RecyclerViews found in the layout
 * and the current view model, and leaves setViewModel to the subclass.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityDetailsViewModelBase;

public abstract class DetailsBaseBinding extends ViewDataBinding {
    // views
    public final RecyclerView activityMessagesRecyclerView;
    public final RecyclerView participantsDownloadsRecyclerView;
    // variables
    protected ActivityDetailsViewModelBase viewModel;

    /**
     * localFieldCount goes up to ViewDataBinding and fixes how many observer slots the subclass
     * may use; ActivityDetailsBinding passes 4.
     */
    protected DetailsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView activityMessagesRecyclerView
        , RecyclerView participantsDownloadsRecyclerView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.activityMessagesRecyclerView = activityMessagesRecyclerView;
        this.participantsDownloadsRecyclerView = participantsDownloadsRecyclerView;
    }
    public abstract void setViewModel(ActivityDetailsViewModelBase viewModel);
}
