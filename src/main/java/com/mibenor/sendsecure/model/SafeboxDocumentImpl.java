/*
 * Mutable value object for a safebox document, holding the seven properties of SafeboxDocument. It
 * can be created empty or copied from any SafeboxDocument through copyFrom. equals and hashCode
 * cover all seven fields, so a copy made from another SafeboxDocumentImpl compares equal to it and
 * hashes alike.
 */
package com.mibenor.sendsecure.model;

import java.util.Date;

public class SafeboxDocumentImpl implements SafeboxDocument {
    String id;
    String name;
    String sha;
    /**
     * Both numeric fields are 0 until they are set.
     */
    double size;
    String url;
    int downloadedBytes;
    Date downloadDate;

    public SafeboxDocumentImpl() {
    }

    /**
     * Runs the no-argument constructor and then copyFrom; a null document throws
     * NullPointerException at the first getter.
     */
    public SafeboxDocumentImpl(SafeboxDocument document) {
        this();
        copyFrom(document);
    }

    @Override
    public String getId() {
        return id;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }

    public void setDownloadedBytes(int downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    /**
     * Overwrites all seven fields from the given document; the Date the source returns is stored
     * as is, so with a SafeboxDocumentImpl as the source both objects share one Date instance.
     */
    public void copyFrom(SafeboxDocument document) {
        this.id = document.getId();
        this.name = document.getName();
        this.sha = document.getSha();
        this.size = document.getSize();
        this.url = document.getUrl();
        this.downloadedBytes = document.getDownloadedBytes();
        this.downloadDate = document.getDownloadDate();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(double size) {
        this.size = size;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSha() {
        return sha;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    @Override
    public double getSize() {
        return size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getDownloadedBytes() {
        return downloadedBytes;
    }

    @Override
    public Date getDownloadDate() {
        return downloadDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        SafeboxDocument safeboxDocument = (SafeboxDocument) other;
        if (getId() != null ? !getId().equals(safeboxDocument.getId()) : safeboxDocument.getId() != null) return false;
        if (getName() != null ? !getName().equals(safeboxDocument.getName()) : safeboxDocument.getName() != null) return false;
        if (getSha() != null ? !getSha().equals(safeboxDocument.getSha()) : safeboxDocument.getSha() != null) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the bit-based hash below.
        if (Double.compare(getSize(), safeboxDocument.getSize()) != 0) return false;
        if (getUrl() != null ? !getUrl().equals(safeboxDocument.getUrl()) : safeboxDocument.getUrl() != null) return false;
        if (getDownloadedBytes() != safeboxDocument.getDownloadedBytes()) return false;
        if (getDownloadDate() != null ? !getDownloadDate().equals(safeboxDocument.getDownloadDate()) : safeboxDocument.getDownloadDate() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getSha() != null ? getSha().hashCode() : 0);
        // Folds the 64-bit pattern into an int by XORing its high and low halves, as
        // Double.hashCode does; for size 1.0 the bits are 0x3FF0000000000000, and the folded value
        // is 0x3FF00000.
        long temp = Double.doubleToLongBits(getSize());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        // The int counter is added directly as its own hash.
        result = 31 * result + getDownloadedBytes();
        result = 31 * result + (getDownloadDate() != null ? getDownloadDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by direct access; string concatenation prints null fields as "null".
        return "SafeboxDocument{" +
                "id=" + id +
                ", name=" + name +
                ", sha=" + sha +
                ", size=" + size +
                ", url=" + url +
                ", downloadedBytes=" + downloadedBytes +
                ", downloadDate=" + downloadDate +
                '}';
    }
}
