package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

/**
 * Converter for {@link FileResponse}.
 */
public class FileResponseConverter extends com.dralanor.scratch.core.h.f {

    public static com.dralanor.scratch.core.i.c_2 fillJsonObject(FileResponse value, com.dralanor.scratch.core.i.h json) {
        // The target object is checked before the null test on the value.
        h_2.a(json);

        if (value == null) {
            return null;
        }

        // An absent url leaves the key out.
        if (value.getUrl() != null) {
            json.a("url", value.getUrl());
        }
        return json;
    }

    public static FileResponse fromJsonObject(com.dralanor.scratch.core.i.c_2 json) {
        if (json == null) {
            return null;
        }

        FileResponseImpl value = new FileResponseImpl();
        // A missing url reads back as null.
        value.setUrl(json.b("url"));

        return value;
    }

    public static com.dralanor.scratch.core.i.c_2 toJsonObject(FileResponse value) {
        return fillJsonObject(value, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public String a(Object value) {
        // The cast throws ClassCastException for any other type.
        return toJsonString((FileResponse) value);
    }

    public String toJsonString(FileResponse value) {
        // A null response makes this throw NullPointerException.
        return toJsonObject(value).toString();
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJsonValue(jsonDocument);
    }

    public FileResponse fromJsonValue(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJsonObject(jsonDocument.a());
    }
}
