/*
 * Read-only view of an expiration, given as an integer value paired with a TimeUnit2.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface ExpirationPolicy extends Serializable {
    Expiration getExpiration();

    interface Expiration extends Serializable {
        int getValue();
        TimeUnit2 getUnit();
    }
}
