/*
 * Describes a safebox as a read-only, serializable model and holds three string-coded enums for
 * its language, encryption status and status. Each enum's getName returns its wire code, not the
 * constant name. SafeboxStatus also turns codes back into constants and stores a chosen set of
 * statuses as boolean preference flags, one per status, plus a marker showing that the set was
 * saved.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public interface Safebox extends Serializable {
    String getGuid();

    String getSubject();

    String getMessage();

    EncryptionStatus getEncryptionStatus();

    SafeboxStatus getStatus();

    Date getModificationDate();

    UserAccess getExpirationPolicy();

    Date getExpirationDate();

    String getPublicEncryptionKey();

    /**
     * These boolean and int getters are primitive, so an implementation must return a value even
     * when none was given, unlike the object-typed getters.
     */
    boolean isReplyEnabled();

    boolean isAllowRememberMe();

    String getUserEmail();

    int getAllowedLoginAttempts();

    int getSecurityCodeLength();

    int getExpirationValue();

    Language getLanguage();

    SafeboxParticipants getSecurityOptions();

    SafeboxSecurityOptions getOwner();

    Date getAutocloseDate();

    Date getRetentionDate();

    String getExpirationTimeZone();

    Date getLastActivityDate();

    ConsentGroup getMetadata();

    Date getDownloadDate();

    Date getCreationDate();

    List<Participant> getParticipants();

    List<SafeboxEvent> getAttachments();

    List<SafeboxMessage> getHistory();

    /**
     * getName returns the two-letter code and not the constant name; for example, FRENCH gives
     * "fr".
     */
    enum Language implements com.dralanor.scratch.core.naming.Named {
        ENGLISH("en"),
        FRENCH("fr"),
        GERMAN("de"),
        SPANISH("es"),
        ITALIAN("it"),
        PORTUGUESE("pt");

        private final String code;

        Language(String code) {
            this.code = code;
        }

        @Override
        public String getName() {
            return code;
        }
    }

    enum EncryptionStatus implements com.dralanor.scratch.core.naming.Named {
        DISABLED("disabled"),
        DECIPHERED("deciphered"),
        KEY_REQUIRED("key_required");

        private final String code;

        EncryptionStatus(String code) {
            this.code = code;
        }

        @Override
        public String getName() {
            return code;
        }
    }

    enum SafeboxStatus implements com.dralanor.scratch.core.naming.Named {
        FOLLOWED("followed"),
        UNFOLLOWED("unfollowed"),
        IN_PROGRESS("in_progress"),
        CLOSED("closed"),
        CONTENT_DELETED("content_deleted"),
        UNREAD("unread"),
        OWNER("owner"),
        PARTICIPANT("participant"),
        SECURE_LINK("secure_link");

        private final String code;

        SafeboxStatus(String code) {
            this.code = code;
        }

        /**
         * A linear, case-sensitive scan over all nine constants; an unknown code or null returns
         * null, because equals(null) is false.
         */
        public static SafeboxStatus fromCode(String code) {
            for (SafeboxStatus safeboxStatus : values()) {
                if (safeboxStatus.getName().equals(code)) {
                    return safeboxStatus;
                }
            }
            return null;
        }

        // Until filters have been saved once, only followed safeboxes are shown.
        public static List<SafeboxStatus> loadStorageFilters(com.dralanor.scratch.core.storage.Preferences preferences) {
            // The marker is read with a false default, so a fresh preferences store takes this
            // branch and gets an immutable one-element list.
            if (!preferences.getBoolean("STORAGE_FILTER_SAVED", false)) {
                return Collections.singletonList(FOLLOWED);
            } else {
                List<SafeboxStatus> statuses = new ArrayList<>();
                for (SafeboxStatus status : values()) {
                    // Each status maps to a key built from its uppercased code, so IN_PROGRESS
                    // reads STORAGE_FILTER_IN_PROGRESS; the result keeps declaration order and is
                    // empty if every flag is false.
                    if (preferences.getBoolean("STORAGE_FILTER_" + status.getName().toUpperCase(), false)) {
                        statuses.add(status);
                    }
                }

                return statuses;
            }
        }

        public static void saveStorageFilters(List<SafeboxStatus> filters, com.dralanor.scratch.core.storage.Preferences preferences) {
            for (SafeboxStatus status : values()) {
                // Every status is written, true or false, so flags from an earlier save are
                // overwritten and none are left stale; a null filters list throws at contains.
                preferences.putBoolean("STORAGE_FILTER_" + status.getName().toUpperCase(), filters.contains(status));
            }
            // The marker is written last; once it is true, loadStorageFilters stops returning the
            // default and reads the per-status flags.
            preferences.putBoolean("STORAGE_FILTER_SAVED", true);
        }

        @Override
        public String getName() {
            return code;
        }
    }
}
