/*
 * Converts SafeboxDocument values to and from JSON objects and arrays through static methods, and
 * plugs into HTTP body handling through encode and deserialize. Writing goes toJsonArray →
 * toJsonObject → fillJsonObject, which fills a fresh object made by the configured JSON factory.
 * Reading goes fromJsonArray → fromJsonObject, which builds a SafeboxDocumentImpl through its
 * setters. Dates pass through the shared static reader and writer, so date formatting is handled
 * outside this class.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.model.date.DateWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converter for {@link SafeboxDocument}.
 */
public class DocumentConverter extends com.dralanor.scratch.core.http.BodyEncoder {

    /**
     * Shared by every call. fromJsonObject hands it the whole object and the key rather than a raw
     * string.
     */
    private static IsoDateParser dateReader = new IsoDateParser();
    private static DateWriter dateWriter = new DateWriter();

    public static com.dralanor.scratch.core.json.JsonArray toJsonArray(List<SafeboxDocument> value) {
        if (value == null) {
            return null;
        }

        com.dralanor.scratch.core.json.MutableJsonArray jsonArray = com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createArray();
        for (SafeboxDocument field : value) {
            jsonArray.addObject(toJsonObject(field));
        }
        return jsonArray;
    }

    /**
     * The target json is validated before value is checked, so a null target is caught even when
     * the document is null. String fields and the download date are written only when non-null.
     * size and downloaded_bytes are primitives and are always written, so a document with no
     * downloads still emits downloaded_bytes 0.
     */
    public static com.dralanor.scratch.core.json.JsonObject fillJsonObject(SafeboxDocument value, com.dralanor.scratch.core.json.MutableJsonObject json) {
        Validate.notNull(json);

        if (value == null) {
            return null;
        }

        if (value.getId() != null) {
            json.putString("id", value.getId());
        }
        if (value.getName() != null) {
            json.putString("name", value.getName());
        }
        if (value.getSha() != null) {
            json.putString("sha", value.getSha());
        }
        json.putDouble("size", value.getSize());
        if (value.getUrl() != null) {
            json.putString("url", value.getUrl());
        }
        json.putInt("downloaded_bytes", value.getDownloadedBytes());
        if (value.getDownloadDate() != null) {
            dateWriter.write(json, "download_date", value.getDownloadDate());
        }
        return json;
    }

    /**
     * Strings are read with getNullableString, while size and downloaded_bytes go through
     * getDouble and getInt into primitive setters.
     */
    public static SafeboxDocument fromJsonObject(com.dralanor.scratch.core.json.JsonObject json) {
        if (json == null) {
            return null;
        }

        SafeboxDocumentImpl value = new SafeboxDocumentImpl();
        value.setId(json.getNullableString("id"));
        value.setName(json.getNullableString("name"));
        value.setSha(json.getNullableString("sha"));
        value.setSize(json.getDouble("size"));
        value.setUrl(json.getNullableString("url"));
        value.setDownloadedBytes(json.getInt("downloaded_bytes"));
        value.setDownloadDate(dateReader.parseDate(json, "download_date"));

        return value;
    }

    public static List<SafeboxDocument> fromJsonArray(com.dralanor.scratch.core.json.JsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<SafeboxDocument> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(fromJsonObject(jsonArray.getObject(i)));
        }
        // The returned list cannot be modified, and its order matches the JSON array; callers that
        // need to change it must copy it first.
        return Collections.unmodifiableList(list);
    }

    public static com.dralanor.scratch.core.json.JsonObject toJsonObject(SafeboxDocument value) {
        return fillJsonObject(value, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public String encode(Object value) {
        return toJsonString((SafeboxDocument) value);
    }

    public String toJsonString(SafeboxDocument value) {
        return toJsonObject(value).toString();
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJsonValue(jsonDocument);
    }

    public SafeboxDocument fromJsonValue(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJsonObject(jsonDocument.getRoot());
    }
}
