/*
 * Maps AutomaticallyAddedParticipant values to JSON objects and arrays and back, using the keys
 * id, name, email, created_at and updated_at. Static methods do the work: toJsonArray and readList
 * handle lists element by element through toJsonObject and readFrom, and writeTo fills an object
 * the caller supplies. The instance methods only wrap these for the BodyEncoder contract. The date
 * parser and date writer are single static instances shared by every call.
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

public class AutomaticallyAddedParticipantSerializer extends BodyEncoder {
    private static IsoDateParser dateReader = new IsoDateParser();
    private static DateWriter dateWriter = new DateWriter();

    /**
     * Returns null rather than an empty array for a null list. An empty list gives an empty array,
     * and element order is kept.
     */
    public static JsonArray toJsonArray(List<AutomaticallyAddedParticipant> data) {
        if (data == null) {
            return null;
        }

        MutableJsonArray array = ScratchConfiguration.getJsonFactory().createArray();
        for (AutomaticallyAddedParticipant aap : data) {
            array.addObject(toJsonObject(aap));
        }

        return array;
    }

    public static JsonObject writeTo(AutomaticallyAddedParticipant automaticallyAddedParticipant, MutableJsonObject jsonElement) {
        Validate.notNull(jsonElement);
        if (automaticallyAddedParticipant == null) {
            return null;
        }
        // The id is always written, even when 0. Name, email and the two dates are written only
        // when non-null, so absent values leave no key at all.
        jsonElement.putInt("id", automaticallyAddedParticipant.getId());
        if(automaticallyAddedParticipant.getName()!=null) {
            jsonElement.putString("name", automaticallyAddedParticipant.getName());
        }
        if(automaticallyAddedParticipant.getEmail()!=null) {
            jsonElement.putString("email", automaticallyAddedParticipant.getEmail());
        }
        if(automaticallyAddedParticipant.getCreatedAt()!=null) {
            dateWriter.write(jsonElement, "created_at", automaticallyAddedParticipant.getCreatedAt());
        }
        if(automaticallyAddedParticipant.getUpdatedAt()!=null) {
            dateWriter.write(jsonElement, "updated_at", automaticallyAddedParticipant.getUpdatedAt());
        }
        return jsonElement;
    }

    public static AutomaticallyAddedParticipant readFrom(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AutomaticallyAddedParticipantImpl automaticallyAddedParticipant = new AutomaticallyAddedParticipantImpl();
        automaticallyAddedParticipant.setId(jsonObject.getInt("id"));
        automaticallyAddedParticipant.setName(jsonObject.getNullableString("name"));
        automaticallyAddedParticipant.setEmail(jsonObject.getNullableString("email"));
        // These keys must match the ones in writeTo, or dates written by this class would not be
        // found on reading.
        automaticallyAddedParticipant.setCreatedAt(dateReader.parseDate(jsonObject, "created_at"));
        automaticallyAddedParticipant.setUpdatedAt(dateReader.parseDate(jsonObject, "updated_at"));
        return automaticallyAddedParticipant;
    }

    public static List<AutomaticallyAddedParticipant> readList(JsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<AutomaticallyAddedParticipant> list = new ArrayList<>();
        // The size is read once and indices 0 to size minus 1 are read in order, so a two-element
        // array yields a two-element list in the same order.
        final int size = jsonArray.size();
        for (int i = 0; i < size; ++i) {
            list.add(readFrom(jsonArray.getObject(i)));
        }

        // The list is wrapped as unmodifiable, so callers that need to add or remove participants
        // must copy it first.
        return Collections.unmodifiableList(list);
    }

    public static JsonObject toJsonObject(AutomaticallyAddedParticipant automaticallyAddedParticipant) {
        return writeTo(automaticallyAddedParticipant, ScratchConfiguration.getJsonFactory().createObject());
    }

    /**
     * Reads only the document root, which must be the participant object itself.
     */
    public AutomaticallyAddedParticipant parse(JsonDocument jsonDocument) {
        return readFrom(jsonDocument.getRoot());
    }

    public String toJson(AutomaticallyAddedParticipant automaticallyAddedParticipant) {
        return toJsonObject(automaticallyAddedParticipant).toString();
    }

    @Override
    public String encode(Object object) {
        return toJson((AutomaticallyAddedParticipant) object);
    }

    @Override
    public Object deserialize(JsonDocument jsonDocument) {
        return parse(jsonDocument);
    }
}
