/*
 * Converts a NewSafeboxResponse to and from JSON under the guid and public_encryption_key keys:
 * fillJson writes into a given object, toJson supplies a fresh one, and fromJson, reached through
 * readJson, reads the document root back into a NewSafeboxResponseImpl.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

public class NewSafeboxResponseMapper extends com.dralanor.scratch.core.http.BodyEncoder {

    public static com.dralanor.scratch.core.json.JsonObject fillJson(NewSafeboxResponse newSafeboxResponse, com.dralanor.scratch.core.json.MutableJsonObject jsonObject) {
        // The target must be non-null even when the response is null; a null response then returns
        // null instead of the untouched object.
        Validate.notNull(jsonObject);

        if (newSafeboxResponse == null) return null;

        // Null fields are left out of the JSON entirely; fromJson reads a missing key back with
        // getNullableString.
        if (newSafeboxResponse.getGuid() != null) {
            jsonObject.putString("guid", newSafeboxResponse.getGuid());
        }
        if (newSafeboxResponse.getPublicEncryptionKey() != null) {
            jsonObject.putString("public_encryption_key", newSafeboxResponse.getPublicEncryptionKey());
        }
        return jsonObject;
    }

    public static NewSafeboxResponse fromJson(com.dralanor.scratch.core.json.JsonObject jsonObject) {
        if (jsonObject == null) return null;
        NewSafeboxResponseImpl newSafeboxResponse = new NewSafeboxResponseImpl();
        newSafeboxResponse.setGuid(jsonObject.getNullableString("guid"));
        newSafeboxResponse.setPublicEncryptionKey(jsonObject.getNullableString("public_encryption_key"));
        return newSafeboxResponse;
    }

    public static com.dralanor.scratch.core.json.JsonObject toJson(NewSafeboxResponse newSafeboxResponse) {
        return fillJson(newSafeboxResponse, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public NewSafeboxResponse readJson(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJson(jsonDocument.getRoot());
    }

    public String toJsonString(NewSafeboxResponse newSafeboxResponse) {
        return toJson(newSafeboxResponse).toString();
    }

    @Override
    public String encode(Object message) {
        // Throws ClassCastException for a message of any other type; a null message makes toJson
        // return null, and toString then throws.
        return toJsonString((NewSafeboxResponse) message);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument);
    }

}
