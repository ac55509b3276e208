/*
 * Read-only view of a participant's numeric id, name, email and two timestamps.
 */
package com.mibenor.sendsecure.model;

import java.util.Date;

public interface AutomaticallyAddedParticipant {
    int getId();

    String getName();

    String getEmail();

    Date getCreatedAt();

    Date getUpdatedAt();
}
