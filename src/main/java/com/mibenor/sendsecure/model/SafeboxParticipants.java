package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

/**
 * Represents an SafeboxParticipants.
 */
@SuppressWarnings("unused")
public interface SafeboxParticipants extends Serializable {
    /**
     * May be null when the source JSON had no guests key.
     */
    List<Participant> getGuests();

    Participant getOwner();

    /**
     * Represents a participant in an SafeboxParticipants metadata structure.
     */
    interface Participant {
        /**
         * A primitive, so a missing id reads back as whatever the reader yields, never null.
         */
        int getId();
        List<SafeboxDocument> getDocuments();
    }
}
