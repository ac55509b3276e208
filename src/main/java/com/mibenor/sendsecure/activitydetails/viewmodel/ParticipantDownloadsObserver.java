package com.mibenor.sendsecure.activitydetails.viewmodel;

/**
 * Observer for ParticipantDownloadsSummaryViewModel; its hook does nothing here.
 */
public final class ParticipantDownloadsObserver extends com.dralanor.b.a.b_2<ParticipantDownloadsSummaryViewModel> {

  public ParticipantDownloadsObserver(com.dralanor.b.a.f container) {
    super(container);
  }

  @Override
  public void a(ParticipantDownloadsSummaryViewModel target) {
  }
}
