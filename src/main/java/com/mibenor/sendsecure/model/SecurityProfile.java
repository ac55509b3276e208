/*
 * Declares a serializable, read-only view of a security profile: an id, name, description and
 * creation and update dates, plus many policy options. Nearly every option is returned as a small
 * setting object that pairs a value with a modifiable flag; only the auto-extend unit comes back
 * as a bare TimeUnit2 without that flag. No setters are declared, so code typed against this
 * interface can read a profile but not change it.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.Date;

public interface SecurityProfile extends Serializable {

    BooleanSetting getAllowManualClose();

    BooleanSetting getAllowForSecureLinks();

    BooleanSetting getUseCaptcha();

    BooleanSetting getDistributeKey();

    BooleanSetting getHasAutoAddedParticipants();

    BooleanSetting getAutoCloseAfterDownloads();

    IntegerSetting getAutoCloseAfterDownloadsDelayValue();

    UnitSetting getAutoCloseAfterDownloadsDelayUnit();

    BooleanSetting getParticipantAccessAfterClose();

    int getId();

    String getName();

    String getDescription();

    Date getCreatedAt();

    Date getUpdatedAt();

    IntegerSetting getAllowedLoginAttempts();

    BooleanSetting getAllowRememberMe();

    BooleanSetting getAllowSms();

    BooleanSetting getAllowVoice();

    BooleanSetting getAllowEmail();

    IntegerSetting getCodeTimeLimit();

    IntegerSetting getCodeLength();

    IntegerSetting getAutoExtendValue();

    TimeUnit2 getAutoExtendUnit();

    BooleanSetting getTwoFactorRequired();

    BooleanSetting getEncryptAttachments();

    BooleanSetting getEncryptMessage();

    IntegerSetting getExpirationValue();

    UnitSetting getExpirationUnit();

    BooleanSetting getReplyEnabled();

    BooleanSetting getGroupReplies();

    BooleanSetting getDoubleEncryption();

    RetentionPeriodTypeSetting getRetentionPeriodType();

    IntegerSetting getRetentionPeriodValue();

    UnitSetting getRetentionPeriodUnit();

    BooleanSetting getAllowManualDelete();

    /**
     * The four setting interfaces share one shape and differ only in the type getValue returns;
     * each also extends Serializable so the settings held by a profile can be serialized along
     * with it.
     */
    interface IntegerSetting extends Serializable {
        int getValue();

        boolean getModifiable();
    }

    interface BooleanSetting extends Serializable {
        boolean getValue();

        boolean getModifiable();
    }

    interface RetentionPeriodTypeSetting extends Serializable {
        RetentionPeriodType getValue();

        boolean getModifiable();
    }

    interface UnitSetting extends Serializable {
        TimeUnit2 getValue();

        boolean getModifiable();
    }
}
