/*
 * Read-only view of one safebox message: id, note and its size, read flag, author id and type,
 * creation time and documents.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface SafeboxMessage extends Serializable {

    int getId();
    String getNote();
    int getNoteSize();
    boolean isRead();
    String getAuthorId();
    Participant.AuthorType getAuthorType();
    Date getCreatedAt();
    List<SafeboxDocument> getDocuments();
}
