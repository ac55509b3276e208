/*
 * Mutable implementation of MessageDraft and its Attachment, with equals and hashCode based on
 * every field. Each builder hands back the instance it configures. The package-private fields are
 * set through setters, either by MessageDraftSerializer or through the builders. Nothing validates
 * or copies values, so lists passed in are stored by reference.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

public class MessageDraftImpl implements MessageDraft
{
    String message;
    List<Attachment> attachments;

    /**
     * Returns a builder whose build() hands back a fresh, empty draft. The builder has no setters,
     * so fields are filled afterwards with setMessage and setAttachments.
     */
    public static MessageDraftImpl.Builder newBuilder() {
        return new MessageDraftImpl.Builder();
    }
    
    @Override
    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setAttachments(List<Attachment> attachments)
    {
        this.attachments = attachments;
    }

    @Override
    public List<Attachment> getAttachments()
    {
        return attachments;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The exact-class check means a different MessageDraft implementation is never equal to
        // this one, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        MessageDraft that = (MessageDraft) o;

        if (getMessage() != null ?
                !getMessage().equals(that.getMessage())
                : that.getMessage() != null)
            return false;
        // Attachment lists compare element by element in order, using each element's equals.
        if (getAttachments() != null ?
                !getAttachments().equals(that.getAttachments())
                : that.getAttachments() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;

        // Worked example: message "a" (hash 97) with null attachments gives 97, then 31 * 97 + 0 =
        // 3007. Both fields null give 0.
        result += (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getAttachments() != null ? getAttachments().hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        return "MessageDraft{" +
                "message=" + message +
                ", attachments=" + attachments +
                '}';
    }

    /**
     * Attachment does not extend Serializable, so this class declares it itself.
     */
    public static class AttachmentImpl implements Attachment, Serializable {
        String uuid;
        String documentGuid;
        String fileName;
        boolean failed;
        long size;

        @Override
        public String getUuid() {
            return uuid;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setFailed(boolean failed) {
            this.failed = failed;
        }

        @Override
        public String getDocumentGuid() {
            return documentGuid;
        }

        public void setDocumentGuid(String documentGuid) {
            this.documentGuid = documentGuid;
        }

        @Override
        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        @Override
        public boolean isFailed() {
            return failed;
        }

        @Override
        public long getSize() {
            return size;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Attachment that = (Attachment) o;

            if (getUuid() != null ?
                    !getUuid().equals(that.getUuid())
                    : that.getUuid() != null)
                return false;
            if (getDocumentGuid() != null ?
                    !getDocumentGuid().equals(that.getDocumentGuid())
                    : that.getDocumentGuid() != null)
                return false;
            if (getFileName() != null ?
                    !getFileName().equals(that.getFileName())
                    : that.getFileName() != null)
                return false;
            // The two primitive fields are compared directly after the three nullable strings.
            if (isFailed() != that.isFailed()) return false;
            if (getSize() != that.getSize()) return false;

            return true;
        }

        @Override
        public int hashCode()
        {
            int result = 0;

            result += (getUuid() != null ? getUuid().hashCode() : 0);
            result = 31 * result + (getDocumentGuid() != null ? getDocumentGuid().hashCode() : 0);
            result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
            // The flag adds 1 for true and 0 for false.
            result = 31 * result + (isFailed() ? 1 : 0);
            // Folds the 64-bit size into an int by XOR-ing its high and low halves. Size 5 adds 5,
            // and size 4294967296 (1 << 32) adds 1.
            result = 31 * result + (int) (getSize() ^ (getSize() >>> 32));

            return result;
        }

        @Override
        public String toString()
        {
            return "Attachment{" +
                    "uuid=" + uuid +
                    ", documentGuid=" + documentGuid +
                    ", fileName=" + fileName +
                    ", failed=" + failed +
                    ", size=" + size +
                    '}';
        }

        /**
         * Every with-call writes into the one AttachmentImpl created with the builder, and build()
         * returns that same object. So calling build() twice gives the same instance, and later
         * with-calls change an attachment already built.
         */
        public static class Builder {
            private final AttachmentImpl attachment = new AttachmentImpl();

            public Builder withSize(long size) {
                attachment.setSize(size);
                return this;
            }

            public Builder withUuid(String uuid) {
                attachment.setUuid(uuid);
                return this;
            }

            public Builder withFailed(boolean failed) {
                attachment.setFailed(failed);
                return this;
            }

            public AttachmentImpl build() {
                return attachment;
            }

            public Builder withDocumentGuid(String documentGuid) {
                attachment.setDocumentGuid(documentGuid);
                return this;
            }

            public Builder withFileName(String fileName) {
                attachment.setFileName(fileName);
                return this;
            }
        }
    }

    /**
     * Holds one MessageDraftImpl created up front, and build() returns that same instance on every
     * call.
     */
    public static class Builder {
        private final MessageDraftImpl messageDraft = new MessageDraftImpl();

        public MessageDraftImpl build() {
            return messageDraft;
        }
    }

}
