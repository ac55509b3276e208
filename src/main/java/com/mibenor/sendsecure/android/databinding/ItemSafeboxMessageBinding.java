/*
 * Declares the view references and model field shared by the item_safebox_message binding, and
 * leaves setViewModel and the binding logic to a subclass. The static inflate methods go through
 * DataBindingUtil with the layout id, so they return the binding the data binding runtime creates
 * for that layout, cast to this type.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.message.viewmodel.DocumentListViewModelBase;

public abstract class ItemSafeboxMessageBinding extends ViewDataBinding {
    public final TextView nameText;
    public final LinearLayout safeboxMessageBubble;
    public final TextView safeboxMessageContent;
    public final LinearLayout safeboxMessageDocuments;
    public final TextView sizeText;
    public final ConstraintLayout contentLayout;
    /**
     * Model last passed to the subclass's setViewModel; each binding pass reads it.
     */
    protected DocumentListViewModelBase mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, and it is
     * passed straight to ViewDataBinding.
     */
    protected ItemSafeboxMessageBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView nameText, LinearLayout safeboxMessageBubble,
        TextView safeboxMessageContent, LinearLayout safeboxMessageDocuments, TextView sizeText,
        ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.safeboxMessageBubble = safeboxMessageBubble;
        this.safeboxMessageContent = safeboxMessageContent;
        this.safeboxMessageDocuments = safeboxMessageDocuments;
        this.sizeText = sizeText;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(DocumentListViewModelBase viewModel);
    /**
     * Uses DataBindingUtil's default DataBindingComponent.
     */
    public static ItemSafeboxMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
     */
    public static ItemSafeboxMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSafeboxMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_safebox_message, root, attachToRoot, bindingComponent);
    }
}
