package com.github.tamir7.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the contacts library (see Contacts): reads every contact's name, emails
 * and phone numbers from the contacts provider's data table.
 */
public class Query {

    private final Context context;

    Query(Context context) {
        this.context = context;
    }

    public List<Contact> find() {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        String[] columns = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2, ContactsContract.Data.DATA3};
        Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, columns, null, null, null);
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Contact contact = contacts.get(id);
                if (contact == null) {
                    contact = new Contact();
                    contacts.put(id, contact);
                }
                String mimeType = cursor.getString(1);
                if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.emails.add(new Email(cursor.getString(2)));
                } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.phoneNumbers.add(new PhoneNumber(cursor.getString(2), PhoneNumber.Type.fromKind(cursor.getInt(3))));
                } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.givenName = cursor.getString(3);
                    contact.familyName = cursor.getString(4);
                }
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(contacts.values());
    }
}
