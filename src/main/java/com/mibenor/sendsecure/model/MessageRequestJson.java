/*
 * Converts a new-message request between NewMessageBody objects and JSON shaped as {"safebox":
 * {...}}. The outer class handles the safebox wrapper key and implements BodyEncoder's encode and
 * deserialize. The nested MessageContentJson maps the inner Safebox fields. Writing runs
 * toJsonObject, then writeToJson, then MessageContentJson.toJsonObject for the nested object.
 * Reading runs readFrom, then fromJsonObject, then MessageContentJson.fromJsonObject. A null input
 * at either level produces null rather than an empty object.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class MessageRequestJson extends com.dralanor.scratch.core.http.BodyEncoder {
    /**
     * Fills the caller's object and returns that same instance. The target must be non-null even
     * when the body is null, because Validate runs before the null-body check.
     */
    public static JsonObject writeToJson(NewMessageBody newMessageBody, MutableJsonObject jsonObject) {
        Validate.notNull(jsonObject);
        if (newMessageBody == null) {
            return null;
        }
        // A body without a safebox still returns the target object, left with no safebox key at
        // all.
        if (newMessageBody.getSafebox() != null) {
            jsonObject.putObject("safebox", MessageContentJson.toJsonObject(newMessageBody.getSafebox()));
        }
        return jsonObject;
    }

    /**
     * Always builds a NewMessageBodyImpl when given an object. If getObject yields null, the
     * safebox stays null, because the nested reader returns null for null input.
     */
    public static NewMessageBody fromJsonObject(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        NewMessageBodyImpl newMessageBody = new NewMessageBodyImpl();
        newMessageBody.setSafebox(MessageContentJson.fromJsonObject(jsonObject.getObject("safebox")));
        return newMessageBody;
    }

    public static JsonObject toJsonObject(NewMessageBody newMessageBody) {
        return writeToJson(newMessageBody, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public NewMessageBody readFrom(JsonDocument jsonDocument) {
        return fromJsonObject(jsonDocument.getRoot());
    }

    /**
     * Needs a non-null body: toJsonObject returns null for a null body, and toString is called on
     * that result.
     */
    public String toJsonString(NewMessageBody newMessageBody) {
        return toJsonObject(newMessageBody).toString();
    }

    /**
     * The argument is cast, so anything that is not a NewMessageBody throws ClassCastException.
     */
    @Override
    public String encode(Object newMessageBody) {
        return toJsonString((NewMessageBody) newMessageBody);
    }

    @Override
    public Object deserialize(JsonDocument jsonDocument) {
        return readFrom(jsonDocument);
    }

    public static class MessageContentJson {
        public static JsonObject toJsonObject(NewMessageBody.Safebox safebox) {
            return writeToJson(safebox, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
        }

        /**
         * Writes only the non-null fields, under snake_case keys. A field left null therefore
         * produces no key, and nothing explicit is sent for it.
         */
        public static JsonObject writeToJson(NewMessageBody.Safebox safebox, MutableJsonObject jsonObject) {
            Validate.notNull(jsonObject);
            if (safebox == null) {
                return null;
            }
            if (safebox.getMessage() != null) {
                jsonObject.putString("message", safebox.getMessage());
            }
            if (safebox.getConsent() != null) {
                jsonObject.putString("consent", safebox.getConsent());
            }
            if (safebox.getDocumentIds() != null) {
                jsonObject.putArray("document_ids", com.dralanor.scratch.core.json.list.JsonArrayConverter.toJsonArray(safebox.getDocumentIds()));
            }
            if (safebox.getPublicEncryptionKey() != null) {
                jsonObject.putString("public_encryption_key", safebox.getPublicEncryptionKey());
            }
            return jsonObject;
        }

        /**
         * The string fields are read with getNullableString. document_ids is converted from the
         * JSON array by JsonArrayConverter.toList and stored as the safebox's list.
         */
        public static NewMessageBody.Safebox fromJsonObject(JsonObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            NewMessageBodyImpl.SafeboxImpl safebox = new NewMessageBodyImpl.SafeboxImpl();
            safebox.setMessage(jsonObject.getNullableString("message"));
            safebox.setConsent(jsonObject.getNullableString("consent"));
            safebox.setDocumentIds(com.dralanor.scratch.core.json.list.JsonArrayConverter.toList(jsonObject.getArray("document_ids")));
            safebox.setPublicEncryptionKey(jsonObject.getNullableString("public_encryption_key"));
            return safebox;
        }
    }
}
