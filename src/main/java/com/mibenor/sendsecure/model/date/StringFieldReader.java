package com.mibenor.sendsecure.model.date;

import com.dralanor.scratch.core.json.c_2;

/**
 * A JsonField decoder that allows both String and Integer type values in the
 * corresponding JsonField.
 * 
 */
public class StringFieldReader {
    /**
     * Unlike NullableIntStringReader, the fallback goes through String.valueOf, so a missing value
     * yields the text "null" rather than null.
     */
    public String readValue(c_2 mailboxJsonObject, String key) {
        String value = mailboxJsonObject.b(key);
        if (value == null) {
            value = String.valueOf(mailboxJsonObject.c(key));
        }

        return value;
    }
}
