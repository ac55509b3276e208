/*
 * Converts SafeboxParticipants, an optional owner plus a list of guests, to and from JSON. The
 * outer methods handle the guests array and the owner object, and hand each participant to the
 * nested ParticipantConverter. ParticipantConverter in turn hands each participant's documents to
 * DocumentConverter, so on both write and read the nesting runs participants → participant →
 * documents. Writers fill fresh objects from the configured JSON factory; readers build the Impl
 * classes through their setters and return read-only lists for arrays.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converter for {@link SafeboxParticipants}.
 */
public class SafeboxParticipantsConverter extends com.dralanor.scratch.core.http.BodyEncoder {
    /**
     * Converts one participant at a time. Its object writer is an overload of toJsonObject that
     * takes the target json, where the other converters call this fillJsonObject.
     */
    public static class ParticipantConverter {
        public static com.dralanor.scratch.core.json.JsonArray toJsonArray(List<SafeboxParticipants.Participant> value) {
            if (value == null) {
                return null;
            }

            com.dralanor.scratch.core.json.MutableJsonArray jsonArray = com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createArray();
            for (SafeboxParticipants.Participant field : value) {
                jsonArray.addObject(toJsonObject(field));
            }
            return jsonArray;

        }

        public static com.dralanor.scratch.core.json.JsonObject toJsonObject(SafeboxParticipants.Participant value) {
            return toJsonObject(value, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
        }

        /**
         * The target is validated before value is checked. id is a primitive int and is always
         * written, so a participant without an id emits 0; documents are written only when the
         * list is non-null.
         */
        public static com.dralanor.scratch.core.json.JsonObject toJsonObject(SafeboxParticipants.Participant value, com.dralanor.scratch.core.json.MutableJsonObject json) {
            Validate.notNull(json);

            if (value == null) {
                return null;
            }

            json.putInt("id", value.getId());
            if (value.getDocuments() != null) {
                json.putArray("documents", DocumentConverter.toJsonArray(value.getDocuments()));
            }
            return json;
        }

        public static SafeboxParticipants.Participant fromJsonObject(com.dralanor.scratch.core.json.JsonObject json) {
            if (json == null) {
                return null;
            }

            SafeboxParticipantsImpl.ParticipantImpl value = new SafeboxParticipantsImpl.ParticipantImpl();
            value.setId(json.getInt("id"));
            // Document reading is delegated: DocumentConverter.fromJsonArray returns null for a
            // null array and an unmodifiable list otherwise.
            value.setDocuments(DocumentConverter.fromJsonArray(json.getArray("documents")));
            return value;
        }

        public static List<SafeboxParticipants.Participant> fromJsonArray(com.dralanor.scratch.core.json.JsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<SafeboxParticipants.Participant> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(fromJsonObject(jsonArray.getObject(i)));
            }
            // Read-only, in JSON array order.
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * guests and owner are each written only when non-null, so a value with neither encodes as an
     * empty object.
     */
    public static com.dralanor.scratch.core.json.JsonObject fillJsonObject(SafeboxParticipants value, com.dralanor.scratch.core.json.MutableJsonObject json) {
        Validate.notNull(json);

        if (value == null) {
            return null;
        }

        if (value.getGuests() != null) {
            json.putArray("guests", ParticipantConverter.toJsonArray(value.getGuests()));
        }
        if (value.getOwner() != null) {
            json.putObject("owner", ParticipantConverter.toJsonObject(value.getOwner()));
        }
        return json;
    }

    public static SafeboxParticipants fromJsonObject(com.dralanor.scratch.core.json.JsonObject json) {
        if (json == null) {
            return null;
        }

        SafeboxParticipantsImpl value = new SafeboxParticipantsImpl();
        // Each participant is built separately, and the owner is not looked up among the guests,
        // so the same participant in both places becomes two separate objects.
        value.setGuests(ParticipantConverter.fromJsonArray(json.getArray("guests")));
        value.setOwner(ParticipantConverter.fromJsonObject(json.getObject("owner")));

        return value;
    }

    public static com.dralanor.scratch.core.json.JsonObject toJsonObject(SafeboxParticipants value) {
        return fillJsonObject(value, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public String encode(Object value) {
        return toJsonString((SafeboxParticipants) value);
    }

    public String toJsonString(SafeboxParticipants value) {
        return toJsonObject(value).toString();
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJsonValue(jsonDocument);
    }

    public SafeboxParticipants fromJsonValue(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJsonObject(jsonDocument.getRoot());
    }
}
