/*
 * Callback that receives a selected status's position and the popup view model it came from.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

public interface ParticipantStatusListener {
  void onParticipantStatusSelected(int position, ParticipantStatusPopupViewModelBase popupViewModelBase);
}
