/*
 * Declares the views and item variable of a safebox list row and inflates its layout. The row
 * holds containers for participants and attachments, name, size, date, status and action text, an
 * icon, a divider and an inner ConstraintLayout. A concrete subclass implements setItem and binds
 * an AbstractSafeboxViewModel to these views. Callers can also fill the two LinearLayout
 * containers themselves through the public fields.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.list.AbstractSafeboxViewModel;

public abstract class SafeboxItemBinding extends ViewDataBinding {

    /**
     * Ten views are exposed as public final fields so callers reach them without lookups.
     */
    public final LinearLayout attachmentsContainer;
    public final TextView actionView;
    public final TextView dateView;
    public final View divider;
    public final ImageView iconView;
    public final TextView nameView;
    public final LinearLayout participantsContainer;
    public final TextView sizeView;
    public final TextView statusView;
    public final ConstraintLayout contentRoot;
    /**
     * Current item, assigned by the subclass's setItem.
     */
    protected AbstractSafeboxViewModel mItem;

    /**
     * Arguments arrive in the subclass's slot order and are stored by name, so their order here
     * must match that subclass's call.
     */
    protected SafeboxItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout participantsContainer, LinearLayout attachmentsContainer, TextView nameView,
            ConstraintLayout contentRoot, TextView sizeView, TextView dateView, View divider, ImageView iconView,
            TextView statusView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.participantsContainer = participantsContainer;
        this.attachmentsContainer = attachmentsContainer;
        this.nameView = nameView;
        this.contentRoot = contentRoot;
        this.sizeView = sizeView;
        this.dateView = dateView;
        this.divider = divider;
        this.iconView = iconView;
        this.statusView = statusView;
        this.actionView = actionView;
    }
    public abstract void setItem(AbstractSafeboxViewModel item);

    public static SafeboxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SafeboxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_safebox and returns the binding made for it; the cast
        // relies on that layout producing this type.
        return (SafeboxItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_safebox, root, attachToRoot, bindingComponent);
    }
}
