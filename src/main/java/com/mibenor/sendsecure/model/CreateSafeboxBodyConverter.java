/*
 * Converts a create-safebox body to and from JSON, with the safebox details nested under the
 * safebox key and NewSafeboxRequestMapper handling that nested object in both directions. Output
 * starts from a fresh factory object in toJsonObject; input starts from the document root in
 * deserialize.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class CreateSafeboxBodyConverter extends com.dralanor.scratch.core.http.BodyEncoder<CreateSafeboxBody> {

    /**
     * Root is validated before the null test. A null body returns null, and an absent safebox
     * leaves the safebox key out.
     */
    public static JsonObject writeJson(CreateSafeboxBody safeboxBody, MutableJsonObject root) {
        Validate.notNull(root);
        if (safeboxBody == null) {
            return null;
        }

        if (safeboxBody.getSafebox() != null){
            root.putObject("safebox", NewSafeboxRequestMapper.toJson(safeboxBody.getSafebox()));
        }

        return root;
    }

    /**
     * Returns null for a null object; otherwise a new CreateSafeboxBodyImpl holding whatever the
     * mapper returns.
     */
    public static CreateSafeboxBody readJson(JsonObject object) {
        if (object == null) {
            return null;
        }
        CreateSafeboxBodyImpl createSafeboxBody = new CreateSafeboxBodyImpl();
        createSafeboxBody.setSafebox(NewSafeboxRequestMapper.fromJson(object.getObject("safebox")));
        return createSafeboxBody;
    }

    public static JsonObject toJsonObject(CreateSafeboxBody safeboxBody) {
        return writeJson(safeboxBody, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public CreateSafeboxBody deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument.getRoot());
    }

    @Override
    public String encode(CreateSafeboxBody safeboxBody) {
        return toJsonObject(safeboxBody).toString();
    }
}
