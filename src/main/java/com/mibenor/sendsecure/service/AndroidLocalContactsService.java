package com.mibenor.sendsecure.service;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;

import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Email;
import com.github.tamir7.contacts.c_2;
import com.github.tamir7.contacts.g;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.mibenor.sendsecure.model.ContactMethod;
import com.mibenor.sendsecure.model.ContactMethodImpl;
import com.mibenor.sendsecure.core.model.SafeboxParticipant;
import com.mibenor.sendsecure.core.model.SafeboxParticipantImpl;
import com.mibenor.sendsecure.core.service.contacts.LocalContactsService;
import com.mibenor.sendsecure.safebox.text.Participants;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads device contacts on a background thread and publishes them as participants through one
 * shared observable.
 */
public final class AndroidLocalContactsService implements LocalContactsService {
    private final SCRATCHObservableImpl<List<SafeboxParticipant>> localContactsObservable;
    private final Context context;

    /**
     * Builds one participant for a single email of a contact; a contact with several valid emails
     * yields several participants sharing the same phone list.
     */
    private final SafeboxParticipantImpl contactToSafeboxParticipant(final Contact contact, final Email email) {
        final SafeboxParticipantImpl participant = new SafeboxParticipantImpl();
        participant.setEmail(email.a());
        participant.setFirstName(contact.a());
        participant.setLastName(contact.b());
        final ArrayList<ContactMethod> contactMethods = new ArrayList<>();
        participant.setContactMethods((List)contactMethods);
        final List<g> phoneNumbers = contact.getPhoneNumbers();
        for (final g phone : phoneNumbers) {
            final ContactMethodImpl contactMethod = new ContactMethodImpl();
            contactMethod.setDestination(phone.a());
            final g.a_2 phoneType = phone.b();
            // Unknown or missing phone types fall back to CELL_PHONE.
            ContactMethod.DestinationType destinationType;
            if (phoneType != null) {
                switch (phoneType) {
                    case HOME:
                        destinationType = ContactMethod.DestinationType.HOME_PHONE;
                        break;
                    case WORK:
                        destinationType = ContactMethod.DestinationType.OFFICE_PHONE;
                        break;
                    case OTHER:
                        destinationType = ContactMethod.DestinationType.OTHER_PHONE;
                        break;
                    case MOBILE:
                        destinationType = ContactMethod.DestinationType.CELL_PHONE;
                        break;
                    default:
                        destinationType = ContactMethod.DestinationType.CELL_PHONE;
                        break;
                }
            }
            else {
                destinationType = ContactMethod.DestinationType.CELL_PHONE;
            }
            contactMethod.setDestinationType(destinationType);
            participant.getContactMethods().add(contactMethod);
        }
        return participant;
    }

    @Override
    public SCRATCHObservable<List<SafeboxParticipant>> getLocalContacts() {
        this.fetchLocalContacts();
        return (SCRATCHObservable<List<SafeboxParticipant>>)this.localContactsObservable;
    }

    public final void fetchLocalContacts() {
        // Without READ_CONTACTS nothing runs and the observable stays silent, so subscribers get
        // no empty list.
        if (this.hasReadContactsPermission()) {
            // Contact queries run off the main thread via AsyncTask's shared executor.
            AsyncTask.execute((Runnable)new Runnable() {
                public final void run() {
                    final List<Contact> contacts = c_2.a().a();
                    final List<SafeboxParticipant> participants = new ArrayList<>();
                    for (final Contact contact : contacts) {
                        final List<Email> emails = contact.getEmails();
                        for (final Email email : emails) {
                            // Only emails passing Participants.isValidEmail become participants;
                            // contacts with no valid email are dropped.
                            if (Participants.isValidEmail(email.a())) {
                                participants.add(contactToSafeboxParticipant(contact, email));
                            }
                        }
                    }
                    // Emits from the background thread; subscribers that touch UI must switch
                    // threads.
                    AndroidLocalContactsService.this.localContactsObservable.onNext(participants);
                }
            });
        }
    }

    public final boolean hasReadContactsPermission() {
        // Zero is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") == 0;
    }

    public AndroidLocalContactsService(final Context context) {
        super();
        this.context = context;
        this.localContactsObservable = new SCRATCHObservableImpl(false);
        // Initializes the contacts library with the context before any fetch.
        c_2.a(this.context);
    }
}
