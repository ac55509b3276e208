package com.github.tamir7.contacts;

/**
 * Part of the stand-in for the contacts library (see Contacts): one email address of a contact.
 */
public class Email {

    private final String address;

    Email(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
