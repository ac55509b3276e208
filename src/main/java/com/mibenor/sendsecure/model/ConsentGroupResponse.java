/*
 * Read-only view of a response that carries one consent group.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface ConsentGroupResponse extends Serializable {
    ConsentGroup getConsentGroup();
}
