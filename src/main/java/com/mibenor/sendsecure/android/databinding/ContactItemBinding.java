/*
 * Abstract binding for the item_contact layout. It exposes the name, email and avatar views and
 * the ConstraintLayout root as public final fields, so holders can reach them directly, and keeps
 * a contact view model set through an abstract setter. The inflate methods inflate that layout via
 * DataBindingUtil and cast the result, with the three-argument form passing the default
 * DataBindingComponent.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactViewModel;

public abstract class ContactItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four views are handed in by the subclass constructor and only stored here.
     */
    protected ContactItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView nameText, TextView emailText, ImageView avatarView, ConstraintLayout rootLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.nameText = nameText;
        this.emailText = emailText;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
    }

    /**
     * May be null; subclasses read and assign it through setContact.
     */
    @Nullable
    protected BaseContactViewModel contact;

    public abstract void setContact(@Nullable BaseContactViewModel Contact);

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // If DataBindingUtil returns a binding of another type for item_contact, this cast throws
        // ClassCastException.
        return (ContactItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_contact, root, attachToRoot, bindingComponent);
    }
}
