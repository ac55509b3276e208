/*
 * Abstract binding for the item_automatically_added_participant layout that holds a participant
 * view model whose setter subclasses must implement. Both inflate methods inflate that layout
 * through DataBindingUtil and cast the result to this type, with the shorter one supplying the
 * default DataBindingComponent.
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

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.createsafebox.ParticipantViewModel;

public abstract class AutomaticallyAddedParticipantBinding extends ViewDataBinding {
    /**
     * No view fields are exposed here, so the views can only be reached through the subclass.
     */
    protected AutomaticallyAddedParticipantBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }

    @Nullable
    protected ParticipantViewModel participant;

    public abstract void setParticipant(@Nullable ParticipantViewModel Participant);

    @NonNull
    public static AutomaticallyAddedParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutomaticallyAddedParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another type
        // for this layout.
        return (AutomaticallyAddedParticipantBinding)DataBindingUtil.inflate(inflater, R.layout.item_automatically_added_participant, root, attachToRoot, bindingComponent);
    }
}
