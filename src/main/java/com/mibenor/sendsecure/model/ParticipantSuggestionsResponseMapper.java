package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

public class ParticipantSuggestionsResponseMapper extends com.dralanor.scratch.core.h.f {

    /**
     * Writes results as an array through ParticipantMapper; a null list omits the key.
     */
    public static com.dralanor.scratch.core.i.c_2 fillJson(ParticipantSuggestionsResponse participantSuggestionsResponse, com.dralanor.scratch.core.i.h jsonObject) {
        h_2.a(jsonObject);

        // Null input yields null after the target has been passed to h_2.a.
        if (participantSuggestionsResponse == null) return null;

        if (participantSuggestionsResponse.getResults() != null) {
            jsonObject.a("results", ParticipantMapper.toJsonArray(participantSuggestionsResponse.getResults()));
        }
        return jsonObject;
    }

    public static ParticipantSuggestionsResponse fromJson(com.dralanor.scratch.core.i.c_2 jsonObject) {
        if (jsonObject == null) return null;
        ParticipantSuggestionsResponseImpl participantSuggestionsResponse = new ParticipantSuggestionsResponseImpl();
        // The results array is read with i and converted by ParticipantMapper.fromJsonArray.
        participantSuggestionsResponse.setResults(ParticipantMapper.fromJsonArray(jsonObject.i("results")));
        return participantSuggestionsResponse;
    }

    public static com.dralanor.scratch.core.i.c_2 toJson(ParticipantSuggestionsResponse participantSuggestionsResponse) {
        // Fills a fresh object from the shared factory.
        return fillJson(participantSuggestionsResponse, com.dralanor.scratch.a_2.a().b());
    }

    public ParticipantSuggestionsResponse readJson(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJson(jsonDocument.a());
    }

    public String toJsonString(ParticipantSuggestionsResponse participantSuggestionsResponse) {
        return toJson(participantSuggestionsResponse).toString();
    }

    @Override
    public String a(Object message) {
        return toJsonString((ParticipantSuggestionsResponse) message);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument);
    }

}
