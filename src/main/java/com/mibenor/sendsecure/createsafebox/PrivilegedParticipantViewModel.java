/*
 * Participant row whose icon is always the privileged safebox icon and whose name label is built
 * from the given client name.
 */
package com.mibenor.sendsecure.createsafebox;

import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.icon.Icon;

public class PrivilegedParticipantViewModel extends AutomaticallyAddedParticipantViewModel {

    public PrivilegedParticipantViewModel(String clientName) {
        super();

        // Runs after super(), so the subject already exists. The fields start null, so each setter
        // publishes a change whenever the factory returns a non-null value.
        setIcon(ViewModelFactory.createImage(Icon.SAFEBOX_PRIVELEGED));
        setName(ViewModelFactory.createLabel(clientName));
    }
}
