/*
 * Read-only, serializable view of a safebox's security settings. Each value is a boxed type or a
 * reference, so an unset option can be null rather than false or 0.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;

public interface SafeboxSecurityOptions extends Serializable {
    Boolean getMasqueradeOwner();
    String getMasqueradeDisplayName();
    Integer getSecurityCodeLength();
    Integer getAllowedLoginAttempts();
    Boolean getAllowRememberMe();
    Boolean getAllowSms();
    Boolean getAllowVoice();
    Boolean getAllowEmail();
    Boolean getReplyEnabled();
    Boolean getGroupReplies();
    Integer getCodeTimeLimit();
    Boolean getEncryptMessage();
    Boolean getEncryptAttachments();
    Boolean getTwoFactorRequired();
    Boolean getDoubleEncryption();
    /**
     * Auto-extend, retention period and auto-close delay are each split into an Integer value
     * getter and a separate TimeUnit2 unit getter, and a duration needs both.
     */
    Integer getAutoExtendValue();
    TimeUnit2 getAutoExtendUnit();
    RetentionPeriodType getRetentionPeriodType();
    Integer getRetentionPeriodValue();
    TimeUnit2 getRetentionPeriodUnit();
    Date getDeleteContentOn();
    Boolean getAllowManualDelete();
    Boolean getAllowManualClose();
    Boolean getAutoCloseAfterDownloads();
    Integer getAutoCloseDelayValue();
    TimeUnit2 getAutoCloseDelayUnit();
    Boolean getParticipantAccessAfterClose();
    Integer getConsentGroupId();
}
