package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converter for {@link SafeboxParticipants}.
 */
public class SafeboxParticipantsConverter extends com.dralanor.scratch.core.h.f {
    public static class ParticipantConverter {
        /**
         * A null list gives null; a participant that maps to null goes into the array as null.
         */
        public static com.dralanor.scratch.core.i.a_2 toJsonArray(List<SafeboxParticipants.Participant> value) {
            if (value == null) {
                return null;
            }

            com.dralanor.scratch.core.i.g jsonArray = com.dralanor.scratch.a_2.a().a();
            for (SafeboxParticipants.Participant field : value) {
                jsonArray.a(toJsonObject(field));
            }
            return jsonArray;

        }

        public static com.dralanor.scratch.core.i.c_2 toJsonObject(SafeboxParticipants.Participant value) {
            return toJsonObject(value, com.dralanor.scratch.a_2.a().b());
        }

        public static com.dralanor.scratch.core.i.c_2 toJsonObject(SafeboxParticipants.Participant value, com.dralanor.scratch.core.i.h json) {
            // The target object is checked before the value is tested for null.
            h_2.a(json);

            if (value == null) {
                return null;
            }

            // The id is always written because it is a primitive int.
            json.a("id", value.getId());
            // The documents key is left out when the list is null, and read back as null.
            if (value.getDocuments() != null) {
                json.a("documents", DocumentConverter.toJsonArray(value.getDocuments()));
            }
            return json;
        }

        public static SafeboxParticipants.Participant fromJsonObject(com.dralanor.scratch.core.i.c_2 json) {
            if (json == null) {
                return null;
            }

            SafeboxParticipantsImpl.ParticipantImpl value = new SafeboxParticipantsImpl.ParticipantImpl();
            value.setId(json.c("id"));
            // A missing documents array gives a null list, not an empty one.
            value.setDocuments(DocumentConverter.fromJsonArray(json.i("documents")));
            return value;
        }

        public static List<SafeboxParticipants.Participant> fromJsonArray(com.dralanor.scratch.core.i.a_2 jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<SafeboxParticipants.Participant> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.a(); i++) {
                list.add(fromJsonObject(jsonArray.b(i)));
            }
            // The list is read-only, like the document lists.
            return Collections.unmodifiableList(list);
        }
    }

    public static com.dralanor.scratch.core.i.c_2 fillJsonObject(SafeboxParticipants value, com.dralanor.scratch.core.i.h json) {
        h_2.a(json);

        if (value == null) {
            return null;
        }

        if (value.getGuests() != null) {
            // Guests and owner are each written only when present, so round trips keep nulls.
            json.a("guests", ParticipantConverter.toJsonArray(value.getGuests()));
        }
        if (value.getOwner() != null) {
            json.a("owner", ParticipantConverter.toJsonObject(value.getOwner()));
        }
        return json;
    }

    public static SafeboxParticipants fromJsonObject(com.dralanor.scratch.core.i.c_2 json) {
        if (json == null) {
            return null;
        }

        SafeboxParticipantsImpl value = new SafeboxParticipantsImpl();
        value.setGuests(ParticipantConverter.fromJsonArray(json.i("guests")));
        // A missing owner object reads back as a null owner.
        value.setOwner(ParticipantConverter.fromJsonObject(json.h("owner")));

        return value;
    }

    public static com.dralanor.scratch.core.i.c_2 toJsonObject(SafeboxParticipants value) {
        return fillJsonObject(value, com.dralanor.scratch.a_2.a().b());
    }

    @Override
    public String a(Object value) {
        // The cast throws ClassCastException for any other type.
        return toJsonString((SafeboxParticipants) value);
    }

    public String toJsonString(SafeboxParticipants value) {
        // Throws NullPointerException for a null value, because the built object is then null.
        return toJsonObject(value).toString();
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJsonValue(jsonDocument);
    }

    public SafeboxParticipants fromJsonValue(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJsonObject(jsonDocument.a());
    }
}
