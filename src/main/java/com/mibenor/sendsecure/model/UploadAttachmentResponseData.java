/*
 * Mutable value classes for the upload reply and its nested temporary document, filled through
 * setters by UploadAttachmentResponseConverter.fromJson. Each defines equality and hashing by
 * value: the reply by its temporary document, and the document by its GUID string. As a result,
 * two replies whose documents have equal GUIDs compare equal.
 */
package com.mibenor.sendsecure.model;

public class UploadAttachmentResponseData implements UploadAttachmentResponse {
    TemporaryDocument temporaryDocument;


    @Override
    public TemporaryDocument getTemporaryDocument() {
        return temporaryDocument;
    }

    public void setTemporaryDocument(TemporaryDocument temporaryDocument) {
        this.temporaryDocument = temporaryDocument;
    }

    /**
     * Returns true if the given object "equals" this instance, comparing by value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UploadAttachmentResponse that = (UploadAttachmentResponse) o;

        // Delegates to the document's own equals, which compares GUIDs, so equality here is by
        // value rather than identity.
        if (getTemporaryDocument() != null ? !getTemporaryDocument().equals(that.getTemporaryDocument()) : that.getTemporaryDocument() != null)
            return false;

        return true;
    }

    /**
     * Creates the corresponding "hashCode" for this instance.
     */
    @Override
    public int hashCode() {
        int result = 0;
        // With a null document the hash is 0; otherwise it is 31*0 plus the document hash, which
        // equals that hash.
        result = 31 * result + (getTemporaryDocument() != null ? getTemporaryDocument().hashCode() : 0);
        return result;
    }

    /**
     * Creates the corresponding "toString" for this instance.
     */
    @Override
    public String toString() {
        return "UploadAttachmentResponse{" +
                "temporaryDocument=" + temporaryDocument +
                '}';
    }

    public static class TemporaryDocumentData implements TemporaryDocument {
        String documentGuid;

        @Override
        public String getDocumentGuid() {
            return documentGuid;
        }

        public void setDocumentGuid(String documentGuid) {
            this.documentGuid = documentGuid;
        }

        /**
         * Returns true if the given object "equals" this instance, comparing by value.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // An exact class match is required, so another TemporaryDocument implementation with
            // the same GUID is unequal.
            if (o == null || getClass() != o.getClass()) return false;

            TemporaryDocument that = (TemporaryDocument) o;

            if (getDocumentGuid() != null ? !getDocumentGuid().equals(that.getDocumentGuid()) : that.getDocumentGuid() != null)
                return false;

            return true;
        }

        /**
         * Creates the corresponding "hashCode" for this instance.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Reduces to the GUID's String hash, or to 0 when the GUID is null.
            result = 31 * result + (getDocumentGuid() != null ? getDocumentGuid().hashCode() : 0);
            return result;
        }

        /**
         * Creates the corresponding "toString" for this instance.
         */
        @Override
        public String toString() {
            return "TemporaryDocument{" +
                    "documentGuid=" + documentGuid +
                    '}';
        }
    }
}
