package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.h;

/**
 * Maps the response to the keys "guid" and "encryption_key".
 */
public class CreateSafeboxResponseConverter extends com.dralanor.scratch.core.h.f<CreateSafeboxResponse> {

    public static c_2 writeJson(CreateSafeboxResponse safeboxResponse, h root) {
        // Runs ahead of the null check on the response.
        h_2.a(root);
        if (safeboxResponse == null) {
            return null;
        }

        // Null fields are left out instead of written as JSON null.
        if (safeboxResponse.getGuid() != null){
            root.a("guid", safeboxResponse.getGuid());
        }

        if (safeboxResponse.getEncryptionKey() != null){
            root.a("encryption_key", safeboxResponse.getEncryptionKey());
        }

        return root;
    }

    /**
     * Null input gives a null response. Missing keys are read through the same string accessor as
     * present ones.
     */
    public static CreateSafeboxResponse readJson(c_2 object) {
        if (object == null) {
            return null;
        }
        CreateSafeboxResponseImpl createSafeboxResponse = new CreateSafeboxResponseImpl();
        createSafeboxResponse.setGuid(object.b("guid"));
        createSafeboxResponse.setEncryptionKey(object.b("encryption_key"));
        return createSafeboxResponse;
    }

    public static c_2 toJsonObject(CreateSafeboxResponse safeboxResponse) {
        return writeJson(safeboxResponse, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public CreateSafeboxResponse b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument.a());
    }

    @Override
    public String a(CreateSafeboxResponse safeboxResponse) {
        // Throws on a null response, since toJsonObject returns null for it.
        return toJsonObject(safeboxResponse).toString();
    }
}
