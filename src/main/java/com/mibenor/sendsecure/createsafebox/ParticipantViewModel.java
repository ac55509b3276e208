/*
 * Abstract row type for one participant. It exposes an icon and a name, is observable for data
 * binding, and acts as a settings provider and a store of its own snapshots.
 */
package com.mibenor.sendsecure.createsafebox;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class ParticipantViewModel implements Observable, SettingsProvider, Store<ParticipantViewModel> {
    public abstract ImageViewModelContract getIcon();

    public abstract LabelState getName();
}
