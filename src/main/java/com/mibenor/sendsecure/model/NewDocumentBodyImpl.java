/*
 * Mutable implementation of NewDocumentBody and its nested TemporaryDocument, with value equality
 * over every field. Each builder configures a single instance. NewDocumentBodySerializer fills
 * these objects through their setters when reading JSON, and the builders do the same for callers
 * who assemble a body by hand. Values are stored as given, without copying or checks.
 */
package com.mibenor.sendsecure.model;

public class NewDocumentBodyImpl implements NewDocumentBody
{
    TemporaryDocument temporaryDocument;
    boolean multipart;
    String publicEncryptionKey;

    @Override
    public TemporaryDocument getTemporaryDocument()
    {
        return temporaryDocument;
    }

    public void setTemporaryDocument(TemporaryDocument temporaryDocument)
    {
        this.temporaryDocument = temporaryDocument;
    }

    public void setPublicEncryptionKey(String publicEncryptionKey) {
        this.publicEncryptionKey = publicEncryptionKey;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    @Override
    public boolean isMultipart()
    {
        return multipart;
    }

    @Override
    public String getPublicEncryptionKey() {
        return publicEncryptionKey;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Only objects of exactly this class can be equal, so another NewDocumentBody
        // implementation with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        NewDocumentBody that = (NewDocumentBody) o;

        // Temporary documents compare through their own equals, which for TemporaryDocumentImpl
        // checks both string fields.
        if (getTemporaryDocument() != null ?
                !getTemporaryDocument().equals(that.getTemporaryDocument())
                : that.getTemporaryDocument() != null)
            return false;
        if (isMultipart() != that.isMultipart()) return false;
        if (getPublicEncryptionKey() != null ?
                !getPublicEncryptionKey().equals(that.getPublicEncryptionKey())
                : that.getPublicEncryptionKey() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;

        result += (getTemporaryDocument() != null ? getTemporaryDocument().hashCode() : 0);
        // Worked example: a null temporary document, multipart true and a null key give 0, then 31
        // * 0 + 1 = 1, then 31 * 1 + 0 = 31.
        result = 31 * result + (isMultipart() ? 1 : 0);
        result = 31 * result + (getPublicEncryptionKey() != null ? getPublicEncryptionKey().hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        return "NewDocumentBody{" +
                "temporaryDocument=" + temporaryDocument +
                ", multipart=" + multipart +
                ", publicEncryptionKey=" + publicEncryptionKey +
                '}';
    }

    /**
     * Stores the file size as text, exactly as given; nothing parses or checks it.
     */
    public static class TemporaryDocumentImpl implements TemporaryDocument {
        String documentFileSize;
        String origin;

        @Override
        public String getDocumentFileSize() {
            return documentFileSize;
        }

        public void setDocumentFileSize(String documentFileSize) {
            this.documentFileSize = documentFileSize;
        }

        @Override
        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            // The exact-class check limits equality to TemporaryDocumentImpl instances.
            if (o == null || getClass() != o.getClass()) return false;

            TemporaryDocument that = (TemporaryDocument) o;

            if (getDocumentFileSize() != null ?
                    !getDocumentFileSize().equals(that.getDocumentFileSize())
                    : that.getDocumentFileSize() != null)
                return false;
            if (getOrigin() != null ?
                    !getOrigin().equals(that.getOrigin())
                    : that.getOrigin() != null)
                return false;

            return true;
        }

        @Override
        public int hashCode()
        {
            int result = 0;

            result += (getDocumentFileSize() != null ? getDocumentFileSize().hashCode() : 0);
            // Example: documentFileSize "a" (hash 97) with a null origin gives 31 * 97 + 0 = 3007.
            result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);

            return result;
        }

        @Override
        public String toString()
        {
            return "TemporaryDocument{" +
                    "documentFileSize=" + documentFileSize +
                    ", origin=" + origin +
                    '}';
        }

        /**
         * Has a setter only for the file size, so origin has to be set with setOrigin on the built
         * object. build() returns the same instance each time.
         */
        public static class Builder {
            private final TemporaryDocumentImpl temporaryDocument = new TemporaryDocumentImpl();

            public Builder withDocumentFileSize(String documentFileSize) {
                temporaryDocument.setDocumentFileSize(documentFileSize);
                return this;
            }

            public TemporaryDocumentImpl build() {
                return temporaryDocument;
            }
        }
    }

    /**
     * Every with-call writes into the one NewDocumentBodyImpl held here, and build() returns that
     * same object. So with-calls made after build() still change it.
     */
    public static class Builder {
        private final NewDocumentBodyImpl newDocumentBody = new NewDocumentBodyImpl();

        public Builder withTemporaryDocument(TemporaryDocument temporaryDocument) {
            newDocumentBody.setTemporaryDocument(temporaryDocument);
            return this;
        }

        public Builder withPublicEncryptionKey(String publicEncryptionKey) {
            newDocumentBody.setPublicEncryptionKey(publicEncryptionKey);
            return this;
        }

        public Builder withMultipart(boolean multipart) {
            newDocumentBody.setMultipart(multipart);
            return this;
        }

        public NewDocumentBodyImpl build() {
            return newDocumentBody;
        }
    }

}
