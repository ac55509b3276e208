/*
 * InstanceBinding for ParticipantDownloadsSummaryViewModel, built from a Container; its apply
 * method makes no change to the target it receives.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

public final class ParticipantDownloadsObserver extends com.dralanor.inject.InstanceBinding<ParticipantDownloadsSummaryViewModel> {

  public ParticipantDownloadsObserver(com.dralanor.inject.Container container) {
    super(container);
  }

  @Override
  public void apply(ParticipantDownloadsSummaryViewModel target) {
  }
}
