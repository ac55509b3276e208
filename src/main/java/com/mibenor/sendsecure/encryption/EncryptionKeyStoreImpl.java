/*
 * Keeps one key string per draft in Preferences under "encryptionKey_" + draftId. getKey returns
 * null when no key is stored. saveKey ignores empty values, so any earlier key stays in place.
 * deleteKey removes the entry.
 */
package com.mibenor.sendsecure.encryption;

import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.storage.Preferences;

public class EncryptionKeyStoreImpl implements EncryptionKeyStore {
    private final Preferences storage;

    EncryptionKeyStoreImpl(Preferences storage) {
        this.storage = storage;
    }

    private String keyName(String draftId) {
        return "encryptionKey_" + draftId;
    }

    @Override
    public String getKey(String draftId) {
        final String keyName = keyName(draftId);
        return storage.getString(keyName, null);
    }

    @Override
    public void saveKey(String draftId, String keyToSave) {
        if (StringUtils.isNotEmpty(keyToSave)) {
            final String keyName = keyName(draftId);
            storage.putString(keyName, keyToSave);
        }
    }

    @Override
    public void deleteKey(String draftId) {
        storage.remove(keyName(draftId));
    }
}
