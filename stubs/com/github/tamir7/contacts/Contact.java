package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the contacts library (see Contacts): one contact of the device.
 */
public class Contact {

    String givenName;
    String familyName;
    final List<Email> emails = new ArrayList<>();
    final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
