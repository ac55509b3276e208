/*
 * Converts a participant-suggestions response to and from JSON with a single results array.
 * ParticipantMapper serializes the list in fillJson and deserializes it in fromJson; toJson
 * supplies a fresh factory object, and readJson feeds the document root to fromJson, which yields
 * a ParticipantSuggestionsResponseImpl.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

public class ParticipantSuggestionsResponseMapper extends com.dralanor.scratch.core.http.BodyEncoder {

    public static com.dralanor.scratch.core.json.JsonObject fillJson(ParticipantSuggestionsResponse participantSuggestionsResponse, com.dralanor.scratch.core.json.MutableJsonObject jsonObject) {
        // The target is checked before the response, so a null target fails even when the response
        // is null; a null response with a valid target returns null.
        Validate.notNull(jsonObject);

        if (participantSuggestionsResponse == null) return null;

        if (participantSuggestionsResponse.getResults() != null) {
            // A null list leaves the results key out entirely.
            jsonObject.putArray("results", ParticipantMapper.serializeList(participantSuggestionsResponse.getResults()));
        }
        return jsonObject;
    }

    public static ParticipantSuggestionsResponse fromJson(com.dralanor.scratch.core.json.JsonObject jsonObject) {
        if (jsonObject == null) return null;
        ParticipantSuggestionsResponseImpl participantSuggestionsResponse = new ParticipantSuggestionsResponseImpl();
        // The array goes to ParticipantMapper even when the key is absent, whereas fillJson skips
        // a null list.
        participantSuggestionsResponse.setResults(ParticipantMapper.deserializeList(jsonObject.getArray("results")));
        return participantSuggestionsResponse;
    }

    public static com.dralanor.scratch.core.json.JsonObject toJson(ParticipantSuggestionsResponse participantSuggestionsResponse) {
        return fillJson(participantSuggestionsResponse, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public ParticipantSuggestionsResponse readJson(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJson(jsonDocument.getRoot());
    }

    public String toJsonString(ParticipantSuggestionsResponse participantSuggestionsResponse) {
        return toJson(participantSuggestionsResponse).toString();
    }

    @Override
    public String encode(Object message) {
        // Any other message type fails this cast with ClassCastException.
        return toJsonString((ParticipantSuggestionsResponse) message);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument);
    }

}
