package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;

/**
 * Converts between MessageResponse and JSON; the decoded object is always a NewMessageResponse.
 */
public class MessageResponseJson extends com.dralanor.scratch.core.h.f {
    public static c_2 writeToJson(MessageResponse messageResponse, h jsonObject) {
        h_2.a(jsonObject);
        if (messageResponse == null) {
            return null;
        }
        // The result is always written, since it is a primitive; only the message is optional.
        jsonObject.a("result", messageResponse.getResult());
        if (messageResponse.getMessage() != null) {
            jsonObject.a("message", messageResponse.getMessage());
        }
        return jsonObject;
    }

    /**
     * A missing "message" key leaves the message null.
     */
    public static MessageResponse fromJsonObject(c_2 jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        NewMessageResponse messageResponse = new NewMessageResponse();
        messageResponse.setResult(jsonObject.e("result"));
        messageResponse.setMessage(jsonObject.b("message"));
        return messageResponse;
    }

    public static c_2 toJsonObject(MessageResponse messageResponse) {
        return writeToJson(messageResponse, com.dralanor.scratch.a_2.a().b());
    }

    public MessageResponse readFrom(f jsonDocument) {
        return fromJsonObject(jsonDocument.a());
    }

    public String toJsonString(MessageResponse messageResponse) {
        return toJsonObject(messageResponse).toString();
    }

    @Override
    public String a(Object messageResponse) {
        return toJsonString((MessageResponse) messageResponse);
    }

    @Override
    public Object b(f jsonDocument) {
        return readFrom(jsonDocument);
    }
}
