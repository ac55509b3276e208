package com.mibenor.sendsecure.activitydetails.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

/**
 * Read-only view of one participant's downloads, observable by data binding.
 */
public abstract class ParticipantDownloadsViewModelBase implements Observable, com.dralanor.scratch.c.c_2,
    com.dralanor.scratch.c.d_2<ParticipantDownloadsViewModelBase> {
  public abstract LabelState getParticipantName();

  public abstract LabelState getDownloadsCompleted();

  public abstract List<DocumentDownloadViewModelBase> getDownloads();
}
