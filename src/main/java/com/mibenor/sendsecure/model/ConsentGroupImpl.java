/*
 * Mutable implementation of ConsentGroup and its nested ConsentMessage. A group is filled either
 * field by field through setters, as ConsentGroupSerializer does, or from another instance through
 * the copy constructor. Copying a group rebuilds its message list from ConsentMessageImpl copies,
 * so the list and its entries are not shared with the source, while strings and Dates are. equals,
 * hashCode and toString on both classes use every field.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsentGroupImpl implements ConsentGroup {
    String id;
    String name;
    Date createdAt;
    Date updatedAt;
    /**
     * May be null. setMessages keeps whatever list it receives, including unmodifiable lists from
     * ConsentGroupSerializer.
     */
    List<ConsentMessage> messages;

    public ConsentGroupImpl() {
    }

    /**
     * Throws a NullPointerException for a null source, because copyFrom reads its getters without
     * a check.
     */
    public ConsentGroupImpl(ConsentGroup consentGroup) {
        this();
        this.copyFrom(consentGroup);
    }

    /**
     * A null list stays null rather than becoming empty, and null entries stay null, so the copy
     * has the same size and positions as the source. The new ArrayList is modifiable even when the
     * source list was not.
     */
    private List<ConsentMessage> copyMessages(List<ConsentMessage> messages) {
        if (messages == null)
            return null;

        List<ConsentMessage> messagesCopy = new ArrayList<>();

        for (ConsentMessage message : messages) {
            messagesCopy.add(message == null ? null : new ConsentMessageImpl(message));
        }

        return messagesCopy;
    }

    @Override
    public String getId() {
        return id;
    }

    public void copyFrom(ConsentGroup consentGroup) {
        this.id = consentGroup.getId();
        this.name = consentGroup.getName();
        // Dates are assigned by reference, so mutating a Date after copying affects both groups.
        this.createdAt = consentGroup.getCreatedAt();
        this.updatedAt = consentGroup.getUpdatedAt();
        this.messages = copyMessages(consentGroup.getMessages());
    }

    public void setId(String consentGroupId) {
        this.id = consentGroupId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * No copy is made here, unlike copyFrom, so later changes to the passed list show through this
     * group.
     */
    public void setMessages(List<ConsentMessage> messages) {
        this.messages = messages;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String consentGroupName) {
        this.name = consentGroupName;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public List<ConsentMessage> getMessages() {
        return messages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a ConsentGroupImpl never equals another ConsentGroup
        // implementation, even one with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        ConsentGroup that = (ConsentGroup) o;

        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null)
            return false;
        if (getUpdatedAt() != null ? !getUpdatedAt().equals(that.getUpdatedAt()) : that.getUpdatedAt() != null)
            return false;

        // Message lists compare element by element in order, which for ConsentMessageImpl entries
        // again compares all four fields.
        if (getMessages() != null ? !getMessages().equals(that.getMessages()) : that.getMessages() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Nulls add 0 and each field is folded in with factor 31. With id "a" (hash 97) and all
        // else null, the steps give 97, 3007, 93217, 2889727 and 89581537.
        int result = 0;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
        result = 31 * result + (getUpdatedAt() != null ? getUpdatedAt().hashCode() : 0);
        result = 31 * result + (getMessages() != null ? getMessages().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsentGroup{" +
                "id=" + id +
                ", name=" + name +
                ", createAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", messages=" + messages +
                '}';
    }

    /**
     * Serializable message record. ConsentGroup is Serializable, and its messages must be
     * serializable too for a group to serialize.
     */
    public static class ConsentMessageImpl implements ConsentMessage, Serializable {

        String locale;
        String value;
        Date createdAt;
        Date updatedAt;

        public ConsentMessageImpl() {
        }

        public ConsentMessageImpl(ConsentMessage consentMessage) {
            this();
            this.copyFrom(consentMessage);
        }

        @Override
        public String getLocale() {
            return locale;
        }

        /**
         * Copies all four fields by reference. A null argument throws a NullPointerException.
         */
        public void copyFrom(ConsentMessage consentMessage) {
            this.locale = consentMessage.getLocale();
            this.value = consentMessage.getValue();
            this.createdAt = consentMessage.getCreatedAt();
            this.updatedAt = consentMessage.getUpdatedAt();
        }

        public void setLocale(String consentGroupLocale) {
            this.locale = consentGroupLocale;
        }

        public void setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
        }

        @Override
        public String getValue() {
            return value;
        }

        public void setValue(String consentGroupValue) {
            this.value = consentGroupValue;
        }

        public void setUpdatedAt(Date updatedAt) {
            this.updatedAt = updatedAt;
        }

        @Override
        public Date getCreatedAt() {
            return createdAt;
        }

        @Override
        public Date getUpdatedAt() {
            return updatedAt;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As with the group, only the exact class ConsentMessageImpl can be equal.
            if (o == null || getClass() != o.getClass()) return false;

            ConsentMessage that = (ConsentMessage) o;

            if (getLocale() != null ? !getLocale().equals(that.getLocale()) : that.getLocale() != null)
                return false;
            if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null)
                return false;
            if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null)
                return false;
            if (getUpdatedAt() != null ? !getUpdatedAt().equals(that.getUpdatedAt()) : that.getUpdatedAt() != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as the group hash: locale, value and both dates in that order, with each
            // null counting as 0.
            int result = 0;
            result = 31 * result + (getLocale() != null ? getLocale().hashCode() : 0);
            result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
            result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
            result = 31 * result + (getUpdatedAt() != null ? getUpdatedAt().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ConsentMessage{" +
                    "locale=" + locale +
                    ", value=" + value +
                    ", createAt=" + createdAt +
                    ", updatedAt=" + updatedAt +
                    '}';
        }
    }
}
