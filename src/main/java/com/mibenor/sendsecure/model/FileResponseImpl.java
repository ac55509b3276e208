/*
 * Mutable FileResponse holding one URL, with equality and hashing based on that URL.
 */
package com.mibenor.sendsecure.model;

/**
 * Implementation of {@link FileResponse}.
 */
public class FileResponseImpl implements FileResponse {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Because of the exact-class check, another FileResponse implementation with the same URL
        // is never equal.
        if (o == null || getClass() != o.getClass()) { return false; }

        FileResponse that = (FileResponse) o;

        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With one field, the hash is just the URL's hash, or 0 for a null URL.
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SafeboxFileResponse{" +
            "url=" + url +
            '}';
    }
}
