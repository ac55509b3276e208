package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON conversion for LinkResult, handing the safebox itself to SafeboxJson. Null inputs give null
 * outputs.
 */
public class SafeboxDetailsParser extends com.dralanor.scratch.core.h.f {

    public static com.dralanor.scratch.core.i.a_2 serializeList(final List<LinkResult> list) {
        if (list == null) {
            return null;
        }
        final com.dralanor.scratch.core.i.g jsonArray = com.dralanor.scratch.a_2.a().a();
        for (final LinkResult object : list) {
            jsonArray.a(serializeResponse(object));
        }
        return jsonArray;
    }

    /**
     * A null safebox is left out rather than written as null.
     */
    public static com.dralanor.scratch.core.i.c_2 writeResponse(final LinkResult object, final com.dralanor.scratch.core.i.h jsonObject) {
        h_2.a(jsonObject);
        if (object == null) {
            return null;
        }
        if (object.getSafebox() != null) {
            jsonObject.a("safebox", SafeboxJson.toJsonObject(object.getSafebox()));
        }
        return jsonObject;
    }

    /**
     * Always returns a DownloadResponse, whatever LinkResult type was serialized.
     */
    public static LinkResult deserializeResponse(final com.dralanor.scratch.core.i.c_2 jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final DownloadResponse object = new DownloadResponse();
        object.setSafebox(SafeboxJson.readJson((jsonObject.h("safebox"))));
        return object;
    }

    /**
     * The result is unmodifiable, and a null array gives null rather than an empty list.
     */
    public static List<LinkResult> deserializeList(final com.dralanor.scratch.core.i.a_2 jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<LinkResult> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.a(); i++) {
            list.add(deserializeResponse(jsonArray.b(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static com.dralanor.scratch.core.i.c_2 serializeResponse(final LinkResult object) {
        return writeResponse(object, com.dralanor.scratch.a_2.a().b());
    }

    public LinkResult readResponse(final com.dralanor.scratch.core.i.f jsonDocument) {
        return deserializeResponse(jsonDocument.a());
    }

    /**
     * object must not be null: serializeResponse would return null and toString() would throw
     * NullPointerException.
     */
    public String toJsonString(final LinkResult object) {
        return serializeResponse(object).toString();
    }

    @Override
    public String a(Object object) {
        return toJsonString((LinkResult) object);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readResponse(jsonDocument);
    }
}
