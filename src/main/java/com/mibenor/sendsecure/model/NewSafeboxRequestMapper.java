package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;

/**
 * Maps NewSafeboxInfo to and from JSON; every key written by fillJson is read back by fromJson
 * under the same name.
 */
public class NewSafeboxRequestMapper extends com.dralanor.scratch.core.h.f {

    /**
     * Writes only non-null fields into the given object, so absent values produce no key rather
     * than an explicit JSON null.
     */
    public static com.dralanor.scratch.core.i.c_2 fillJson(NewSafeboxInfo safeboxInfo, com.dralanor.scratch.core.i.h jsonObject) {
        // The target object is handed to h_2.a before the null check on safeboxInfo, so that call
        // runs even when null is returned.
        h_2.a(jsonObject);

        // A null safeboxInfo yields null, not an empty object; toJsonString would then fail
        // calling toString on it.
        if (safeboxInfo == null) return null;

        if (safeboxInfo.getGuid() != null) {
            jsonObject.a("guid", safeboxInfo.getGuid());
        }
        if (safeboxInfo.getRecipients() != null) {
            // Recipients go through ParticipantMapper so each participant is written in the same
            // shape ParticipantMapper.fromJsonArray reads back.
            jsonObject.a("recipients", ParticipantMapper.toJsonArray(safeboxInfo.getRecipients()));
        }
        if (safeboxInfo.getSubject() != null) {
            jsonObject.a("subject", safeboxInfo.getSubject());
        }
        if (safeboxInfo.getMessage() != null) {
            jsonObject.a("message", safeboxInfo.getMessage());
        }
        if (safeboxInfo.getDocumentIds() != null) {
            jsonObject.a("document_ids", com.dralanor.scratch.core.i.a.a_2.a(safeboxInfo.getDocumentIds()));
        }
        if (safeboxInfo.getSecurityProfileId() != null) {
            jsonObject.a("security_profile_id", safeboxInfo.getSecurityProfileId());
        }
        if (safeboxInfo.getReplyEnabled() != null) {
            jsonObject.a("reply_enabled", safeboxInfo.getReplyEnabled());
        }
        if (safeboxInfo.getGroupReplies() != null) {
            jsonObject.a("group_replies", safeboxInfo.getGroupReplies());
        }
        if (safeboxInfo.getSecurityCodeLength() != null) {
            jsonObject.a("security_code_length", safeboxInfo.getSecurityCodeLength());
        }
        if (safeboxInfo.getAllowedLoginAttempts() != null) {
            jsonObject.a("allowed_login_attempts", safeboxInfo.getAllowedLoginAttempts());
        }
        if (safeboxInfo.getAllowRememberMe() != null) {
            jsonObject.a("allow_remember_me", safeboxInfo.getAllowRememberMe());
        }
        if (safeboxInfo.getAllowSms() != null) {
            jsonObject.a("allow_sms", safeboxInfo.getAllowSms());
        }
        if (safeboxInfo.getAllowVoice() != null) {
            jsonObject.a("allow_voice", safeboxInfo.getAllowVoice());
        }
        if (safeboxInfo.getAllowEmail() != null) {
            jsonObject.a("allow_email", safeboxInfo.getAllowEmail());
        }
        if (safeboxInfo.getExpirationValue() != null) {
            jsonObject.a("expiration_value", safeboxInfo.getExpirationValue());
        }
        if (safeboxInfo.getExpirationUnit() != null) {
            // Enum fields are written as their a() code string; fromJson matches that string
            // against values(), so renaming a code breaks round-tripping.
            jsonObject.a("expiration_unit", safeboxInfo.getExpirationUnit() != null ? safeboxInfo.getExpirationUnit().a() : null);
        }
        if (safeboxInfo.getRetentionPeriodType() != null) {
            jsonObject.a("retention_period_type", safeboxInfo.getRetentionPeriodType() != null ? safeboxInfo.getRetentionPeriodType().a() : null);
        }
        if (safeboxInfo.getRetentionPeriodValue() != null) {
            jsonObject.a("retention_period_value", safeboxInfo.getRetentionPeriodValue());
        }
        if (safeboxInfo.getRetentionPeriodUnit() != null) {
            jsonObject.a("retention_period_unit", safeboxInfo.getRetentionPeriodUnit() != null ? safeboxInfo.getRetentionPeriodUnit().a() : null);
        }
        if (safeboxInfo.getEncryptMessage() != null) {
            jsonObject.a("encrypt_message", safeboxInfo.getEncryptMessage());
        }
        if (safeboxInfo.getEncryptAttachments() != null) {
            jsonObject.a("encrypt_attachments", safeboxInfo.getEncryptAttachments());
        }
        if (safeboxInfo.getDoubleEncryption() != null) {
            jsonObject.a("double_encryption", safeboxInfo.getDoubleEncryption());
        }
        if (safeboxInfo.getPublicEncryptionKey() != null) {
            jsonObject.a("public_encryption_key", safeboxInfo.getPublicEncryptionKey());
        }
        if (safeboxInfo.getNotificationLanguage() != null) {
            jsonObject.a("notification_language", safeboxInfo.getNotificationLanguage());
        }
        if (safeboxInfo.getUserEmail() != null) {
            jsonObject.a("user_email", safeboxInfo.getUserEmail());
        }
        if (safeboxInfo.getExpirationDate() != null) {
            jsonObject.a("expiration_date", safeboxInfo.getExpirationDate());
        }
        if (safeboxInfo.getExpirationTime() != null) {
            jsonObject.a("expiration_time", safeboxInfo.getExpirationTime());
        }
        if (safeboxInfo.getExpirationTimeZone() != null) {
            jsonObject.a("expiration_time_zone", safeboxInfo.getExpirationTimeZone());
        }
        if (safeboxInfo.getExpirationDateObject() != null) {
            jsonObject.a("expiration_date_object", safeboxInfo.getExpirationDateObject());
        }
        if (safeboxInfo.getAutoCloseAfterDownloads() != null) {
            // The JSON key is "autoclose" without an underscore between auto and close, unlike the
            // getter name; fromJson reads the same spelling.
            jsonObject.a("autoclose_after_downloads", safeboxInfo.getAutoCloseAfterDownloads());
        }
        if (safeboxInfo.getAutoCloseDelayValue() != null) {
            jsonObject.a("autoclose_delay_value", safeboxInfo.getAutoCloseDelayValue());
        }
        if (safeboxInfo.getAutoCloseDelayUnit() != null) {
            jsonObject.a("autoclose_delay_unit", safeboxInfo.getAutoCloseDelayUnit() != null ? safeboxInfo.getAutoCloseDelayUnit().a() : null);
        }
        if (safeboxInfo.getParticipantAccessAfterClose() != null) {
            jsonObject.a("participant_access_after_close", safeboxInfo.getParticipantAccessAfterClose());
        }

        return jsonObject;
    }

