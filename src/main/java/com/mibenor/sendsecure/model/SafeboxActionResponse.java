/*
 * Serializable read-only outcome of an action: a boolean result and a message.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface SafeboxActionResponse extends Serializable {
    boolean isResult();
    String getMessage();
}
