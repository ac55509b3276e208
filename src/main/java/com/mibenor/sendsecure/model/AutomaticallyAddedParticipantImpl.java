/*
 * Mutable participant record, filled through setters by
 * AutomaticallyAddedParticipantSerializer.readFrom and read through the interface getters.
 * Equality, hashing and toString use all five fields, comparing the nullable ones null-safely.
 */
package com.mibenor.sendsecure.model;

import java.util.Date;

public class AutomaticallyAddedParticipantImpl implements AutomaticallyAddedParticipant {

    int id;

    String name;

    String email;

    /**
     * The setters keep the given Date reference, so changing that Date later also changes this
     * record and its hash.
     */
    Date createdAt;

    Date updatedAt;

    public AutomaticallyAddedParticipantImpl() {
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Only another AutomaticallyAddedParticipantImpl can be equal, since the class check rejects
     * other implementations before any field is compared. Dates compare by Date.equals, that is by
     * their millisecond time.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AutomaticallyAddedParticipant that = (AutomaticallyAddedParticipant) o;

        if (getId() != that.getId()) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) return false;
        if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null) return false;
        if (getUpdatedAt() != null ? !getUpdatedAt().equals(that.getUpdatedAt()) : that.getUpdatedAt() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 0 and folds in each field with factor 31, with null fields adding 0. For id
        // 3 and all other fields null, the steps give 3, 93, 2883, 89373 and 2770563.
        int result = 0;
        result = 31 * result + (getId());
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
        result = 31 * result + (getUpdatedAt() != null ? getUpdatedAt().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AutomaticallyAddedParticipant{" +
                "id=" + id +
                ", name=" + name +
                ", email=" + email +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                '}';
    }
}
