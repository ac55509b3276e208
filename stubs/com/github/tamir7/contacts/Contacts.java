package com.github.tamir7.contacts;

import android.content.Context;

/**
 * A stand-in for the contacts library (com.github.tamir7.contacts), which Maven Central does not
 * serve: only the members the app calls. It reads the device's contacts provider.
 */
public final class Contacts {

    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext();
    }

    public static Query getQuery() {
        return new Query(context);
    }
}
