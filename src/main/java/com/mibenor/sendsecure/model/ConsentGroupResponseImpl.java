/*
 * Mutable holder for one consent group, with equality and hashing based on that group alone.
 */
package com.mibenor.sendsecure.model;

public class ConsentGroupResponseImpl implements ConsentGroupResponse{
    ConsentGroup consentGroup;

    public ConsentGroup getConsentGroup() {
        return consentGroup;
    }

    public void setConsentGroup(ConsentGroup consentGroup) {
        this.consentGroup = consentGroup;
    }

    /**
     * Equal only to an object of exactly this class whose group is equal, or when both groups are
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConsentGroupResponse that = (ConsentGroupResponse) o;

        if (getConsentGroup() != null ? !getConsentGroup().equals(that.getConsentGroup()) : that.getConsentGroup() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With a single field, the sum reduces to the group's own hash, since 31 * 0 adds nothing;
        // a null group gives 0.
        int result = 0;
        result = 31 * result + (getConsentGroup() != null ? getConsentGroup().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsentGroupResponse{" +
                "consentGroup=" + consentGroup +
                '}';
    }
}
