/*
 * Mutable holder pairing a Participant with a public encryption key, with value-based equality and
 * a small builder.
 */
package com.mibenor.sendsecure.model;

public class ParticipantBodyImpl implements ParticipantBody {
    Participant participant;

    String publicEncryptionKey;

    public static ParticipantBodyBuilder builder() {
        return new ParticipantBodyBuilder();
    }

    @Override
    public Participant getParticipant() {
        return participant;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    public void setPublicEncryptionKey(String publicEncryptionKey) {
        this.publicEncryptionKey = publicEncryptionKey;
    }

    @Override
    public String getPublicEncryptionKey() {
        return publicEncryptionKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        // The exact-class check above makes this cast safe; participants are compared through
        // Participant.equals, and in both fields null equals only null.
        ParticipantBody participantBody = (ParticipantBody) other;
        if (getParticipant() != null ? !getParticipant().equals(participantBody.getParticipant()) : participantBody.getParticipant() != null) return false;
        if (getPublicEncryptionKey() != null ? !getPublicEncryptionKey().equals(participantBody.getPublicEncryptionKey()) : participantBody.getPublicEncryptionKey() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The hash starts at 0 and folds in the participant hash and then the key hash, each step
        // multiplied by 31 and null counting as 0, so equal objects hash alike.
        result = 31 * result + (getParticipant() != null ? getParticipant().hashCode() : 0);
        result = 31 * result + (getPublicEncryptionKey() != null ? getPublicEncryptionKey().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ParticipantBody{" +
                "participant=" + participant +
                ", publicEncryptionKey=" + publicEncryptionKey +
                '}';
    }

    /**
     * Sets only the participant; the builder has no method for the public encryption key, which
     * must be set on the built object through its setter.
     */
    public static class ParticipantBodyBuilder {
        /**
         * Each builder creates one instance and build hands out that same instance, so building
         * twice returns one object, and later participant calls change an object already returned.
         */
        private final ParticipantBodyImpl body;

        public ParticipantBodyBuilder() {
            body = new ParticipantBodyImpl();
        }

        public ParticipantBodyBuilder participant(Participant participant) {
            body.setParticipant(participant);
            return this;
        }

        public ParticipantBodyImpl build() {
            return body;
        }
    }
}
