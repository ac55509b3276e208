/*
 * Converts a consent group response to and from JSON, with the group nested under the
 * consent_group key. Writing goes from toJsonObject into writeJson, which fills a fresh object
 * from the shared JSON factory. Reading goes from deserialize into readJson, which builds a
 * ConsentGroupResponseImpl. ConsentGroupSerializer handles the group itself in both directions.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class ConsentGroupResponseConverter extends com.dralanor.scratch.core.http.BodyEncoder<ConsentGroupResponse> {

    /**
     * Validate.notNull runs before the null test, so a root is needed even for a null response. A
     * null response returns null rather than root. The consent_group key is written only when a
     * group is present.
     */
    public static JsonObject writeJson(ConsentGroupResponse consentGroupResponse, MutableJsonObject root) {
        Validate.notNull(root);
        if (consentGroupResponse == null) {
            return null;
        }

        if (consentGroupResponse.getConsentGroup() != null) {
            root.putObject("consent_group", ConsentGroupSerializer.toJsonObject(consentGroupResponse.getConsentGroup()));
        }

        return root;
    }

    public static ConsentGroupResponse readJson(JsonObject object) {
        if (object == null) {
            return null;
        }
        ConsentGroupResponseImpl consentGroupResponse = new ConsentGroupResponseImpl();
        // The group is set to whatever ConsentGroupSerializer.readFrom returns for the nested
        // object, with no presence check here.
        consentGroupResponse.setConsentGroup(ConsentGroupSerializer.readFrom(object.getObject("consent_group")));
        return consentGroupResponse;
    }

    public static JsonObject toJsonObject(ConsentGroupResponse consentGroupResponse) {
        return writeJson(consentGroupResponse, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public ConsentGroupResponse deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument.getRoot());
    }

    @Override
    public String encode(ConsentGroupResponse consentGroupResponse) {
        return toJsonObject(consentGroupResponse).toString();
    }
}
