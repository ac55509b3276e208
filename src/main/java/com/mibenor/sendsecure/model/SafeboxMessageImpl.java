/*
 * Mutable SafeboxMessage, filled through setters as SafeboxMessageJson.readJson does, or copied
 * from another message through copyFrom. Copying rebuilds the document list from new
 * SafeboxDocumentImpl entries, while note, author, enum and Date values are taken over as they
 * are. equals and hashCode use the same eight getter values in the same order, so equal messages
 * get equal hashes.
 */
package com.mibenor.sendsecure.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SafeboxMessageImpl implements SafeboxMessage {

    int id;
    String note;
    int noteSize;
    boolean read;
    String authorId;
    Participant.AuthorType authorType;
    Date createdAt;
    List<SafeboxDocument> documents;

    public SafeboxMessageImpl() {
        // Nothing to do
    }

    /**
     * Constructor based on values from another SafeboxMessage object
     * @param message The values to use for building this object
     */
    public SafeboxMessageImpl(SafeboxMessage message) {
        // A null message fails with NullPointerException at the first getter call in copyFrom.
        this();
        copyFrom(message);
    }


    /**
     * Creates a copy of the provided documents list
     * @param documents The list of documents to convert
     * @return The new list of documents
     */
    private List<SafeboxDocument> copyDocuments(List<SafeboxDocument> documents) {
        // Null stays null; otherwise a new mutable list of the same size is built, with null
        // entries kept in place and every other entry rebuilt as a SafeboxDocumentImpl.
        if (documents == null) {
            return null;
        }
        List<SafeboxDocument> newList = new ArrayList<>();
        for (SafeboxDocument messageDocument : documents) {
            SafeboxDocumentImpl newDocument = messageDocument == null ? null : new SafeboxDocumentImpl(messageDocument);
            newList.add(newDocument);
        }
        return newList;
    }


    //region GettersSetters


    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int getNoteSize() {
        return noteSize;
    }

    public void setNoteSize(int noteSize) {
        this.noteSize = noteSize;
    }

    @Override
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public Participant.AuthorType getAuthorType() {
        return authorType;
    }

    public void setAuthorType(Participant.AuthorType authorType) {
        this.authorType = authorType;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public List<SafeboxDocument> getDocuments() {
        return documents;
    }

    public void setDocuments(List<SafeboxDocument> documents) {
        this.documents = documents;
    }

    //endregion


    public void copyFrom(SafeboxMessage message) {
        // Replaces every field with the source's values rather than merging; createdAt keeps the
        // same Date instance as the source.
        id = message.getId();
        note = message.getNote();
        noteSize = message.getNoteSize();
        read = message.isRead();
        authorId = message.getAuthorId();
        authorType = message.getAuthorType();
        createdAt = message.getCreatedAt();
        documents = copyDocuments(message.getDocuments());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another SafeboxMessageImpl can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        SafeboxMessage that = (SafeboxMessage) o;

        if (getId() != that.getId()) return false;
        // Two null notes count as equal; null against non-null counts as unequal, and the same
        // rule holds for each reference below.
        if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) return false;
        if (getNoteSize() != that.getNoteSize()) return false;
        if (isRead() != that.isRead()) return false;
        if (getAuthorId() != null ? !getAuthorId().equals(that.getAuthorId()) : that.getAuthorId() != null)
            return false;
        if (getAuthorType() != null ? !getAuthorType().equals(that.getAuthorType()) : that.getAuthorType() != null)
            return false;
        if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null)
            return false;
        // Document lists are compared element by element and in order.
        if (getDocuments() != null ? !getDocuments().equals(that.getDocuments()) : that.getDocuments() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the id and folds in each value with the factor 31, wrapping on int overflow;
        // for example id 2 and a null note give 2*31+0 = 62 before noteSize is added.
        int result = getId();
        result = 31 * result + (getNote() != null ? getNote().hashCode() : 0);
        result = 31 * result + getNoteSize();
        result = 31 * result + (isRead() ? 1 : 0);
        result = 31 * result + (getAuthorId() != null ? getAuthorId().hashCode() : 0);
        result = 31 * result + (getAuthorType() != null ? getAuthorType().hashCode() : 0);
        result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
        result = 31 * result + (getDocuments() != null ? getDocuments().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints field values directly; the documents appear through the list's toString.
        return "SafeboxMessage{" +
                "id=" + id +
                ", note=" + note +
                ", noteSize=" + noteSize +
                ", read=" + read +
                ", authorId=" + authorId +
                ", authorType=" + authorType +
                ", createdAt=" + createdAt +
                ", documents=" + documents +
                '}';
    }
}
