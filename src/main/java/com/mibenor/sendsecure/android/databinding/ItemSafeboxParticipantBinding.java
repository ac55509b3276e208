/*
 * Declares the view references and model field for the item_safebox_participant layout; a subclass
 * fills them through the protected constructor and binds them in its setViewModel. Unlike the
 * message item base, it exposes the current model through getViewModel. The inflate methods create
 * the binding through DataBindingUtil with the layout id and cast the result to this type.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;

public abstract class ItemSafeboxParticipantBinding extends ViewDataBinding {
    public final TextView nameText;
    public final FrameLayout safeboxParticipantAvatarBackground;
    public final ConstraintLayout safeboxParticipantCard;
    public final TextView safeboxParticipantEmail;
    public final ImageView safeboxParticipantInitials;
    public final TextView safeboxParticipantRole;
    public final ConstraintLayout safeboxParticipantTextLayout;
    public final ImageView statusIcon;
    public final ImageView statusRemoveIcon;
    public final TextView statusText;
    public final ImageView statusTextIcon;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it as is, and it is null until
     * a model is set.
     */
    protected ParticipantViewModelBase mViewModel;

    /**
     * Each view argument is stored in the public final field of the same name; _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ItemSafeboxParticipantBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView nameText, FrameLayout safeboxParticipantAvatarBackground,
        ConstraintLayout safeboxParticipantCard, TextView safeboxParticipantEmail,
        ImageView safeboxParticipantInitials, TextView safeboxParticipantRole,
        ConstraintLayout safeboxParticipantTextLayout, ImageView statusIcon, ImageView statusRemoveIcon,
        TextView statusText, ImageView statusTextIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.safeboxParticipantAvatarBackground = safeboxParticipantAvatarBackground;
        this.safeboxParticipantCard = safeboxParticipantCard;
        this.safeboxParticipantEmail = safeboxParticipantEmail;
        this.safeboxParticipantInitials = safeboxParticipantInitials;
        this.safeboxParticipantRole = safeboxParticipantRole;
        this.safeboxParticipantTextLayout = safeboxParticipantTextLayout;
        this.statusIcon = statusIcon;
        this.statusRemoveIcon = statusRemoveIcon;
        this.statusText = statusText;
        this.statusTextIcon = statusTextIcon;
    }
    /**
     * The subclass is expected to store the model in mViewModel so getViewModel reflects it.
     */
    public abstract void setViewModel(ParticipantViewModelBase viewModel);
    public ParticipantViewModelBase getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates with DataBindingUtil's default DataBindingComponent.
     */
    public static ItemSafeboxParticipantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if the runtime's binding for item_safebox_participant extends this
     * class.
     */
    public static ItemSafeboxParticipantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSafeboxParticipantBinding)DataBindingUtil.inflate(inflater, R.layout.item_safebox_participant, root, attachToRoot, bindingComponent);
    }
}
