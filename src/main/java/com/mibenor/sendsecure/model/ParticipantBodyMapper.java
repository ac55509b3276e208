/*
 * Converts a ParticipantBody to and from JSON: the participant is nested as an object that
 * ParticipantMapper produces and reads, and the key is a plain public_encryption_key string.
 * toJson gives fillJson a fresh factory object, while readJson passes the document root to
 * fromJson, which builds a ParticipantBodyImpl.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

public class ParticipantBodyMapper extends com.dralanor.scratch.core.http.BodyEncoder {

    public static com.dralanor.scratch.core.json.JsonObject fillJson(ParticipantBody participantBody, com.dralanor.scratch.core.json.MutableJsonObject jsonObject) {
        // A null target fails validation first; a null body then yields null instead of the passed
        // object.
        Validate.notNull(jsonObject);

        if (participantBody == null) return null;

        if (participantBody.getParticipant() != null) {
            jsonObject.putObject("participant", ParticipantMapper.serializeParticipant(participantBody.getParticipant()));
        }

        if (participantBody.getPublicEncryptionKey() != null) {
            jsonObject.putString("public_encryption_key", participantBody.getPublicEncryptionKey());
        }

        return jsonObject;
    }

    public static ParticipantBody fromJson(com.dralanor.scratch.core.json.JsonObject jsonObject) {
        if (jsonObject == null) return null;
        ParticipantBodyImpl participantBody = new ParticipantBodyImpl();
        // getObject's result goes straight to ParticipantMapper without a presence check, whereas
        // fillJson skips a null participant.
        participantBody.setParticipant(ParticipantMapper.deserializeParticipant(jsonObject.getObject("participant")));
        participantBody.setPublicEncryptionKey(jsonObject.getNullableString("public_encryption_key"));
        return participantBody;
    }

    public static com.dralanor.scratch.core.json.JsonObject toJson(ParticipantBody participantBody) {
        return fillJson(participantBody, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public ParticipantBody readJson(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return fromJson(jsonDocument.getRoot());
    }

    public String toJsonString(ParticipantBody participantBody) {
        return toJson(participantBody).toString();
    }

    @Override
    public String encode(Object message) {
        // Any message other than a ParticipantBody fails this cast with ClassCastException.
        return toJsonString((ParticipantBody) message);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        return readJson(jsonDocument);
    }

}
