package com.mibenor.sendsecure.presentation.contacts;

import com.dralanor.scratch.core.observable.Observable;
import com.mibenor.sendsecure.model.Participant;

import java.util.List;

/**
 * Responsible of the loading of the contact
 *
 */
public interface ContactListSource {

    /**
     * Load contacts
     * @return an observable of the list of participants
     */
    Observable<List<Participant>> loadContacts();
}
