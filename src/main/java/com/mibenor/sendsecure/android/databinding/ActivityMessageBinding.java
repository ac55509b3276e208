/*
 * Abstract binding for the item_activity_message layout that exposes its root LinearLayout and
 * holds an attachment view model whose setter subclasses must implement. The static inflate
 * methods inflate that layout through DataBindingUtil and cast the result to this type. The
 * three-argument form passes the default DataBindingComponent to the four-argument form.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityMessageViewModelBase;

public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * The root LinearLayout is received from the subclass constructor and only stored here.
     */
    protected ActivityMessageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout root) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
    }

    @Nullable
    protected ActivityMessageViewModelBase attachment;

    public abstract void setAttachment(@Nullable ActivityMessageViewModelBase Attachment);

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // If DataBindingUtil returns a binding of another type for this layout, the cast throws
        // ClassCastException.
        return (ActivityMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_activity_message, root, attachToRoot, bindingComponent);
    }
}
