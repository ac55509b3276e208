/*
 * Declares the view and variable slots for a participant downloads row and inflates its layout. A
 * concrete subclass implements setParticipant and pushes the participant's values into the views,
 * while callers reach the container view directly.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.activitydetails.viewmodel.ParticipantDownloadsViewModelBase;

public abstract class ParticipantDownloadsBinding extends ViewDataBinding {

    /**
     * Exposed as a public final field so callers can add or read child views without a lookup.
     */
    public final LinearLayout participantDownloadsContainer;
    /**
     * Holds the current participant for the subclass to bind; it is assigned through
     * setParticipant.
     */
    protected ParticipantDownloadsViewModelBase mParticipant;

    protected ParticipantDownloadsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout participantDownloadsContainer) {
        super(bindingComponent, root, localFieldCount);
        this.participantDownloadsContainer = participantDownloadsContainer;
    }
    public abstract void setParticipant(ParticipantDownloadsViewModelBase participant);

    public static ParticipantDownloadsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, so binding adapters come from
        // whatever component was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ParticipantDownloadsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_participant_downloads and returns the binding created for
        // that layout; the cast relies on that layout producing a subclass of this type.
        return (ParticipantDownloadsBinding)DataBindingUtil.inflate(inflater, R.layout.item_participant_downloads, root,
                attachToRoot, bindingComponent);
    }
}
