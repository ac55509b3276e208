/*
 * Read-only view of a created safebox's guid and its encryption key.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface CreateSafeboxResponse extends Serializable {
    String getGuid();
    String getEncryptionKey();
}
