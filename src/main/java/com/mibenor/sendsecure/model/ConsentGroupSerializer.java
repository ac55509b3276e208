/*
 * Converts ConsentGroup values to and from JSON, with the nested ConsentMessageSerializer handling
 * the messages array. Writing fills a fresh object from the configured JSON factory and skips
 * every null field. Reading always builds ConsentGroupImpl and ConsentMessageImpl objects and
 * returns the messages as an unmodifiable list. Both levels store the creation time under the key
 * create_at and the update time under updated_at, and reading uses the same keys.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonArray;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.mibenor.sendsecure.model.date.DateWriter;
import com.mibenor.sendsecure.model.date.IsoDateParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsentGroupSerializer extends BodyEncoder {

    /**
     * Used for the group's own dates only; the nested class keeps its own pair for message dates.
     */
    private static IsoDateParser dateReader = new IsoDateParser();
    private static DateWriter dateWriter = new DateWriter();

    public static JsonObject writeTo(ConsentGroup consentGroup, MutableJsonObject jsonElement) {
        // The target is checked before the null input test, so it is validated even when nothing
        // is written.
        Validate.notNull(jsonElement);
        if (consentGroup == null) {
            return null;
        }

        if(consentGroup.getId() != null) {
            jsonElement.putString("id", consentGroup.getId());
        }

        if(consentGroup.getName() != null) {
            jsonElement.putString("name", consentGroup.getName());
        }

        if(consentGroup.getCreatedAt() != null) {
            // The key is create_at, not created_at, and readFrom and the message methods use the
            // same spelling. Changing it on one side only would lose the creation time on a round
            // trip.
            dateWriter.write(jsonElement, "create_at", consentGroup.getCreatedAt());
        }

        if(consentGroup.getUpdatedAt() != null) {
            dateWriter.write(jsonElement, "updated_at", consentGroup.getUpdatedAt());
        }

        // A null message list writes no messages key at all, while an empty list writes an empty
        // array.
        if(consentGroup.getMessages() != null) {
            jsonElement.putArray("messages", ConsentMessageSerializer.toJsonArray(consentGroup.getMessages()));
        }

        return jsonElement;
    }

    public static ConsentGroup readFrom(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ConsentGroupImpl consentGroup = new ConsentGroupImpl();
        consentGroup.setId(jsonObject.getNullableString("id"));
        consentGroup.setName(jsonObject.getNullableString("name"));
        consentGroup.setCreatedAt(dateReader.parseDate(jsonObject, "create_at"));
        consentGroup.setUpdatedAt(dateReader.parseDate(jsonObject, "updated_at"));
        // A null array from getArray makes readList return null, so the group's messages stay null
        // instead of becoming an empty list.
        consentGroup.setMessages(ConsentMessageSerializer.readList(jsonObject.getArray("messages")));
        return consentGroup;
    }

    public static JsonObject toJsonObject(ConsentGroup consentGroup) {
        return writeTo(consentGroup, ScratchConfiguration.getJsonFactory().createObject());
    }

    public ConsentGroup parse(JsonDocument jsonDocument) {
        return readFrom(jsonDocument.getRoot());
    }

    /**
     * A null group makes toJsonObject return null, and toString then throws a
     * NullPointerException.
     */
    public String toJson(ConsentGroup consentGroup) {
        return toJsonObject(consentGroup).toString();
    }

    @Override
    public String encode(Object object) {
        return toJson((ConsentGroup)object);
    }

    @Override
    public Object deserialize(JsonDocument jsonDocument) {
        return parse(jsonDocument);
    }

    /**
     * Holds static helpers only and is not a BodyEncoder, so messages are encoded only as part of
     * a group or through these methods directly.
     */
    public static class ConsentMessageSerializer {

        private static IsoDateParser dateReader = new IsoDateParser();
        private static DateWriter dateWriter = new DateWriter();

        /**
         * Null input gives null, not an empty array. Entries are written in list order.
         */
        public static JsonArray toJsonArray(List<ConsentGroup.ConsentMessage> consentMessage) {
            if (consentMessage == null) {
                return null;
            }

            MutableJsonArray array = ScratchConfiguration.getJsonFactory().createArray();
            for (ConsentGroup.ConsentMessage message : consentMessage) {
                array.addObject(toJsonObject(message));
            }

            return array;
        }

        public static JsonObject toJsonObject(ConsentGroup.ConsentMessage consentMessage) {
            return writeTo(consentMessage, ScratchConfiguration.getJsonFactory().createObject());
        }

        /**
         * Follows the same null-skipping rule as the group writer: locale, value and the two dates
         * appear only when set.
         */
        public static JsonObject writeTo(ConsentGroup.ConsentMessage consentMessage , MutableJsonObject jsonElement) {
            Validate.notNull(jsonElement);
            if (consentMessage == null) {
                return null;
            }

            if(consentMessage.getLocale() != null) {
                jsonElement.putString("locale", consentMessage.getLocale());
            }

            if(consentMessage.getValue() != null) {
                jsonElement.putString("value", consentMessage.getValue());
            }

            if(consentMessage.getCreatedAt() != null) {
                dateWriter.write(jsonElement, "create_at", consentMessage.getCreatedAt());
            }

            if(consentMessage.getUpdatedAt() != null) {
                dateWriter.write(jsonElement, "updated_at", consentMessage.getUpdatedAt());
            }

            return jsonElement;
        }

        public static ConsentGroup.ConsentMessage readFrom(JsonObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            ConsentGroupImpl.ConsentMessageImpl consentMessage = new ConsentGroupImpl.ConsentMessageImpl();
            consentMessage.setLocale(jsonObject.getNullableString("locale"));
            consentMessage.setValue(jsonObject.getNullableString("value"));
            consentMessage.setCreatedAt(dateReader.parseDate(jsonObject, "create_at"));
            consentMessage.setUpdatedAt(dateReader.parseDate(jsonObject, "updated_at"));

            return consentMessage;
        }

        /**
         * Reads indices 0 to size minus 1 in order, so a three-element array gives a three-element
         * list that cannot be modified.
         */
        public static List<ConsentGroup.ConsentMessage> readList(JsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<ConsentGroup.ConsentMessage> list = new ArrayList<>();
            final int size = jsonArray.size();

            for (int i = 0; i < size; ++i) {
                list.add(readFrom(jsonArray.getObject(i)));
            }

            return Collections.unmodifiableList(list);
        }
    }
}
