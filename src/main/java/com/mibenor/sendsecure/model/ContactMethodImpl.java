/*
 * Mutable contact method value, filled by setters, by the nested builder, or by copying another
 * ContactMethod. Equality and hashing cover all seven fields, so two instances match only when
 * every field, both timestamps included, is equal.
 */
package com.mibenor.sendsecure.model;

import java.util.Date;

public class ContactMethodImpl implements ContactMethod{
    Integer id;
    String destination;
    DestinationType destinationType;
    Boolean verified;
    String destroy;
    Date createdAt;
    Date updatedAt;

    public ContactMethodImpl() {}

    /**
     * contactMethod must not be null, because copyFrom calls its getters directly.
     */
    public ContactMethodImpl(ContactMethod contactMethod) {
        this();
        copyFrom(contactMethod);
    }

    public static ContactMethodBuilder builder() {
        return new ContactMethodBuilder();
    }

    /**
     * The builder sets only type, id, destination and destroy; verified and the timestamps stay
     * null unless set later through setters. build returns the builder's own instance rather than
     * a copy, so with calls made after build change the object already returned, and a second
     * build returns that same object.
     */
    public static class ContactMethodBuilder {
        private final ContactMethodImpl contactMethod = new ContactMethodImpl();

        public ContactMethodBuilder withDestinationType(DestinationType destinationType) {
            contactMethod.setDestinationType(destinationType);
            return this;
        }

        public ContactMethodBuilder withId(Integer id) {
            contactMethod.setId(id);
            return this;
        }

        public ContactMethodBuilder withDestination(String destination) {
            contactMethod.setDestination(destination);
            return this;
        }

        public ContactMethodImpl build() {
            return contactMethod;
        }

        public ContactMethodBuilder withDestroy(String destroy) {
            contactMethod.setDestroy(destroy);
            return this;
        }
    }

    /**
     * Overwrites all seven fields, nulls included, with whatever the source's getters return. This
     * method makes no copy of the Date values it receives, so a change to one of them shows
     * through both objects.
     */
    public void copyFrom(ContactMethod copyFrom) {
        this.id = copyFrom.getId();
        this.destination = copyFrom.getDestination();
        this.destinationType = copyFrom.getDestinationType();
        this.verified = copyFrom.getVerified();
        this.destroy = copyFrom.getDestroy();
        this.createdAt = copyFrom.getCreatedAt();
        this.updatedAt = copyFrom.getUpdatedAt();
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    @Override
    public DestinationType getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(DestinationType destinationType) {
        this.destinationType = destinationType;
    }

    @Override
    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public String getDestroy() {
        return destroy;
    }

    public void setDestroy(String destroy) {
        this.destroy = destroy;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Requires exactly the same class, so another ContactMethod implementation holding identical
     * values is never equal. Each field is compared in turn, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactMethod that = (ContactMethod) o;

        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null)
            return false;
        if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null)
            return false;
        if (getDestinationType() != null ? !getDestinationType().equals(that.getDestinationType()) : that.getDestinationType() != null)
            return false;
        if (getVerified() != null ? !getVerified().equals(that.getVerified()) : that.getVerified() != null)
            return false;
        if (getDestroy() != null ? !getDestroy().equals(that.getDestroy()) : that.getDestroy() != null)
            return false;
        if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null)
            return false;
        if (getUpdatedAt() != null ? !getUpdatedAt().equals(that.getUpdatedAt()) : that.getUpdatedAt() != null)
            return false;

        return true;
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, or 0 for null, and int overflow
     * wraps silently. For example, id 5 with every other field null gives 5 × 31^6 = 4437518405,
     * which wraps to 142551109. The enum's hash is identity-based, so results differ between JVM
     * runs when a type is set and should not be stored.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
        result = 31 * result + (getDestinationType() != null ? getDestinationType().hashCode() : 0);
        result = 31 * result + (getVerified() != null ? getVerified().hashCode() : 0);
        result = 31 * result + (getDestroy() != null ? getDestroy().hashCode() : 0);
        result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
        result = 31 * result + (getUpdatedAt() != null ? getUpdatedAt().hashCode() : 0);
        return result;
    }

    /**
     * Prints the destroy field under the label _destroy, matching its JSON key.
     */
    @Override
    public String toString() {
        return "ContactMethod{" +
                "id=" + id +
                ", destination=" + destination +
                ", destinationType=" + destinationType +
                ", verified=" + verified +
                ", _destroy=" + destroy +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                '}';
    }
}