    /**
     * Every key is read regardless of presence; the declared type is NewSafeboxInfo but the built
     * object is a NewSafebox.
     */
    public static NewSafeboxInfo fromJson(com.dralanor.scratch.core.i.c_2 jsonObject) {
        if (jsonObject == null) return null;
        NewSafebox safebox = new NewSafebox();
        safebox.setGuid(jsonObject.b("guid"));
        safebox.setRecipients(ParticipantMapper.fromJsonArray(jsonObject.i("recipients")));
        safebox.setSubject(jsonObject.b("subject"));
        safebox.setMessage(jsonObject.b("message"));
        safebox.setDocumentIds(com.dralanor.scratch.core.i.a.a_2.a(jsonObject.i("document_ids")));
        safebox.setSecurityProfileId(jsonObject.d("security_profile_id"));
        safebox.setReplyEnabled(jsonObject.f("reply_enabled"));
        safebox.setGroupReplies(jsonObject.f("group_replies"));
        safebox.setSecurityCodeLength(jsonObject.d("security_code_length"));
        safebox.setAllowedLoginAttempts(jsonObject.d("allowed_login_attempts"));
        safebox.setAllowRememberMe(jsonObject.f("allow_remember_me"));
        safebox.setAllowSms(jsonObject.f("allow_sms"));
        safebox.setAllowVoice(jsonObject.f("allow_voice"));
        safebox.setAllowEmail(jsonObject.f("allow_email"));
        safebox.setExpirationValue(jsonObject.d("expiration_value"));
        // An unknown or missing unit string falls back to the null default passed here instead of
        // failing.
        safebox.setExpirationUnit(com.dralanor.scratch.core.e.b_2.a(jsonObject.a("expiration_unit"), TimeUnit.values(), null));
        safebox.setRetentionPeriodType(com.dralanor.scratch.core.e.b_2.a(jsonObject.a("retention_period_type"), RetentionPeriodType.values(), null));
        safebox.setRetentionPeriodValue(jsonObject.d("retention_period_value"));
        safebox.setRetentionPeriodUnit(com.dralanor.scratch.core.e.b_2.a(jsonObject.a("retention_period_unit"), TimeUnit.values(), null));
        safebox.setEncryptMessage(jsonObject.f("encrypt_message"));
        safebox.setEncryptAttachments(jsonObject.f("encrypt_attachments"));
        safebox.setDoubleEncryption(jsonObject.f("double_encryption"));
        safebox.setPublicEncryptionKey(jsonObject.b("public_encryption_key"));
        safebox.setNotificationLanguage(jsonObject.b("notification_language"));
        safebox.setUserEmail(jsonObject.b("user_email"));
        safebox.setExpirationDate(jsonObject.b("expiration_date"));
        safebox.setExpirationTime(jsonObject.b("expiration_time"));
        safebox.setExpirationTimeZone(jsonObject.b("expiration_time_zone"));
        // Read with g, unlike the other expiration fields, which are read as strings with b.
        safebox.setExpirationDateObject(jsonObject.g("expiration_date_object"));
        safebox.setAutoCloseAfterDownloads(jsonObject.f("autoclose_after_downloads"));
        safebox.setAutoCloseDelayValue(jsonObject.d("autoclose_delay_value"));
        safebox.setAutoCloseDelayUnit(com.dralanor.scratch.core.e.b_2.a(jsonObject.a("autoclose_delay_unit"), TimeUnit.values(), null));
        safebox.setParticipantAccessAfterClose(jsonObject.f("participant_access_after_close"));

        return safebox;
    }

    public static com.dralanor.scratch.core.i.c_2 toJson(NewSafeboxInfo safeboxInfo) {
        // Builds a fresh object from the shared factory and fills it.
        return fillJson(safeboxInfo, com.dralanor.scratch.a_2.a().b());
    }

    public NewSafeboxInfo readJson(com.dralanor.scratch.core.i.f jsonDocument) {
        return fromJson(jsonDocument.a());
    }

    public String toJsonString(NewSafeboxInfo safeboxInfo) {
        return toJson(safeboxInfo).toString();
    }

    @Override
    public String a(Object message) {
        return toJsonString((NewSafeboxInfo) message);
    }

    @Override
    public Object b(com.dralanor.scratch.core.i.f jsonDocument) {
        return readJson(jsonDocument);
    }

}
