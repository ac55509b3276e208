/*
 * Abstract contract for one participant's download row: a name label, a completed-count label and
 * a per-document download list. It also declares Android data-binding Observable and the store
 * interfaces, all implemented by ParticipantDownloadsViewModel.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public abstract class ParticipantDownloadsViewModelBase implements Observable, com.dralanor.scratch.store.SettingsProvider,
    com.dralanor.scratch.store.Store<ParticipantDownloadsViewModelBase> {
  public abstract LabelState getParticipantName();

  public abstract LabelState getDownloadsCompleted();

  public abstract List<DocumentDownloadViewModelBase> getDownloads();
}
