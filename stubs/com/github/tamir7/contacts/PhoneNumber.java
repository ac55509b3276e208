package com.github.tamir7.contacts;

import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * Part of the stand-in for the contacts library (see Contacts): one phone number of a contact and
 * its kind.
 */
public class PhoneNumber {

    public enum Type {
        HOME, WORK, MOBILE, OTHER;

        static Type fromKind(int kind) {
            switch (kind) {
                case Phone.TYPE_HOME:
                    return HOME;
                case Phone.TYPE_WORK:
                    return WORK;
                case Phone.TYPE_MOBILE:
                    return MOBILE;
                default:
                    return OTHER;
            }
        }
    }

    private final String number;
    private final Type type;

    PhoneNumber(String number, Type type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public Type getType() {
        return type;
    }
}
