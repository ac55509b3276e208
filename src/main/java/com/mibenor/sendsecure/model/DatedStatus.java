/*
 * Read-only, serializable view of a status: an enabled flag, a description and a date.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;

public interface DatedStatus extends Serializable {

    boolean isEnabled();

    String getDescription();

    Date getDate();
}
