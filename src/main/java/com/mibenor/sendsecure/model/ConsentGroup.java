/*
 * Serializable consent group with an id, a name, timestamps and localized messages. Each nested
 * ConsentMessage pairs a locale with its value and its own timestamps.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface ConsentGroup extends Serializable {
    String getId();

    String getName();

    Date getCreatedAt();

    Date getUpdatedAt();

    List<ConsentMessage> getMessages();

    interface ConsentMessage {
        String getLocale();

        String getValue();

        Date getCreatedAt();


        Date getUpdatedAt();

    }
}
