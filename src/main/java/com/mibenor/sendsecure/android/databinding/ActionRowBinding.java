/*
 * Abstract binding for an action row: it keeps final references to six views handed in by a
 * subclass constructor, and a protected view model slot that a subclass's setViewModel stores into
 * and getViewModel reads back.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ActivityViewModel;

public abstract class ActionRowBinding extends ViewDataBinding {

    public final LinearLayout actionContainer;
    public final TextView actionTitle;
    public final TextView actionSubtitle;
    public final TextView actionStatus;
    public final ImageView actionIcon;
    public final ImageButton actionButton;

    /**
     * Holds the last view model passed to setViewModel; it stays null until a subclass stores one,
     * so getViewModel returns null before the first set.
     */
    protected ActivityViewModel mViewModel;

    protected ActionRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout actionContainer
        , TextView actionTitle
        , TextView actionSubtitle
        , TextView actionStatus
        , ImageView actionIcon
        , ImageButton actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionContainer = actionContainer;
        this.actionTitle = actionTitle;
        this.actionSubtitle = actionSubtitle;
        this.actionStatus = actionStatus;
        this.actionIcon = actionIcon;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(ActivityViewModel viewModel);

    public ActivityViewModel getViewModel() {
        return mViewModel;
    }

}
