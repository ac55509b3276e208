/*
 * Defines the participant model as an abstract set of getters, implemented by FavoriteParticipant,
 * plus a few values derived only from those getters. getDisplayName hands the names, email and a
 * privileged flag to NameFormatter. getDisplayCompanyName falls back to the guest options, and
 * isFavorite reads the type. The nested GuestOptions and Permissions interfaces and three enums
 * complete the model. Each enum carries the lowercase string that ParticipantMapper writes and
 * matches when it reads JSON.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.naming.Named;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.safebox.text.NameFormatter;

import java.io.Serializable;
import java.util.List;

public abstract class Participant implements Serializable {
    public abstract String getId();

    /**
     * The privileged argument is passed through as given rather than taken from isPrivileged(), so
     * the caller chooses which formatting applies.
     */
    public String getDisplayName(boolean privileged) {
        return NameFormatter.formatName(getFirstName(), getLastName(), getEmail(), privileged);
    }

    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract int getMessageReadCount();

    public abstract int getMessageTotalCount();

    public abstract String getEmail();

    public abstract ParticipantType getType();

    public abstract ParticipantRole getRole();

    public abstract GuestOptions getGuestOptions();

    public abstract boolean isPending();

    /**
     * Depends only on getType(), not on the separate getFavorited() flag, so a USER whose
     * favorited flag is true still returns false.
     */
    public boolean isFavorite() {
        return getType() == ParticipantType.FAVORITE;
    }

    public abstract Boolean getFavorited();

    public abstract boolean isPrivileged();

    public abstract boolean isAlwaysPromote();

    public abstract boolean isSendSecureUser();

    public abstract boolean isLocked();

    public abstract String getCompanyName();

    public String getDisplayCompanyName() {
        // Use the guest options' company name when this one is missing
        if (StringUtils.isEmpty(getCompanyName()) && getGuestOptions() != null) {
            return getGuestOptions().getCompanyName();
        }
        // With no guest options, this returns the participant's own company name even when that is
        // empty or null.
        return getCompanyName();
    }

    public abstract List<ContactMethod> getContactMethods();

    public abstract String getUserId();

    /**
     * The server sends no permissions, so there are none unless a subclass gives them.
     */
    public Permissions getPermissions() {
        return null;
    }

    public interface Permissions extends Serializable {
        Boolean isDownloadAllowed();

        boolean isHighlighted();

        boolean isVisible();
    }

    public interface GuestOptions extends Serializable {
        String getCompanyName();

        boolean isLocked();

        boolean isBouncedEmail();

        int getFailedLoginAttempts();

        boolean isVerified();

        List<ContactMethod> getContactMethods();

        Boolean getConsent();
    }

    /**
     * getName returns the wire value. ParticipantMapper looks types up by this value and passes
     * null as the default in that lookup.
     */
    public enum ParticipantType implements Named {
        GUEST("guest"),
        USER("user"),
        FAVORITE("favorite");

        private final String value;

        ParticipantType(String value) {
            this.value = value;
        }

        @Override
        public String getName() {
            return value;
        }
    }

    public enum ParticipantRole implements Named {
        GUEST("guest"),
        OWNER("owner"),
        PRIVILEGED("privileged"),
        USER_PARTICIPANT("user_participant");

        private final String value;

        ParticipantRole(String value) {
            this.value = value;
        }

        @Override
        public String getName() {
            return value;
        }
    }

    /**
     * Who wrote a message, as read from "author_type".
     */
    public enum AuthorType implements Named {
        GUEST("guest"),
        USER("user");

        private final String value;

        AuthorType(String value) {
            this.value = value;
        }

        @Override
        public String getName() {
            return value;
        }
    }
}
