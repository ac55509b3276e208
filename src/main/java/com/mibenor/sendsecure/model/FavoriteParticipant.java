/*
 * Holds one participant's data in plain mutable fields and implements each abstract getter of
 * Participant by returning the matching field. Instances come from three places:
 * ParticipantMapper.deserializeParticipant, the copy constructor, or SafeboxParticipantBuilder.
 * Copying goes through copyFrom, which rebuilds guest options as a nested
 * ParticipantRequestBuilder and rebuilds each contact method as a new ContactMethodImpl.
 * ParticipantRequestBuilder is the mutable GuestOptions holder used both here and by the
 * guest-options deserializer. equals and hashCode cover the same eighteen fields, so the two stay
 * consistent.
 */
package com.mibenor.sendsecure.model;

import java.util.ArrayList;
import java.util.List;

public class FavoriteParticipant extends Participant {
    String id;
    String firstName;
    String lastName;
    int messageReadCount;
    int messageTotalCount;
    String email;
    ParticipantType type;
    ParticipantRole role;
    GuestOptions guestOptions;
    boolean pending;
    /**
     * Boxed so it can hold null as well as true and false. The mapper writes is_favorited only
     * when this is non-null.
     */
    Boolean favorited;
    boolean privileged;
    boolean alwaysPromote;
    boolean sendSecureUser;
    boolean locked;
    String companyName;
    /**
     * May be null, which is not the same as an empty list: equals tells the two apart, and the
     * mapper omits the contact_methods key only for null.
     */
    List<ContactMethod> contactMethods;
    String userId;

    public FavoriteParticipant() {
    }

    /**
     * Copy constructor. p must be non-null, because copyFrom calls its getters directly.
     */
    public FavoriteParticipant(Participant p) {
        this();
        this.copyFrom(p);
    }

