/*
 * Mutable SafeboxParticipants with a nested ParticipantImpl for each person. Setters keep the
 * references they are given. The copy constructors copy deeply at the list and participant level:
 * copyFrom rebuilds the guest list with a new ParticipantImpl for each entry plus a new owner.
 * Each ParticipantImpl rebuilds its document list through the SafeboxDocumentImpl copy
 * constructor. equals and hashCode compare guests and owner, and participants compare id and
 * documents.
 */
package com.mibenor.sendsecure.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link SafeboxParticipants}.
 */
public class SafeboxParticipantsImpl implements SafeboxParticipants {
    List<Participant> guests;
    Participant owner;

    public SafeboxParticipantsImpl() {
    }

    public SafeboxParticipantsImpl(SafeboxParticipants parent) {
        this();
        copyFrom(parent);
    }

    /**
     * Null entries stay null in the copy, so list size and positions match the source; a null list
     * stays null.
     */
    private List<Participant> copyParticipants(List<Participant> source) {
        if (source == null) { return null; }
        List<Participant> result = new ArrayList<>();
        for (Participant field : source) {
            result.add(field == null ? null : new ParticipantImpl(field));
        }
        return result;
    }

    public List<Participant> getGuests() {
        return guests;
    }

    public Participant getOwner() {
        return owner;
    }

    public void setOwner(Participant value) {
        owner = value;
    }

    public void copyFrom(SafeboxParticipants parent) {
        guests = copyParticipants(parent.getGuests());
        // The owner copy is separate from any guest copy, even if the parent used one object for
        // both.
        owner = parent.getOwner() == null ? null : new ParticipantImpl(parent.getOwner());
    }

    public void setGuests(List<Participant> value) {
        this.guests = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Exact-class comparison: only another SafeboxParticipantsImpl can be equal.
        if (o == null || getClass() != o.getClass()) { return false; }

        SafeboxParticipants that = (SafeboxParticipants) o;

        // Guest lists are compared element by element in order, so the same participants in a
        // different order are not equal.
        if (getGuests() != null ? !getGuests().equals(that.getGuests()) : that.getGuests() != null) { return false; }
        if (getOwner() != null ? !getOwner().equals(that.getOwner()) : that.getOwner() != null) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getGuests() != null ? getGuests().hashCode() : 0);
        result = 31 * result + (getOwner() != null ? getOwner().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SafeboxDownloadActivity{" +
            "guests=" + guests +
            ", owner=" + owner +
            '}';
    }

    /**
     * Implementation of
     * {@link com.mibenor.sendsecure.model.SafeboxParticipants.Participant}.
     */
    public static class ParticipantImpl implements Participant {
        int id;
        List<SafeboxDocument> documents;

        public ParticipantImpl() {
        }

        /**
         * Copies parent deeply: the id is copied and the document list rebuilt, so later changes
         * to parent's list don't reach this one.
         */
        public ParticipantImpl(Participant parent) {
            this();
            copyFrom(parent);
        }

        private List<SafeboxDocument> copyDocuments(List<SafeboxDocument> source) {
            if (source == null) { return null; }
            List<SafeboxDocument> result = new ArrayList<>();
            for (SafeboxDocument field : source) {
                // Each document is wrapped in a new SafeboxDocumentImpl built from it; null
                // entries stay null.
                result.add(field == null ? null : new SafeboxDocumentImpl(field));
            }
            return result;
        }

        public int getId() {
            return id;
        }

        public void setId(int value) {
            id = value;
        }

        public void copyFrom(Participant parent) {
            id = parent.getId();
            documents = copyDocuments(parent.getDocuments());
        }

        public void setDocuments(List<SafeboxDocument> value) {
            this.documents = value;
        }

        public List<SafeboxDocument> getDocuments() {
            return documents;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (o == null || getClass() != o.getClass()) { return false; }

            Participant that = (Participant) o;

            if (getId() != that.getId()) { return false; }
            if (getDocuments() != null ? !getDocuments().equals(that.getDocuments()) : that.getDocuments() != null) { return false; }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: id 5 with null documents hashes to 31*(31*0 + 5) + 0 = 155.
            result = 31 * result + getId();
            result = 31 * result + (getDocuments() != null ? getDocuments().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Participant{" +
                "id=" + id +
                ", documents=" + documents +
                '}';
        }
    }
}
