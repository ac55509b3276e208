/*
 * Converts FileResponse values to and from a JSON object holding only a url key, and serves as the
 * HTTP body encoder and decoder for that type. Writing fills a new object made by the factory, and
 * reading builds a FileResponseImpl.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

/**
 * Converter for {@link FileResponse}.
 */
public class FileResponseConverter extends com.dralanor.scratch.core.http.BodyEncoder {

    /**
     * The url key is written only when non-null, so a response without a URL encodes as an empty
     * object.
     */
    public static com.dralanor.scratch.core.json.JsonObject fillJsonObject(FileResponse value, com.dralanor.scratch.core.json.MutableJsonObject json) {
        Validate.notNull(json);

        if (value == null) {
            return null;
        }

        if (value.getUrl() != null) {
            json.putString("url", value.getUrl());
        }
        return json;
    }

    public static FileResponse fromJsonObject(com.dralanor.scratch.core.json.JsonObject json) {
        if (json == null) {
            return null;
        }

        FileResponseImpl value = new FileResponseImpl();
        value.setUrl(json.getNullableString("url"));

        return value;
    }

    public static com.dralanor.scratch.core.json.JsonObject toJsonObject(FileResponse value) {
        return fillJsonObject(value, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public String encode(Object value) {
        // Arguments that are not FileResponse fail the cast with ClassCastException.
        return toJsonString((FileResponse) value);
    }

    public String toJsonString(FileResponse value) {
        return toJsonObject(value).toString();
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        // Decoding reads the document's root as the object.
        return fromJsonValue(jsonDocument);
    }

    public FileResponse fromJsonValue(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJsonObject(jsonDocument.getRoot());
    }
}
