package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

public class NewSafeboxResponseMapper extends com.dralanor.scratch.core.h.f {

    /**
     * Writes guid and public_encryption_key, skipping null ones.
     */
    public static com.dralanor.scratch.core.i.c_2 fillJson(NewSafeboxResponse newSafeboxResponse, com.dralanor.scratch.core.i.h jsonObject) {
        h_2.a(jsonObject);

        // Null input yields null after the target has already been passed to h_2.a.
        if (newSafeboxResponse == null) return null;

        if (newSafeboxResponse.getGuid() != null) {
            jsonObject.a("guid", newSafeboxResponse.getGuid());
        }
        if (newSafeboxResponse.getPublicEncryptionKey() != null) {
            jsonObject.a("public_encryption_key", newSafeboxResponse.getPublicEncryptionKey());
        }
        return jsonObject;
    }

    /**
     * Missing keys leave the fields at whatever b returns for them.
     */
    public static NewSafeboxResponse fromJson(com.dralanor.scratch.core.i.c_2 jsonObject) {
        if (jsonObject == null) return null;
        NewSafeboxResponseImpl newSafeboxResponse = new NewSafeboxResponseImpl();
        newSafeboxResponse.setGuid(jsonObject.b("guid"));
        newSafeboxResponse.setPublicEncryptionKey(jsonObject.b("public_encryption_key"));
        return newSafeboxResponse;
    }

    public static com.dralanor.scratch.core.i.c_2 toJson(NewSafeboxResponse newSafeboxResponse) {
        // Fills a fresh object from the shared factory.
        return fillJson(newSafeboxResponse, com.dralanor.scratch.a_2.a().b());
    }

    public NewSafeboxResponse readJson(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJson(jsonDocument.a());
    }

    public String toJsonString(NewSafeboxResponse newSafeboxResponse) {
        return toJson(newSafeboxResponse).toString();
    }

    @Override
    public String a(Object message) {
        return toJsonString((NewSafeboxResponse) message);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument);
    }

}
