/*
 * Converts LinkResult values to and from a JSON object holding a single safebox key. It acts as a
 * BodyEncoder by routing encode and deserialize to those conversions. The safebox itself is
 * handled by SafeboxJson, and this class only wraps and unwraps it. Reading always yields a
 * DownloadResponse, whatever LinkResult implementation was written.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SafeboxDetailsParser extends com.dralanor.scratch.core.http.BodyEncoder {

    public static com.dralanor.scratch.core.json.JsonArray serializeList(final List<LinkResult> list) {
        if (list == null) {
            return null;
        }
        final com.dralanor.scratch.core.json.MutableJsonArray jsonArray = com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createArray();
        for (final LinkResult object : list) {
            jsonArray.addObject(serializeResponse(object));
        }
        return jsonArray;
    }

    /**
     * Leaves out the safebox key when the result has no safebox, giving an empty object. After the
     * target is checked, a null result makes this return null.
     */
    public static com.dralanor.scratch.core.json.JsonObject writeResponse(final LinkResult object, final com.dralanor.scratch.core.json.MutableJsonObject jsonObject) {
        Validate.notNull(jsonObject);
        if (object == null) {
            return null;
        }
        if (object.getSafebox() != null) {
            jsonObject.putObject("safebox", SafeboxJson.toJsonObject(object.getSafebox()));
        }
        return jsonObject;
    }

    public static LinkResult deserializeResponse(final com.dralanor.scratch.core.json.JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final DownloadResponse object = new DownloadResponse();
        object.setSafebox(SafeboxJson.readJson((jsonObject.getObject("safebox"))));
        return object;
    }

    /**
     * Returns null for a null array. Otherwise it returns an unmodifiable list in array order,
     * with one deserializeResponse result per entry.
     */
    public static List<LinkResult> deserializeList(final com.dralanor.scratch.core.json.JsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<LinkResult> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(deserializeResponse(jsonArray.getObject(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static com.dralanor.scratch.core.json.JsonObject serializeResponse(final LinkResult object) {
        return writeResponse(object, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public LinkResult readResponse(final com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return deserializeResponse(jsonDocument.getRoot());
    }

    public String toJsonString(final LinkResult object) {
        return serializeResponse(object).toString();
    }

    @Override
    public String encode(Object object) {
        // Any argument that is not a LinkResult fails the cast with ClassCastException.
        return toJsonString((LinkResult) object);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readResponse(jsonDocument);
    }
}
