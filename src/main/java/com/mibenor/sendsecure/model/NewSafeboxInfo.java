/*
 * Read-only view of the settings for creating a safebox. It is implemented by NewSafebox, which
 * returns its stored field from each getter. Every getter returns a reference type, so callers
 * must allow for null from each one. It extends Serializable, so serializing an implementation
 * also requires its field values, such as list elements, to be serializable.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface NewSafeboxInfo extends Serializable {

    String getGuid();

    List<Participant> getRecipients();

    String getSubject();

    String getMessage();

    List<String> getDocumentIds();

    Integer getSecurityProfileId();

    Boolean getReplyEnabled();

    Boolean getGroupReplies();

    Integer getSecurityCodeLength();

    Integer getAllowedLoginAttempts();

    Boolean getAllowRememberMe();

    Boolean getAllowSms();

    Boolean getAllowVoice();

    Boolean getAllowEmail();

    Integer getExpirationValue();

    TimeUnit2 getExpirationUnit();

    RetentionPeriodType getRetentionPeriodType();

    Integer getRetentionPeriodValue();

    TimeUnit2 getRetentionPeriodUnit();

    Boolean getEncryptMessage();

    Boolean getEncryptAttachments();

    Boolean getDoubleEncryption();

    String getPublicEncryptionKey();

    String getNotificationLanguage();

    String getUserEmail();

    /**
     * Returns the string form, which is separate from getExpirationDateObject below; neither is
     * derived from the other.
     */
    String getExpirationDate();

    String getExpirationTime();

    String getExpirationTimeZone();

    Date getExpirationDateObject();

    Boolean getAutoCloseAfterDownloads();

    Integer getAutoCloseDelayValue();

    TimeUnit2 getAutoCloseDelayUnit();

    Boolean getParticipantAccessAfterClose();
}
