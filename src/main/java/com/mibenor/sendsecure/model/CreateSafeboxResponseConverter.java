/*
 * Converts a create-safebox response to and from a flat JSON object with the string keys guid and
 * encryption_key. Writing runs toJsonObject into writeJson on a fresh factory object; reading runs
 * deserialize into readJson on the document root.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class CreateSafeboxResponseConverter extends com.dralanor.scratch.core.http.BodyEncoder<CreateSafeboxResponse> {

    /**
     * Root is validated first, then a null response returns null. Each key is written only when
     * its value is non-null, so a response with a guid but no key yields an object holding only
     * guid.
     */
    public static JsonObject writeJson(CreateSafeboxResponse safeboxResponse, MutableJsonObject root) {
        Validate.notNull(root);
        if (safeboxResponse == null) {
            return null;
        }

        if (safeboxResponse.getGuid() != null){
            root.putString("guid", safeboxResponse.getGuid());
        }

        if (safeboxResponse.getEncryptionKey() != null){
            root.putString("encryption_key", safeboxResponse.getEncryptionKey());
        }

        return root;
    }

    /**
     * Returns null for a null object; otherwise each field is read with the nullable string getter
     * and stored with no further checks.
     */
    public static CreateSafeboxResponse readJson(JsonObject object) {
        if (object == null) {
            return null;
        }
        CreateSafeboxResponseImpl createSafeboxResponse = new CreateSafeboxResponseImpl();
        createSafeboxResponse.setGuid(object.getNullableString("guid"));
        createSafeboxResponse.setEncryptionKey(object.getNullableString("encryption_key"));
        return createSafeboxResponse;
    }

    public static JsonObject toJsonObject(CreateSafeboxResponse safeboxResponse) {
        return writeJson(safeboxResponse, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public CreateSafeboxResponse deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument.getRoot());
    }

    @Override
    public String encode(CreateSafeboxResponse safeboxResponse) {
        return toJsonObject(safeboxResponse).toString();
    }
}
