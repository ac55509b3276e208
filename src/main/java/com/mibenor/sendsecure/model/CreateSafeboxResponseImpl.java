/*
 * Mutable pair of guid and encryption key, filled by CreateSafeboxResponseConverter.readJson, with
 * value equality over both fields.
 */
package com.mibenor.sendsecure.model;

public class CreateSafeboxResponseImpl implements CreateSafeboxResponse {
    String guid;
    String encryptionKey;

    @Override
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    /**
     * Equal only to exactly the same class with an equal guid and an equal key, where two nulls
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreateSafeboxResponse that = (CreateSafeboxResponse) o;

        if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null)
            return false;
        if (getEncryptionKey() != null ? !getEncryptionKey().equals(that.getEncryptionKey()) : that.getEncryptionKey() != null)
            return false;

        return true;
    }

    /**
     * Combines guid, then key, as 31 times the guid hash plus the key hash, with 0 for null; for
     * example, guid "a" and a null key give 97 × 31 = 3007.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
        result = 31 * result + (getEncryptionKey() != null ? getEncryptionKey().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreateSafeboxResponse{" +
                "guid=" + guid +
                ", encryptionKey=" + encryptionKey +
                '}';
    }
}
