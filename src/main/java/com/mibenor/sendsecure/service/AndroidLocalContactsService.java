/*
 * Reads the device address book in the background and publishes it as a list of participants
 * through one shared subject, which both the participants screens and the core contacts service
 * receive. Each call to loadContacts or getLocalContacts starts a fresh query and returns the same
 * subject at once; the list arrives later through onNext. Without the read-contacts permission no
 * query runs and nothing is emitted. Each valid email address of a contact becomes its own
 * participant, carrying all of that contact's phone numbers.
 */
package com.mibenor.sendsecure.service;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;

import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Email;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.PhoneNumber;
import com.dralanor.scratch.core.observable.Observable;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.model.ContactMethod;
import com.mibenor.sendsecure.model.ContactMethodImpl;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.core.service.contacts.LocalContactsService;
import com.mibenor.sendsecure.safebox.text.Participants;

import java.util.ArrayList;
import java.util.List;

public final class AndroidLocalContactsService implements LocalContactsService, ContactListSource {
    /**
     * Created once and handed to every caller, so subscribers see each later fetch as a new
     * emission.
     */
    private final Subject<List<Participant>> localContactsObservable;
    private final Context context;

    /**
     * Example: a contact with two valid addresses and one work number is converted twice, giving
     * two participants that each get an OFFICE_PHONE method with that number.
     */
    private final FavoriteParticipant contactToSafeboxParticipant(final Contact contact, final Email email) {
        final FavoriteParticipant participant = new FavoriteParticipant();
        participant.setEmail(email.getAddress());
        participant.setFirstName(contact.getGivenName());
        participant.setLastName(contact.getFamilyName());
        final ArrayList<ContactMethod> contactMethods = new ArrayList<>();
        participant.setContactMethods((List)contactMethods);
        final List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
        for (final PhoneNumber phone : phoneNumbers) {
            final ContactMethodImpl contactMethod = new ContactMethodImpl();
            contactMethod.setDestination(phone.getNumber());
            // Null and unlisted phone types both fall back to CELL_PHONE, so every number keeps a
            // destination type.
            final PhoneNumber.Type phoneType = phone.getType();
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

    /**
     * The participants screens take the device's contacts as suggestions under this name.
     */
    @Override
    public Observable<List<Participant>> loadContacts() {
        return getLocalContacts();
    }

    @Override
    public Observable<List<Participant>> getLocalContacts() {
        // The fetch only starts work on another thread, so the subject is returned before any list
        // is ready.
        this.fetchLocalContacts();
        return this.localContactsObservable;
    }

    public final void fetchLocalContacts() {
        if (this.hasReadContactsPermission()) {
            // The contact query runs on AsyncTask's shared background executor, keeping the
            // address-book read off the calling thread.
            AsyncTask.execute((Runnable)new Runnable() {
                public final void run() {
                    final List<Contact> contacts = Contacts.getQuery().find();
                    final List<Participant> participants = new ArrayList<>();
                    for (final Contact contact : contacts) {
                        final List<Email> emails = contact.getEmails();
                        // Addresses that fail Participants.isValidEmail are skipped; a contact
                        // with none yields no participant.
                        for (final Email email : emails) {
                            if (Participants.isValidEmail(email.getAddress())) {
                                participants.add(contactToSafeboxParticipant(contact, email));
                            }
                        }
                    }
                    // Called on the background thread, so observers are notified there, with the
                    // whole list, which may be empty.
                    AndroidLocalContactsService.this.localContactsObservable.onNext(participants);
                }
            });
        }
    }

    public final boolean hasReadContactsPermission() {
        // Zero is PackageManager.PERMISSION_GRANTED; any other result means the permission is
        // missing.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") == 0;
    }

    public AndroidLocalContactsService(final Context context) {
        super();
        this.context = context;
        this.localContactsObservable = new Subject<>(false);
        // The contacts library is set up here, before any fetch can call Contacts.getQuery.
        Contacts.initialize(this.context);
    }
}
