/*
 * Read-only view of one contact destination, with its type, verified flag, _destroy marker, id and
 * timestamps.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;

public interface ContactMethod extends Serializable {
    String getDestination();

    DestinationType getDestinationType();

    Integer getId();

    String getDestroy();

    Boolean getVerified();

    Date getCreatedAt();

    Date getUpdatedAt();

    /**
     * Each type carries the lower-case string that getName returns, so CELL_PHONE.getName() gives
     * cell_phone while name() still gives CELL_PHONE.
     */
    enum DestinationType implements com.dralanor.scratch.core.naming.Named {
        CELL_PHONE("cell_phone"),
        OFFICE_PHONE("office_phone"),
        HOME_PHONE("home_phone"),
        OTHER_PHONE("other_phone");

        private final String value;

        private DestinationType(String value) {
            this.value = value;
        }

        @Override
        public String getName() {
            return value;
        }
    }
}
