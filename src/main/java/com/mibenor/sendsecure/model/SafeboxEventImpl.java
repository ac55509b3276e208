/*
 * Mutable SafeboxEvent used by the converter and for copies. Setters store values exactly as
 * given. The copy constructor runs copyFrom, which copies the metadata into a new
 * EventMetadataImpl and its email list into a new ArrayList, but shares the Date, type and message
 * references with the source. equals and hashCode cover all four fields, and the nested
 * EventMetadataImpl does the same for its two fields.
 */
package com.mibenor.sendsecure.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementation of {@link SafeboxEvent}.
 */
public class SafeboxEventImpl implements SafeboxEvent {
    /**
     * Package-private, so code in this package can set the fields directly without going through
     * the setters.
     */
    EventType type;

    Date date;

    SafeboxEvent.EventMetadata metadata;

    String message;

    public SafeboxEventImpl() {
    }

    /**
     * parent must be non-null, since copyFrom calls its getters straight away.
     */
    public SafeboxEventImpl(SafeboxEvent parent) {
        this();
        copyFrom(parent);
    }

    public EventType getType() {
        return type;
    }

    public void setMetadata(SafeboxEvent.EventMetadata value) {
        metadata = value;
    }

    public void setType(EventType value) {
        type = value;
    }

    /**
     * Only metadata gets a fresh object. date is the same Date instance as the parent's, so
     * changing it through either event affects both.
     */
    public void copyFrom(SafeboxEvent parent) {
        type = parent.getType();
        date = parent.getDate();
        metadata = parent.getMetadata() == null ? null : new EventMetadataImpl(parent.getMetadata());
        message = parent.getMessage();
    }

    public void setMessage(String value) {
        message = value;
    }

    public void setDate(Date value) {
        date = value;
    }

    public Date getDate() {
        return date;
    }

    public SafeboxEvent.EventMetadata getMetadata() {
        return metadata;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Because equality needs the same class, a SafeboxEventImpl never equals another
        // SafeboxEvent implementation or a subclass, even when all fields match.
        if (o == null || getClass() != o.getClass()) { return false; }

        SafeboxEvent that = (SafeboxEvent) o;

        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) { return false; }
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) { return false; }
        if (getMetadata() != null ? !getMetadata().equals(that.getMetadata()) : that.getMetadata() != null) { return false; }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        // Fields combine in the order type, date, metadata, message, each as result = 31 * result
        // + hash, with 0 for null. The fields must stay the same as those compared in equals.
        int result = 0;
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getMetadata() != null ? getMetadata().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SafeboxEventHistory{" +
            "type=" + type +
            ", date=" + date +
            ", metadata=" + metadata +
            ", message=" + message +
            '}';
    }

    /**
     * Implementation of
     * {@link com.mibenor.sendsecure.model.SafeboxEvent.EventMetadata}.
     */
    public static class EventMetadataImpl implements EventMetadata {
        List<String> emails;
        int attachmentCount;

        public EventMetadataImpl() {
        }

        public EventMetadataImpl(EventMetadata parent) {
            this();
            copyFrom(parent);
        }

        /**
         * Builds a new ArrayList with the same strings in the same order, so later changes to the
         * source list don't reach the copy; a null source stays null.
         */
        private List<String> copyEmails(List<String> source) {
            if (source == null) { return null; }
            List<String> result = new ArrayList<>();
            for (String field : source) {
                result.add(field);
            }
            return result;
        }

        public List<String> getEmails() {
            return emails;
        }

        public void setAttachmentCount(int value) {
            attachmentCount = value;
        }

        public void copyFrom(EventMetadata parent) {
            emails = copyEmails(parent.getEmails());
            attachmentCount = parent.getAttachmentCount();
        }

        /**
         * Stores the caller's list itself, unlike copyFrom, so later changes to that list show
         * through getEmails.
         */
        public void setEmails(List<String> value) {
            this.emails = value;
        }

        public int getAttachmentCount() {
            return attachmentCount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (o == null || getClass() != o.getClass()) { return false; }

            EventMetadata that = (EventMetadata) o;

            if (getEmails() != null ? !getEmails().equals(that.getEmails()) : that.getEmails() != null) { return false; }
            if (getAttachmentCount() != that.getAttachmentCount()) { return false; }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (getEmails() != null ? getEmails().hashCode() : 0);
            // The primitive count goes into the hash directly: null emails with attachmentCount 3
            // gives 31*0 + 0 = 0, then 31*0 + 3 = 3.
            result = 31 * result + getAttachmentCount();
            return result;
        }

        @Override
        public String toString() {
            return "Metadata{" +
                "emails=" + emails +
                ", attachmentCount=" + attachmentCount +
                '}';
        }
    }
}
