/*
 * Converts a SafeboxActionResponse to and from JSON under the result and message keys; toJson
 * gives fillJson a fresh factory object, and readJson sends the document root to fromJson, which
 * fills a SafeboxActionResponseImpl.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

public class SafeboxActionResponseMapper extends com.dralanor.scratch.core.http.BodyEncoder {

    public static com.dralanor.scratch.core.json.JsonObject fillJson(SafeboxActionResponse safeboxActionResponse, com.dralanor.scratch.core.json.MutableJsonObject jsonObject) {
        // A null target is rejected first; a null response then returns null.
        Validate.notNull(jsonObject);

        if (safeboxActionResponse == null) return null;

        // Written unconditionally, so false is sent explicitly and never left out, while the
        // message is left out when it is null.
        jsonObject.putBoolean("result", safeboxActionResponse.isResult());

        if (safeboxActionResponse.getMessage() != null) {
            jsonObject.putString("message", safeboxActionResponse.getMessage());
        }
        return jsonObject;
    }

    public static SafeboxActionResponse fromJson(com.dralanor.scratch.core.json.JsonObject jsonObject) {
        if (jsonObject == null) return null;
        SafeboxActionResponseImpl safeboxActionResponse = new SafeboxActionResponseImpl();
        // Read with the non-nullable getBoolean to match the primitive field it fills; the message
        // uses the nullable getter.
        safeboxActionResponse.setResult(jsonObject.getBoolean("result"));
        safeboxActionResponse.setMessage(jsonObject.getNullableString("message"));
        return safeboxActionResponse;
    }

    public static com.dralanor.scratch.core.json.JsonObject toJson(SafeboxActionResponse safeboxActionResponse) {
        return fillJson(safeboxActionResponse, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public SafeboxActionResponse readJson(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJson(jsonDocument.getRoot());
    }

    public String toJsonString(SafeboxActionResponse safeboxActionResponse) {
        return toJson(safeboxActionResponse).toString();
    }

    @Override
    public String encode(Object message) {
        // Any other message type fails this cast with ClassCastException.
        return toJsonString((SafeboxActionResponse) message);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument);
    }

}
