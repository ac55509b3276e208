package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

public class ParticipantBodyMapper extends com.dralanor.scratch.core.h.f {

    /**
     * The participant is nested as an object written by ParticipantMapper.toJson; null fields are
     * omitted.
     */
    public static com.dralanor.scratch.core.i.c_2 fillJson(ParticipantBody participantBody, com.dralanor.scratch.core.i.h jsonObject) {
        h_2.a(jsonObject);

        // Null input yields null after the target has been passed to h_2.a.
        if (participantBody == null) return null;

        if (participantBody.getParticipant() != null) {
            jsonObject.a("participant", ParticipantMapper.toJson(participantBody.getParticipant()));
        }

        if (participantBody.getPublicEncryptionKey() != null) {
            jsonObject.a("public_encryption_key", participantBody.getPublicEncryptionKey());
        }

        return jsonObject;
    }

    public static ParticipantBody fromJson(com.dralanor.scratch.core.i.c_2 jsonObject) {
        if (jsonObject == null) return null;
        ParticipantBodyImpl participantBody = new ParticipantBodyImpl();
        // The nested participant is read with h as a JSON object, the counterpart of the nested
        // object written by fillJson.
        participantBody.setParticipant(ParticipantMapper.fromJson(jsonObject.h("participant")));
        participantBody.setPublicEncryptionKey(jsonObject.b("public_encryption_key"));
        return participantBody;
    }

    public static com.dralanor.scratch.core.i.c_2 toJson(ParticipantBody participantBody) {
        // Fills a fresh object from the shared factory.
        return fillJson(participantBody, com.dralanor.scratch.a_2.a().b());
    }

    public ParticipantBody readJson(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJson(jsonDocument.a());
    }

    public String toJsonString(ParticipantBody participantBody) {
        return toJson(participantBody).toString();
    }

    @Override
    public String a(Object message) {
        return toJsonString((ParticipantBody) message);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument);
    }

}
