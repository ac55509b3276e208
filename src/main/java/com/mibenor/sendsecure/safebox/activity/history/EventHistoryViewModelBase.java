/*
 * Abstract read side of one event history row: four label getters, combined with data-binding
 * observability, settings access and store behaviour.
 */
package com.mibenor.sendsecure.safebox.activity.history;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

public abstract class EventHistoryViewModelBase implements android.databinding.Observable, SettingsProvider,
    Store<EventHistoryViewModelBase> {

  public abstract LabelState getDateLabel();

  public abstract LabelState getDateValue();

  public abstract LabelState getDetailsLabel();

  public abstract LabelState getDetailsValue();
}
