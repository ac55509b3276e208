/*
 * Callback that receives the participant behind a contact row once that row's button is pressed.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.b.k.events.EventListener;

public interface ContactSelectionListener extends EventListener {

    void onContactSelected(Participant contact);
}
