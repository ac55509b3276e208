/*
 * Reads a JSON field that may hold either a string or an integer and returns its string form, or
 * null when both nullable getters return null.
 */
package com.mibenor.sendsecure.model.date;

import com.dralanor.scratch.core.json.JsonObject;

public class NullableIntStringReader {
    public String readValue(JsonObject mailboxJsonObject, String key) {
        String value = mailboxJsonObject.getNullableString(key);
        if(value == null) {
            Integer intValue = mailboxJsonObject.getNullableInt(key);
            if(intValue != null) {
                value = intValue.toString();
            }
        }

        return value;
    }
}
