package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;

/**
 * Converts between NewMessageBody and a JSON object that wraps the content under a single
 * "safebox" key.
 */
public class MessageRequestJson extends com.dralanor.scratch.core.h.f {
    public static c_2 writeToJson(NewMessageBody newMessageBody, h jsonObject) {
        // The target object is checked before the null-body test, so a null target is rejected
        // even when the body is null.
        h_2.a(jsonObject);
        // A null body yields null rather than an empty object, so toJsonString would fail on it.
        if (newMessageBody == null) {
            return null;
        }
        // A body without safebox content is written as an empty object; the key is left out, not
        // written as null.
        if (newMessageBody.getSafebox() != null) {
            jsonObject.a("safebox", MessageContentJson.toJsonObject(newMessageBody.getSafebox()));
        }
        return jsonObject;
    }

    /**
     * Always builds a NewMessageBodyImpl, even when "safebox" is absent, in which case the safebox
     * is null.
     */
    public static NewMessageBody fromJsonObject(c_2 jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        NewMessageBodyImpl newMessageBody = new NewMessageBodyImpl();
        newMessageBody.setSafebox(MessageContentJson.fromJsonObject(jsonObject.h("safebox")));
        return newMessageBody;
    }

    public static c_2 toJsonObject(NewMessageBody newMessageBody) {
        return writeToJson(newMessageBody, com.dralanor.scratch.a_2.a().b());
    }

    public NewMessageBody readFrom(f jsonDocument) {
        return fromJsonObject(jsonDocument.a());
    }

    public String toJsonString(NewMessageBody newMessageBody) {
        return toJsonObject(newMessageBody).toString();
    }

    @Override
    public String a(Object newMessageBody) {
        return toJsonString((NewMessageBody) newMessageBody);
    }

    @Override
    public Object b(f jsonDocument) {
        return readFrom(jsonDocument);
    }

    /**
     * Writes and reads the inner safebox object; each field is written only when it is non-null.
     */
    public static class MessageContentJson {
        public static c_2 toJsonObject(NewMessageBody.Safebox safebox) {
            return writeToJson(safebox, com.dralanor.scratch.a_2.a().b());
        }

        public static c_2 writeToJson(NewMessageBody.Safebox safebox, h jsonObject) {
            h_2.a(jsonObject);
            if (safebox == null) {
                return null;
            }
            if (safebox.getMessage() != null) {
                jsonObject.a("message", safebox.getMessage());
            }
            if (safebox.getConsent() != null) {
                jsonObject.a("consent", safebox.getConsent());
            }
            if (safebox.getDocumentIds() != null) {
                jsonObject.a("document_ids", com.dralanor.scratch.core.i.a.a_2.a(safebox.getDocumentIds()));
            }
            if (safebox.getPublicEncryptionKey() != null) {
                jsonObject.a("public_encryption_key", safebox.getPublicEncryptionKey());
            }
            return jsonObject;
        }

        /**
         * Missing keys come back as null fields rather than causing an error.
         */
        public static NewMessageBody.Safebox fromJsonObject(c_2 jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            NewMessageBodyImpl.SafeboxImpl safebox = new NewMessageBodyImpl.SafeboxImpl();
            safebox.setMessage(jsonObject.b("message"));
            safebox.setConsent(jsonObject.b("consent"));
            safebox.setDocumentIds(com.dralanor.scratch.core.i.a.a_2.a(jsonObject.i("document_ids")));
            safebox.setPublicEncryptionKey(jsonObject.b("public_encryption_key"));
            return safebox;
        }
    }
}
