/*
 * Abstract base for the attachment screen's binding. It exposes the attachment image view, name
 * input, content layout, icon view and RecyclerView found in the layout, and holds the
 * SafeboxDetailState that a subclass binds through setViewModel.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState;

public abstract class SafeboxAttachmentBaseBinding extends ViewDataBinding {
    // views
    public final com.mibenor.sendsecure.ui.safebox.attachments.AttachmentImageView safeboxAttachement;
    public final android.widget.EditText nameInput;
    public final android.support.constraint.ConstraintLayout contentLayout;
    public final android.widget.ImageView iconView;
    public final RecyclerView safeboxRecyclerView;
    // variables
    protected SafeboxDetailState viewModel;

    /**
     * localFieldCount goes up to ViewDataBinding and fixes the number of observer slots;
     * SafeboxAttachmentBinding2 passes 5.
     */
    protected SafeboxAttachmentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.mibenor.sendsecure.ui.safebox.attachments.AttachmentImageView safeboxAttachement
        , android.widget.EditText nameInput
        , android.support.constraint.ConstraintLayout contentLayout
        , android.widget.ImageView iconView
        , RecyclerView safeboxRecyclerView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.safeboxAttachement = safeboxAttachement;
        this.nameInput = nameInput;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.safeboxRecyclerView = safeboxRecyclerView;
    }
    public abstract void setViewModel(SafeboxDetailState viewModel);
}
