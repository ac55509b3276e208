package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.core.model.format.DateWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converter for {@link SafeboxDocument}.
 */
public class DocumentConverter extends com.dralanor.scratch.core.h.f {

    /**
     * One shared parser and writer serve every call, so conversions share their state.
     */
    private static IsoDateParser dateReader = new IsoDateParser();
    private static DateWriter dateWriter = new DateWriter();

    /**
     * A null list gives null, not an empty array, so absent and empty stay distinct.
     */
    public static com.dralanor.scratch.core.i.a_2 toJsonArray(List<SafeboxDocument> value) {
        if (value == null) {
            return null;
        }

        com.dralanor.scratch.core.i.g jsonArray = com.dralanor.scratch.a_2.a().a();
        for (SafeboxDocument field : value) {
            // Null elements go in as whatever toJsonObject returns for null.
            jsonArray.a(toJsonObject(field));
        }
        return jsonArray;
    }

    public static com.dralanor.scratch.core.i.c_2 fillJsonObject(SafeboxDocument value, com.dralanor.scratch.core.i.h json) {
        // This check runs before the null test on the value, so json is checked even when value is
        // null.
        h_2.a(json);

        if (value == null) {
            return null;
        }

        if (value.getId() != null) {
            json.a("id", value.getId());
        }
        if (value.getName() != null) {
            json.a("name", value.getName());
        }
        if (value.getSha() != null) {
            json.a("sha", value.getSha());
        }
        // Size and downloaded bytes are primitives, so they are always written, even when zero.
        json.a("size", value.getSize());
        if (value.getUrl() != null) {
            json.a("url", value.getUrl());
        }
        json.a("downloaded_bytes", value.getDownloadedBytes());
        // Only a present date is written; an absent date leaves the key out rather than writing
        // null.
        if (value.getDownloadDate() != null) {
            dateWriter.writeDate(json, "download_date", value.getDownloadDate());
        }
        return json;
    }

    public static SafeboxDocument fromJsonObject(com.dralanor.scratch.core.i.c_2 json) {
        if (json == null) {
            return null;
        }

        SafeboxDocumentImpl value = new SafeboxDocumentImpl();
        value.setId(json.b("id"));
        value.setName(json.b("name"));
        value.setSha(json.b("sha"));
        // Size is read with a different accessor than downloaded bytes, so the two may differ in
        // numeric type.
        value.setSize(json.k("size"));
        value.setUrl(json.b("url"));
        value.setDownloadedBytes(json.c("downloaded_bytes"));
        value.setDownloadDate(dateReader.parseDate(json, "download_date"));

        return value;
    }

    public static List<SafeboxDocument> fromJsonArray(com.dralanor.scratch.core.i.a_2 jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<SafeboxDocument> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.a(); i++) {
            list.add(fromJsonObject(jsonArray.b(i)));
        }
        // The result is read-only; callers must copy it before adding or removing documents.
        return Collections.unmodifiableList(list);
    }

    public static com.dralanor.scratch.core.i.c_2 toJsonObject(SafeboxDocument value) {
        // Each call fills a fresh object, so results never share JSON state.
        return fillJsonObject(value, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public String a(Object value) {
        // The cast throws ClassCastException when given anything but a SafeboxDocument.
        return toJsonString((SafeboxDocument) value);
    }

    public String toJsonString(SafeboxDocument value) {
        // A null value makes toJsonObject return null, so this throws NullPointerException.
        return toJsonObject(value).toString();
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJsonValue(jsonDocument);
    }

    public SafeboxDocument fromJsonValue(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJsonObject(jsonDocument.a());
    }
}
