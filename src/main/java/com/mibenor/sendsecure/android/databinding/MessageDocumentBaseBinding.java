/*
 * Abstract base for the binding of the message document layout. It exposes five views found in
 * that layout, holds the current DocumentViewModelBase for a subclass to bind, and inflates the
 * layout through DataBindingUtil.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.message.viewmodel.DocumentViewModelBase;

public abstract class MessageDocumentBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView titleView;
    public final android.widget.FrameLayout containerFrame;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView statusView;
    public final android.support.constraint.ConstraintLayout contentLayout;
    // variables
    protected DocumentViewModelBase viewModel;

    protected MessageDocumentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView
        , android.widget.FrameLayout containerFrame
        , android.widget.TextView subtitleView
        , android.widget.TextView statusView
        , android.support.constraint.ConstraintLayout contentLayout
    ) {
        super( bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.containerFrame = containerFrame;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(DocumentViewModelBase viewModel);
    /**
     * Inflates with the library's default binding component.
     */
    public static MessageDocumentBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MessageDocumentBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent$) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself. The cast holds only if the layout's binding class is a subtype of this one.
        return (MessageDocumentBaseBinding)DataBindingUtil.inflate(inflater, R.layout.view_safebox_message_document, null, false, bindingComponent$);
    }
}
