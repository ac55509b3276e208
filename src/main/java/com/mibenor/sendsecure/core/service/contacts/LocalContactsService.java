package com.mibenor.sendsecure.core.service.contacts;

import com.dralanor.scratch.core.observable.Observable;
import com.mibenor.sendsecure.model.Participant;

import java.util.List;

/**
 * The device's contacts, as participants that can be added to a safebox.
 */
public interface LocalContactsService {

    /**
     * Callers subscribe to the Observable rather than getting the list directly.
     */
    Observable<List<Participant>> getLocalContacts();
}
