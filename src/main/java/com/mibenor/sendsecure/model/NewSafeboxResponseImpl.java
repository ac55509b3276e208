/*
 * Mutable holder for the two response strings, with equality and hashing over both fields.
 */
package com.mibenor.sendsecure.model;

public class NewSafeboxResponseImpl implements NewSafeboxResponse {
    String guid;
    /**
     * Both fields are package-private and may be null; the setters simply assign, and the mapper
     * fills them from nullable JSON strings.
     */
    String publicEncryptionKey;

    @Override
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public String getPublicEncryptionKey() {
        return publicEncryptionKey;
    }

    public void setPublicEncryptionKey(String publicEncryptionKey) {
        this.publicEncryptionKey = publicEncryptionKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Requires the exact same runtime class, so a subclass or another NewSafeboxResponse
        // implementation holding equal values is never equal.
        if (other == null || getClass() != other.getClass()) return false;
        NewSafeboxResponse newSafeboxResponse = (NewSafeboxResponse) other;
        if (getGuid() != null ? !getGuid().equals(newSafeboxResponse.getGuid()) : newSafeboxResponse.getGuid() != null) return false;
        if (getPublicEncryptionKey() != null ? !getPublicEncryptionKey().equals(newSafeboxResponse.getPublicEncryptionKey()) : newSafeboxResponse.getPublicEncryptionKey() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starting from 0, the guid hash is folded in and then multiplied by 31 before the key
        // hash is added, with null counting as 0, which matches the null-aware comparison in
        // equals.
        result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
        result = 31 * result + (getPublicEncryptionKey() != null ? getPublicEncryptionKey().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewSafeboxResponse{" +
                "guid=" + guid +
                ", publicEncryptionKey=" + publicEncryptionKey +
                '}';
    }
}
