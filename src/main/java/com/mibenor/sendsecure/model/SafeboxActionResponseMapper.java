package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

public class SafeboxActionResponseMapper extends com.dralanor.scratch.core.h.f {

    /**
     * result is a primitive, so it is always written; message only when non-null.
     */
    public static com.dralanor.scratch.core.i.c_2 fillJson(SafeboxActionResponse safeboxActionResponse, com.dralanor.scratch.core.i.h jsonObject) {
        h_2.a(jsonObject);

        // Null input yields null after the target has been passed to h_2.a.
        if (safeboxActionResponse == null) return null;

        jsonObject.a("result", safeboxActionResponse.isResult());

        if (safeboxActionResponse.getMessage() != null) {
            jsonObject.a("message", safeboxActionResponse.getMessage());
        }
        return jsonObject;
    }

    public static SafeboxActionResponse fromJson(com.dralanor.scratch.core.i.c_2 jsonObject) {
        if (jsonObject == null) return null;
        SafeboxActionResponseImpl safeboxActionResponse = new SafeboxActionResponseImpl();
        // result is read with e as a primitive boolean.
        safeboxActionResponse.setResult(jsonObject.e("result"));
        safeboxActionResponse.setMessage(jsonObject.b("message"));
        return safeboxActionResponse;
    }

    public static com.dralanor.scratch.core.i.c_2 toJson(SafeboxActionResponse safeboxActionResponse) {
        // Fills a fresh object from the shared factory.
        return fillJson(safeboxActionResponse, com.dralanor.scratch.a_2.a().b());
    }

    public SafeboxActionResponse readJson(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJson(jsonDocument.a());
    }

    public String toJsonString(SafeboxActionResponse safeboxActionResponse) {
        return toJson(safeboxActionResponse).toString();
    }

    @Override
    public String a(Object message) {
        return toJsonString((SafeboxActionResponse) message);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument);
    }

}
