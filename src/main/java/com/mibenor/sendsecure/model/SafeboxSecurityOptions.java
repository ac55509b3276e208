package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Every getter returns a boxed type, so null can stand for no value. Unboxing one without a null
 * check throws NullPointerException.
 */
public interface SafeboxSecurityOptions extends Serializable {
    Boolean isDigestEnabled();
    String getDescription();
    Integer getMaxRecipients();
    Integer getMaxFileSize();
    Boolean isPasswordRequired();
    Boolean isNotificationEnabled();
    Boolean isTrackingEnabled();
    Boolean isAutoExpire();
    Boolean isAllowForward();
    Boolean isAllowReply();
    Integer getRetentionDays();
    Boolean isRequireConsent();
    Boolean isAllowGuest();
    Boolean isAllowLinks();
    Boolean isAllowAttachments();
    Integer getExpirationDays();
    TimeUnit2 getSecurityOptions();
    RetentionPeriodType getRetentionPolicy();
    Integer getMaxDownloads();
    TimeUnit2 getNotificationOptions();
    Date getCreatedDate();
    Boolean isArchived();
    Boolean isDeleted();
    Boolean isLocked();
    Integer getVersion();
    TimeUnit2 getAuditOptions();
    Boolean isPublic();
    Integer getPriority();
}
