/*
 * Abstract contract for an activity-details screen model: a loading flag, date and details label
 * pairs, message rows and per-participant download rows. Implementers are Android data-binding
 * Observables and Stores of their own type, and expose settings.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public abstract class ActivityDetailsViewModelBase implements Observable, SettingsProvider, Store<ActivityDetailsViewModelBase> {

    public abstract boolean isLoadingIndicatorVisible();
    public abstract LabelState getDateLabel();
    public abstract LabelState getDateValue();
    public abstract List<ActivityMessageViewModelBase> getMessages();
    public abstract LabelState getDetailsLabel();
    public abstract List<ParticipantDownloadsViewModelBase> getDetailItems();
    public abstract LabelState getDetailsValue();

}
