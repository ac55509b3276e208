/*
 * Popup view model that sets its status label once, at construction, from the given string through
 * the change-tracking setter.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

public class ParticipantStatusLabelPopupViewModel extends ParticipantStatusPopupViewModel {
    public ParticipantStatusLabelPopupViewModel(String label) {
            this.setParticipantStatusLabel(ViewModelFactory.createLabel(label));
    }
}
