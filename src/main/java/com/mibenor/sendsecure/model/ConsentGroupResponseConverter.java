package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.h;

/**
 * Maps the response to and from a JSON object under the single key "consent_group".
 */
public class ConsentGroupResponseConverter extends com.dralanor.scratch.core.h.f<ConsentGroupResponse> {

    public static c_2 writeJson(ConsentGroupResponse consentGroupResponse, h root) {
        // Runs on root before the null check, so a null response still passes root through this
        // call.
        h_2.a(root);
        if (consentGroupResponse == null) {
            return null;
        }

        // A null consent group writes no key at all rather than a null value.
        if (consentGroupResponse.getConsentGroup() != null) {
            root.a("consent_group", ConsentGroupSerializer.toJsonObject(consentGroupResponse.getConsentGroup()));
        }

        return root;
    }

    /**
     * Returns null for a null object, so callers must handle a null response.
     */
    public static ConsentGroupResponse readJson(c_2 object) {
        if (object == null) {
            return null;
        }
        ConsentGroupResponseImpl consentGroupResponse = new ConsentGroupResponseImpl();
        // The nested object is handed to the serializer whatever it holds, so how a missing
        // "consent_group" reads is decided there.
        consentGroupResponse.setConsentGroup(ConsentGroupSerializer.readFrom(object.h("consent_group")));
        return consentGroupResponse;
    }

    public static c_2 toJsonObject(ConsentGroupResponse consentGroupResponse) {
        return writeJson(consentGroupResponse, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public ConsentGroupResponse b(com.dralanor.scratch.core.i.f jsonDocument) {
        // Reads from the document's root object.
        return readJson(jsonDocument.a());
    }

    @Override
    public String a(ConsentGroupResponse consentGroupResponse) {
        // A null response makes toJsonObject return null, and calling toString on it would then
        // throw.
        return toJsonObject(consentGroupResponse).toString();
    }
}
