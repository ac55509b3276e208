/*
 * Screen contract for the automatically added participants section. It combines event,
 * attachment-state and participant-save callbacks with loading control and with binding a security
 * profile and new safebox info.
 */
package com.mibenor.sendsecure.createsafebox;

import com.mibenor.sendsecure.attachment.state.AttachmentStateListener;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.safebox.participants.ParticipantSaveCallback;

public interface AutomaticallyAddedParticipantsView extends EventListener, AttachmentStateListener, ParticipantSaveCallback {

    void showLoading();

    void bindSession(SecurityProfile securityProfile, NewSafeboxInfo session);

    void setLoading(boolean loading);

    void hideLoading();
}
