/*
 * Serializable read-only view of a new safebox's guid and public encryption key.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;

public interface NewSafeboxResponse extends Serializable {
    String getGuid();
    String getPublicEncryptionKey();
}
