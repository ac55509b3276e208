package com.mibenor.sendsecure.model.date;

import com.dralanor.scratch.core.json.JsonObject;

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
    public String readValue(JsonObject mailboxJsonObject, String key) {
        String value = mailboxJsonObject.getNullableString(key);
        if (value == null) {
            value = String.valueOf(mailboxJsonObject.getInt(key));
        }

        return value;
    }
}
