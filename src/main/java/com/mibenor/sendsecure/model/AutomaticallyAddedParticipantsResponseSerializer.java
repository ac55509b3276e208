/*
 * Converts AutomaticallyAddedParticipantsResponse to and from a JSON object whose only key,
 * auto_added_participants, holds the participant array. Each element is handed to
 * AutomaticallyAddedParticipantSerializer, so participant field names and date handling are
 * defined there. This class only adds the wrapping object and the BodyEncoder entry points.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class AutomaticallyAddedParticipantsResponseSerializer extends BodyEncoder {
    public AutomaticallyAddedParticipantsResponseSerializer() {
    }

    public static JsonObject writeTo(AutomaticallyAddedParticipantsResponse automaticallyAddedParticipantsResponse, MutableJsonObject jsonElement) {
        Validate.notNull(jsonElement);
        if (automaticallyAddedParticipantsResponse == null) {
            return null;
        }

        // A null list leaves the key out instead of writing an empty array, so an empty list and a
        // null list produce different JSON.
        if(automaticallyAddedParticipantsResponse.getAutoAddedParticipants()!=null) {
            jsonElement.putArray("auto_added_participants", AutomaticallyAddedParticipantSerializer.toJsonArray(automaticallyAddedParticipantsResponse.getAutoAddedParticipants()));
        }

        return jsonElement;
    }

    public static AutomaticallyAddedParticipantsResponse readFrom(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AutomaticallyAddedParticipantsResponseImpl automaticallyAddedParticipantsResponse = new AutomaticallyAddedParticipantsResponseImpl();
        // If getArray yields null, readList returns null too, and the response then carries a null
        // list rather than an empty one.
        automaticallyAddedParticipantsResponse.setAutoAddedParticipants(AutomaticallyAddedParticipantSerializer.readList(jsonObject.getArray("auto_added_participants")));


        return automaticallyAddedParticipantsResponse;
    }

    public static JsonObject toJsonObject(AutomaticallyAddedParticipantsResponse securityProfileList) {
        return writeTo(securityProfileList, ScratchConfiguration.getJsonFactory().createObject());
    }

    public AutomaticallyAddedParticipantsResponse parse(JsonDocument jsonDocument) {
        return readFrom(jsonDocument.getRoot());
    }

    /**
     * Throws a NullPointerException for a null argument, because toJsonObject then returns null
     * before toString is called.
     */
    public String toJson(AutomaticallyAddedParticipantsResponse securityProfileList) {
        return toJsonObject(securityProfileList).toString();
    }

    @Override
    public String encode(Object object) {
        return toJson((AutomaticallyAddedParticipantsResponse) object);
    }

    @Override
    public Object deserialize(JsonDocument jsonDocument) {
        return parse(jsonDocument);
    }

}
