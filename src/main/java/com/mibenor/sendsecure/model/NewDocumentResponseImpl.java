/*
 * Mutable implementation of NewDocumentResponse, whose two string fields
 * NewDocumentResponseSerializer fills through setters. Equality needs the same concrete class and
 * equal strings, with null matching only null. hashCode combines the two string hashes in field
 * order, with null counted as 0.
 */
package com.mibenor.sendsecure.model;

public class NewDocumentResponseImpl implements NewDocumentResponse
{
    String temporaryDocumentGuid;
    String uploadUrl;

    @Override
    public String getTemporaryDocumentGuid()
    {
        return temporaryDocumentGuid;
    }

    public void setTemporaryDocumentGuid(String temporaryDocumentGuid)
    {
        this.temporaryDocumentGuid = temporaryDocumentGuid;
    }

    @Override
    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // A NewDocumentResponse from another class is never equal to this one, even with the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        NewDocumentResponse that = (NewDocumentResponse) o;

        if (getTemporaryDocumentGuid() != null ?
                !getTemporaryDocumentGuid().equals(that.getTemporaryDocumentGuid())
                : that.getTemporaryDocumentGuid() != null)
            return false;
        if (getUploadUrl() != null ?
                !getUploadUrl().equals(that.getUploadUrl())
                : that.getUploadUrl() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;

        // Example: GUID "a" (hash 97) with a null URL gives 31 * 97 + 0 = 3007, and both null give
        // 0.
        result += (getTemporaryDocumentGuid() != null ? getTemporaryDocumentGuid().hashCode() : 0);
        result = 31 * result + (getUploadUrl() != null ? getUploadUrl().hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        return "NewDocumentResponse{" +
                "temporaryDocumentGuid=" + temporaryDocumentGuid +
                ", uploadUrl=" + uploadUrl +
                '}';
    }

}
