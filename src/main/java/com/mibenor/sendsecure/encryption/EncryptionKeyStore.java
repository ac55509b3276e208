/*
 * Contract for storing one encryption key string per draft id.
 */
package com.mibenor.sendsecure.encryption;

public interface EncryptionKeyStore {
    String getKey(String draftId);

    void saveKey(String draftId, String keyToSave);

    void deleteKey(String draftId);
}
