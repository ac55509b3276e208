/*
 * Serializable read-only pairing of a participant with a public encryption key.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface ParticipantBody extends Serializable {
    Participant getParticipant();
    String getPublicEncryptionKey();
}
