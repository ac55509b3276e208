package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.core.model.format.DateWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converter for {@link SafeboxEvent}.
 */
public class EventConverter extends com.dralanor.scratch.core.h.f {

    /**
     * Nested converter for metadata; it has no array form, because metadata is a single object.
     */
    public static class EventMetadataConverter {
        public static com.dralanor.scratch.core.i.c_2 toJsonObject(SafeboxEvent.EventMetadata value) {
            return fillJsonObject(value, com.dralanor.scratch.a_2.a().b());
        }

        public static com.dralanor.scratch.core.i.c_2 fillJsonObject(SafeboxEvent.EventMetadata value, com.dralanor.scratch.core.i.h json) {
            h_2.a(json);

            if (value == null) {
                return null;
            }

            if (value.getEmails() != null) {
                // Emails are only written when present; an empty list is still written.
                json.a("emails", com.dralanor.scratch.core.i.a.a_2.a(value.getEmails()));
            }
            json.a("attachment_count", value.getAttachmentCount());
            return json;
        }

        public static SafeboxEvent.EventMetadata fromJsonObject(com.dralanor.scratch.core.i.c_2 json) {
            if (json == null) {
                return null;
            }

            SafeboxEventImpl.EventMetadataImpl value = new SafeboxEventImpl.EventMetadataImpl();
            // A missing emails array passes null to the list helper; the result is stored as is.
            value.setEmails(com.dralanor.scratch.core.i.a.a_2.a(json.i("emails")));
            // A missing count reads back as whatever the int reader yields.
            value.setAttachmentCount(json.c("attachment_count"));

            return value;
        }

    }

    private static IsoDateParser dateReader = new IsoDateParser();

    private static DateWriter dateWriter = new DateWriter();

    public static com.dralanor.scratch.core.i.a_2 toJsonArray(List<SafeboxEvent> value) {
        if (value == null) {
            return null;
        }

        com.dralanor.scratch.core.i.g jsonArray = com.dralanor.scratch.a_2.a().a();
        for (SafeboxEvent field : value) {
            jsonArray.a(toJsonObject(field));
        }
        return jsonArray;
    }

    public static com.dralanor.scratch.core.i.c_2 fillJsonObject(SafeboxEvent value, com.dralanor.scratch.core.i.h json) {
        h_2.a(json);

        if (value == null) {
            return null;
        }

        if (value.getType() != null) {
            // The inner null check repeats the outer one, so a null type never reaches JSON.
            json.a("type", value.getType() != null ? value.getType().a() : null);
        }
        if (value.getDate() != null) {
            dateWriter.writeDate(json, "date", value.getDate());
        }
        if (value.getMetadata() != null) {
            json.a("metadata", EventMetadataConverter.toJsonObject(value.getMetadata()));
        }
        if (value.getMessage() != null) {
            json.a("message", value.getMessage());
        }
        return json;
    }

    public static SafeboxEvent fromJsonObject(com.dralanor.scratch.core.i.c_2 json) {
        if (json == null) {
            return null;
        }

        SafeboxEventImpl value = new SafeboxEventImpl();
        // An unknown or missing type string maps to null, the default passed here, rather than
        // failing.
        value.setType(com.dralanor.scratch.core.e.b_2.a(json.a("type"), SafeboxEvent.EventType.values(), null));
        value.setDate(dateReader.parseDate(json, "date"));
        // Missing metadata yields null, not an empty metadata object.
        value.setMetadata(EventMetadataConverter.fromJsonObject(json.h("metadata")));
        value.setMessage(json.b("message"));

        return value;
    }

    public static List<SafeboxEvent> fromJsonArray(com.dralanor.scratch.core.i.a_2 jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<SafeboxEvent> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.a(); i++) {
            list.add(fromJsonObject(jsonArray.b(i)));
        }
        // The result is read-only.
        return Collections.unmodifiableList(list);
    }

    public static com.dralanor.scratch.core.i.c_2 toJsonObject(SafeboxEvent value) {
        return fillJsonObject(value, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public String a(Object value) {
        // The cast fails for anything but a SafeboxEvent.
        return toJsonString((SafeboxEvent) value);
    }

    public String toJsonString(SafeboxEvent value) {
        // A null event gives a NullPointerException.
        return toJsonObject(value).toString();
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJsonValue(jsonDocument);
    }

    public SafeboxEvent fromJsonValue(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJsonObject(jsonDocument.a());
    }

}