    /**
     * Returns null for null input. Otherwise it returns a new list of the same length, wrapping
     * each non-null entry in a new ContactMethodImpl and keeping null entries in place, so [a,
     * null] becomes [ContactMethodImpl(a), null].
     */
    private List<ContactMethod> copyContactMethods(List<ContactMethod> pcontactMethods) {
        if (pcontactMethods == null) {
            return null;
        }

        List<ContactMethod> openapicontactMethods = new ArrayList<>();
        for (ContactMethod pcontactMethodsItem : pcontactMethods) {
            openapicontactMethods.add(pcontactMethodsItem == null ? null : new ContactMethodImpl(pcontactMethodsItem));
        }
        return openapicontactMethods;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setMessageReadCount(int messageReadCount) {
        this.messageReadCount = messageReadCount;
    }

    public void setGuestOptions(GuestOptions guestOptions) {
        this.guestOptions = guestOptions;
    }

    public void setRole(ParticipantRole role) {
        this.role = role;
    }

    public void setType(ParticipantType type) {
        this.type = type;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * Overwrites every field from p, nulls included, so no old value survives when this is called
     * on an existing instance. The contact-method list and the guest options are rebuilt as new
     * objects, while strings, enums and the boxed favorited flag are assigned as they are.
     */
    public void copyFrom(Participant p) {
        id = p.getId();
        firstName = p.getFirstName();
        lastName = p.getLastName();
        messageReadCount = p.getMessageReadCount();
        messageTotalCount = p.getMessageTotalCount();
        email = p.getEmail();
        type = p.getType();
        role = p.getRole();
        // Guest options of any implementation become a ParticipantRequestBuilder. After copyFrom,
        // getGuestOptions therefore returns that class or null, which matters because
        // ParticipantRequestBuilder.equals only matches its own class.
        guestOptions = p.getGuestOptions() == null ? null : new ParticipantRequestBuilder(p.getGuestOptions());
        pending = p.isPending();
        // Kept boxed so that a null flag stays null rather than turning into false.
        favorited = p.getFavorited();
        privileged = p.isPrivileged();
        alwaysPromote = p.isAlwaysPromote();
        sendSecureUser = p.isSendSecureUser();
        locked = p.isLocked();
        companyName = p.getCompanyName();
        contactMethods = copyContactMethods(p.getContactMethods());
        userId = p.getUserId();
    }

    public void setFavorited(Boolean isFavorited) {
        this.favorited = isFavorited;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContactMethods(List<ContactMethod> contactMethods) {
        this.contactMethods = contactMethods;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public void setMessageTotalCount(int messageTotalCount) {
        this.messageTotalCount = messageTotalCount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPending(boolean isPending) {
        this.pending = isPending;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPrivileged(boolean isPrivileged) {
        this.privileged = isPrivileged;
    }

    @Override
    public int getMessageReadCount() {
        return messageReadCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAlwaysPromote(boolean alwaysPromote) {
        this.alwaysPromote = alwaysPromote;
    }

    @Override
    public int getMessageTotalCount() {
        return messageTotalCount;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setSendSecureUser(boolean isSendSecureUser) {
        this.sendSecureUser = isSendSecureUser;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocked(boolean isParticipantAccountLocked) {
        this.locked = isParticipantAccountLocked;
    }

    @Override
    public ParticipantType getType() {
        return type;
    }

    @Override
    public ParticipantRole getRole() {
        return role;
    }

    @Override
    public GuestOptions getGuestOptions() {
        return guestOptions;
    }

    @Override
    public boolean isPending() {
        return pending;
    }

    @Override
    public Boolean getFavorited() {
        return favorited;
    }

    @Override
    public boolean isPrivileged() {
        return privileged;
    }

    @Override
    public boolean isAlwaysPromote() {
        return alwaysPromote;
    }

    @Override
    public boolean isSendSecureUser() {
        return sendSecureUser;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    @Override
    public List<ContactMethod> getContactMethods() {
        return contactMethods;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass() comparison, a FavoriteParticipant never equals an instance of
        // another Participant subclass, even one with identical values. The other side is then
        // read only through its getters.
        if (o == null || getClass() != o.getClass()) return false;

        Participant that = (Participant) o;

        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getFirstName() != null ? !getFirstName().equals(that.getFirstName()) : that.getFirstName() != null)
            return false;
        if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null)
            return false;
        if (getMessageReadCount() != that.getMessageReadCount()) return false;
        if (getMessageTotalCount() != that.getMessageTotalCount()) return false;
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) return false;
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) return false;
        if (getRole() != null ? !getRole().equals(that.getRole()) : that.getRole() != null) return false;
        if (getGuestOptions() != null ? !getGuestOptions().equals(that.getGuestOptions()) : that.getGuestOptions() != null)
            return false;
        if (isPending() != that.isPending()) return false;
        // Boxed comparison: null matches only null, and TRUE and FALSE differ.
        if (getFavorited() != null ? !getFavorited().equals(that.getFavorited()) : that.getFavorited() != null)
            return false;
        if (isPrivileged() != that.isPrivileged()) return false;
        if (isAlwaysPromote() != that.isAlwaysPromote()) return false;
        if (isSendSecureUser() != that.isSendSecureUser()) return false;
        if (isLocked() != that.isLocked()) return false;
        if (getCompanyName() != null ? !getCompanyName().equals(that.getCompanyName()) : that.getCompanyName() != null)
            return false;
        // List equality is element by element, so contact methods must match in order; [a, b] does
        // not equal [b, a].
        if (getContactMethods() != null ? !getContactMethods().equals(that.getContactMethods()) : that.getContactMethods() != null)
            return false;
        return getUserId() != null ? getUserId().equals(that.getUserId()) : that.getUserId() == null;

    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over the same fields as equals. A null reference or false
        // contributes 0, true contributes 1, and int overflow wraps. Flipping only locked changes
        // the result by 31^3 = 29791, because three more fields (company name, contact methods,
        // user id) are folded in after it.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getFirstName() != null ? getFirstName().hashCode() : 0);
        result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
        result = 31 * result + getMessageReadCount();
        result = 31 * result + getMessageTotalCount();
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getRole() != null ? getRole().hashCode() : 0);
        result = 31 * result + (getGuestOptions() != null ? getGuestOptions().hashCode() : 0);
        result = 31 * result + (isPending() ? 1 : 0);
        result = 31 * result + (getFavorited() != null ? getFavorited().hashCode() : 0);
        result = 31 * result + (isPrivileged() ? 1 : 0);
        result = 31 * result + (isAlwaysPromote() ? 1 : 0);
        result = 31 * result + (isSendSecureUser() ? 1 : 0);
        result = 31 * result + (isLocked() ? 1 : 0);
        result = 31 * result + (getCompanyName() != null ? getCompanyName().hashCode() : 0);
        result = 31 * result + (getContactMethods() != null ? getContactMethods().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SafeboxParticipant{" +
                "id=" + id +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                ", messageReadCount=" + messageReadCount +
                ", messageTotalCount=" + messageTotalCount +
                ", email=" + email +
                ", type=" + type +
                ", role=" + role +
                ", guestOptions=" + guestOptions +
                ", pending=" + pending +
                ", isFavorited=" + favorited +
                ", isPrivileged=" + privileged +
                ", alwaysPromote=" + alwaysPromote +
                ", isSendSecureUser=" + sendSecureUser +
                ", locked=" + locked +
                ", companyName=" + companyName +
                ", contactMethods=" + contactMethods +
                ", userId=" + userId +
                "}";
    }

    /**
     * Starts a builder that fills a fresh FavoriteParticipant directly, with no intermediate copy.
     */
    public static SafeboxParticipantBuilder builder() {
        return new SafeboxParticipantBuilder();
    }

    /**
     * Each with-method sets one field on a single shared participant and returns the builder for
     * chaining. Only 11 fields can be set here: type, favorited, id, contact methods, pending,
     * first and last name, alwaysPromote, sendSecureUser, email and company name. Role, both
     * message counts, guest options, privileged, locked and user id keep their Java defaults
     * (null, 0, false) unless they are set on the built object.
     */
    public static class SafeboxParticipantBuilder {
        private final FavoriteParticipant participant = new FavoriteParticipant();

        public SafeboxParticipantBuilder withType(ParticipantType type) {
            participant.setType(type);
            return this;
        }

        public SafeboxParticipantBuilder withFavorited(Boolean favorited) {
            participant.setFavorited(favorited);
            return this;
        }

        public SafeboxParticipantBuilder withId(String id) {
            participant.setId(id);
            return this;
        }

        public SafeboxParticipantBuilder withContactMethods(List<ContactMethod> contactMethods) {
            // Stores the caller's list reference itself, unlike copyFrom, so later changes to that
            // list show through in the participant.
            participant.setContactMethods(contactMethods);
            return this;
        }

        public SafeboxParticipantBuilder withPending(boolean pending) {
            participant.setPending(pending);
            return this;
        }

        /**
         * Returns the same instance on every call, so with-calls made after build change objects
         * already returned.
         */
        public FavoriteParticipant build() {
            return participant;
        }

        public SafeboxParticipantBuilder withFirstName(String firstName) {
            participant.setFirstName(firstName);
            return this;
        }

        public SafeboxParticipantBuilder withAlwaysPromote(boolean alwaysPromote) {
            participant.setAlwaysPromote(alwaysPromote);
            return this;
        }

        public SafeboxParticipantBuilder withLastName(String lastName) {
            participant.setLastName(lastName);
            return this;
        }

        public SafeboxParticipantBuilder withSendSecureUser(boolean sendSecureUser) {
            participant.setSendSecureUser(sendSecureUser);
            return this;
        }

        public SafeboxParticipantBuilder withEmail(String email) {
            participant.setEmail(email);
            return this;
        }

        public SafeboxParticipantBuilder withCompanyName(String companyName) {
            participant.setCompanyName(companyName);
            return this;
        }
    }

    /**
     * Mutable GuestOptions holder. It is filled field by field by
     * GuestOptionsSerializer.deserializeGuestOptions, or copied from another GuestOptions through
     * the constructor and copyFrom.
     */
    public static class ParticipantRequestBuilder implements GuestOptions {

        String companyName;
        boolean locked;
        boolean bouncedEmail;
        int failedLoginAttempts;
        boolean verified;
        List<ContactMethod> contactMethods;
        Boolean consent;

        public ParticipantRequestBuilder() {
        }

        /**
         * gOptions must be non-null, because copyFrom reads its getters directly.
         */
        public ParticipantRequestBuilder(GuestOptions gOptions) {
            this();
            this.copyFrom(gOptions);
        }

        /**
         * Follows the same rule as the outer copyContactMethods: null stays null, each entry is
         * wrapped in a new ContactMethodImpl, and null entries keep their position.
         */
        private List<ContactMethod> copyContactMethods(List<ContactMethod> pcontactMethods) {
            if (pcontactMethods == null) {
                return null;
            }

            List<ContactMethod> openapicontactMethods = new ArrayList<>();
            for (ContactMethod pcontactMethodsItem : pcontactMethods) {
                openapicontactMethods.add(pcontactMethodsItem == null ? null : new ContactMethodImpl(pcontactMethodsItem));
            }
            return openapicontactMethods;
        }

        @Override
        public String getCompanyName() {
            return companyName;
        }

        public void setFailedLoginAttempts(int failedLoginAttempts) {
            this.failedLoginAttempts = failedLoginAttempts;
        }

        /**
         * Overwrites all seven fields. Consent is assigned boxed, so a null consent stays null.
         */
        public void copyFrom(GuestOptions gOptions) {
            companyName = gOptions.getCompanyName();
            locked = gOptions.isLocked();
            bouncedEmail = gOptions.isBouncedEmail();
            failedLoginAttempts = gOptions.getFailedLoginAttempts();
            verified = gOptions.isVerified();
            contactMethods = copyContactMethods(gOptions.getContactMethods());
            consent = gOptions.getConsent();
        }

        public void setConsent(Boolean consent) {
            this.consent = consent;
        }

        public void setContactMethods(List<ContactMethod> contactMethods) {
            this.contactMethods = contactMethods;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        @Override
        public boolean isLocked() {
            return locked;
        }

        public void setBouncedEmail(boolean bouncedEmail) {
            this.bouncedEmail = bouncedEmail;
        }

        @Override
        public boolean isBouncedEmail() {
            return bouncedEmail;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }

        @Override
        public int getFailedLoginAttempts() {
            return failedLoginAttempts;
        }

        @Override
        public boolean isVerified() {
            return verified;
        }

        @Override
        public List<ContactMethod> getContactMethods() {
            return contactMethods;
        }

        @Override
        public Boolean getConsent() {
            return consent;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As in the outer class, getClass() limits equality to other ParticipantRequestBuilder
            // instances, so a different GuestOptions implementation holding the same values is
            // unequal.
            if (o == null || getClass() != o.getClass()) return false;

            GuestOptions that = (GuestOptions) o;

            if (getCompanyName() != null ? !getCompanyName().equals(that.getCompanyName()) : that.getCompanyName() != null)
                return false;
            if (isLocked() != that.isLocked()) return false;
            if (isBouncedEmail() != that.isBouncedEmail()) return false;
            if (getFailedLoginAttempts() != that.getFailedLoginAttempts()) return false;
            if (isVerified() != that.isVerified()) return false;
            if (getContactMethods() != null ? !getContactMethods().equals(that.getContactMethods()) : that.getContactMethods() != null)
                return false;
            return getConsent() != null ? getConsent().equals(that.getConsent()) : that.getConsent() == null;

        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields as equals, in the same order. One more failed login
            // attempt raises the result by 31^3 = 29791, because verified, contact methods and
            // consent are folded in after it.
            int result = getCompanyName() != null ? getCompanyName().hashCode() : 0;
            result = 31 * result + (isLocked() ? 1 : 0);
            result = 31 * result + (isBouncedEmail() ? 1 : 0);
            result = 31 * result + getFailedLoginAttempts();
            result = 31 * result + (isVerified() ? 1 : 0);
            result = 31 * result + (getContactMethods() != null ? getContactMethods().hashCode() : 0);
            result = 31 * result + (getConsent() != null ? getConsent().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "GuestOptions{" +
                    "companyName=" + companyName +
                    ", locked=" + locked +
                    ", bouncedEmail=" + bouncedEmail +
                    ", failedLoginAttemps=" + failedLoginAttempts +
                    ", verified=" + verified +
                    ", contactMethods=" + contactMethods +
                    ", consent=" + consent +
                    "}";
        }
    }
}
