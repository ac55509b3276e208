package com.mibenor.sendsecure.model.date;

import com.dralanor.scratch.core.json.c_2;

public class NullableIntStringReader {
    /**
     * Reads the key as a string first and falls back to an integer, so 42 comes back as "42"; null
     * when neither is present.
     */
    public String readValue(c_2 mailboxJsonObject, String key) {
        String value = mailboxJsonObject.b(key);
        if(value == null) {
            Integer intValue = mailboxJsonObject.d(key);
            if(intValue != null) {
                value = intValue.toString();
            }
        }

        return value;
    }
}
