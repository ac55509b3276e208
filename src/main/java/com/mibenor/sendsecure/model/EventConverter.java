/*
 * Maps SafeboxEvent values and their nested metadata to and from JSON. The outer converter handles
 * type, date and message, and hands the metadata object to the nested EventMetadataConverter on
 * both write and read. Lists of events go element by element through the single-object methods.
 * Writers fill a new object from the configured JSON factory, readers build SafeboxEventImpl and
 * EventMetadataImpl through setters, and dates use the shared static parser and writer.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.model.date.DateWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converter for {@link SafeboxEvent}.
 */
public class EventConverter extends com.dralanor.scratch.core.http.BodyEncoder {

    /**
     * Static helper for the object stored under the metadata key; emails are converted as a plain
     * string list and attachment_count as an int.
     */
    public static class EventMetadataConverter {
        public static com.dralanor.scratch.core.json.JsonObject toJsonObject(SafeboxEvent.EventMetadata value) {
            return fillJsonObject(value, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
        }

        /**
         * attachment_count is a primitive and is always written, so metadata with no attachments
         * still emits 0; emails is left out when null.
         */
        public static com.dralanor.scratch.core.json.JsonObject fillJsonObject(SafeboxEvent.EventMetadata value, com.dralanor.scratch.core.json.MutableJsonObject json) {
            Validate.notNull(json);

            if (value == null) {
                return null;
            }

            if (value.getEmails() != null) {
                json.putArray("emails", com.dralanor.scratch.core.json.list.JsonArrayConverter.toJsonArray(value.getEmails()));
            }
            json.putInt("attachment_count", value.getAttachmentCount());
            return json;
        }

        public static SafeboxEvent.EventMetadata fromJsonObject(com.dralanor.scratch.core.json.JsonObject json) {
            if (json == null) {
                return null;
            }

            SafeboxEventImpl.EventMetadataImpl value = new SafeboxEventImpl.EventMetadataImpl();
            value.setEmails(com.dralanor.scratch.core.json.list.JsonArrayConverter.toList(json.getArray("emails")));
            value.setAttachmentCount(json.getInt("attachment_count"));

            return value;
        }

    }

    private static IsoDateParser dateReader = new IsoDateParser();

    private static DateWriter dateWriter = new DateWriter();

    public static com.dralanor.scratch.core.json.JsonArray toJsonArray(List<SafeboxEvent> value) {
        if (value == null) {
            return null;
        }

        com.dralanor.scratch.core.json.MutableJsonArray jsonArray = com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createArray();
        for (SafeboxEvent field : value) {
            jsonArray.addObject(toJsonObject(field));
        }
        return jsonArray;
    }

    /**
     * Each of the four fields is written only when non-null. The type is emitted as the wire name
     * from getName, not the enum constant name, e.g. SAFEBOX_ASSIGNED becomes "safebox_assigned".
     */
    public static com.dralanor.scratch.core.json.JsonObject fillJsonObject(SafeboxEvent value, com.dralanor.scratch.core.json.MutableJsonObject json) {
        Validate.notNull(json);

        if (value == null) {
            return null;
        }

        if (value.getType() != null) {
            json.putString("type", value.getType() != null ? value.getType().getName() : null);
        }
        if (value.getDate() != null) {
            dateWriter.write(json, "date", value.getDate());
        }
        if (value.getMetadata() != null) {
            // Metadata is serialized into its own fresh object rather than into json, then
            // attached under the metadata key.
            json.putObject("metadata", EventMetadataConverter.toJsonObject(value.getMetadata()));
        }
        if (value.getMessage() != null) {
            json.putString("message", value.getMessage());
        }
        return json;
    }

    public static SafeboxEvent fromJsonObject(com.dralanor.scratch.core.json.JsonObject json) {
        if (json == null) {
            return null;
        }

        SafeboxEventImpl value = new SafeboxEventImpl();
        // The type string is looked up among all EventType constants, passing null as the default.
        value.setType(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(json.getString("type"), SafeboxEvent.EventType.values(), null));
        value.setDate(dateReader.parseDate(json, "date"));
        // The nested object goes to EventMetadataConverter, which returns null for a null object,
        // so metadata is then left null.
        value.setMetadata(EventMetadataConverter.fromJsonObject(json.getObject("metadata")));
        value.setMessage(json.getNullableString("message"));

        return value;
    }

    public static List<SafeboxEvent> fromJsonArray(com.dralanor.scratch.core.json.JsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<SafeboxEvent> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(fromJsonObject(jsonArray.getObject(i)));
        }
        // Read-only result; element order matches the JSON array.
        return Collections.unmodifiableList(list);
    }

    public static com.dralanor.scratch.core.json.JsonObject toJsonObject(SafeboxEvent value) {
        return fillJsonObject(value, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    @Override
    public String encode(Object value) {
        // Because of the cast, only SafeboxEvent instances can be encoded; any other type fails
        // with ClassCastException.
        return toJsonString((SafeboxEvent) value);
    }

    public String toJsonString(SafeboxEvent value) {
        return toJsonObject(value).toString();
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJsonValue(jsonDocument);
    }

    public SafeboxEvent fromJsonValue(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJsonObject(jsonDocument.getRoot());
    }

}
