/*
 * Maps a MessageResponse to and from a flat JSON object with the keys result and message, and
 * serves as its BodyEncoder through encode and deserialize. Reading always produces a
 * NewMessageResponse, whatever implementation was originally written.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class MessageResponseJson extends com.dralanor.scratch.core.http.BodyEncoder {
    /**
     * The target must be non-null even for a null response, because Validate runs first; the
     * filled target itself is returned.
     */
    public static JsonObject writeToJson(MessageResponse messageResponse, MutableJsonObject jsonObject) {
        Validate.notNull(jsonObject);
        if (messageResponse == null) {
            return null;
        }
        // result is a primitive boolean, so it is written on every call, while message is omitted
        // when null.
        jsonObject.putBoolean("result", messageResponse.getResult());
        if (messageResponse.getMessage() != null) {
            jsonObject.putString("message", messageResponse.getMessage());
        }
        return jsonObject;
    }

    public static MessageResponse fromJsonObject(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        NewMessageResponse messageResponse = new NewMessageResponse();
        // The value from getBoolean is stored as is, and message may come back null.
        messageResponse.setResult(jsonObject.getBoolean("result"));
        messageResponse.setMessage(jsonObject.getNullableString("message"));
        return messageResponse;
    }

    public static JsonObject toJsonObject(MessageResponse messageResponse) {
        return writeToJson(messageResponse, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public MessageResponse readFrom(JsonDocument jsonDocument) {
        return fromJsonObject(jsonDocument.getRoot());
    }

    public String toJsonString(MessageResponse messageResponse) {
        return toJsonObject(messageResponse).toString();
    }

    /**
     * Casts to MessageResponse and needs a non-null value, since toJsonObject returns null for
     * null input before toString is called.
     */
    @Override
    public String encode(Object messageResponse) {
        return toJsonString((MessageResponse) messageResponse);
    }

    @Override
    public Object deserialize(JsonDocument jsonDocument) {
        return readFrom(jsonDocument);
    }
}
