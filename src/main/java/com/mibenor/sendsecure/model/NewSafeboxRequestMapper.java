/*
 * Converts a new-safebox request between its model object and JSON, in both directions. fillJson
 * writes each non-null property of a NewSafeboxInfo under a snake_case key into an object the
 * caller supplies, and toJson gives it a fresh object from the configured JSON factory;
 * toJsonString and encode then render that as text. In the other direction, deserialize goes
 * through readJson to fromJson, which reads the document root back into a NewSafebox and turns
 * enum names back into constants by matching their getName strings. The static methods keep no
 * state; the instance methods let the class act as the HTTP body encoder for this type.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;

/**
 * Overrides both encode and deserialize from BodyEncoder, so one instance serves as the request
 * body codec; neither method touches instance state.
 */
public class NewSafeboxRequestMapper extends com.dralanor.scratch.core.http.BodyEncoder {

    /**
     * Mutates and returns the same jsonObject it was given, so a caller can put other keys in it
     * first; properties are written in a fixed order, and a null property leaves its key absent
     * instead of writing a JSON null.
     */
    public static com.dralanor.scratch.core.json.JsonObject fillJson(NewSafeboxInfo safeboxInfo, com.dralanor.scratch.core.json.MutableJsonObject jsonObject) {
        // The target is checked before the null-info test, so a null jsonObject is rejected even
        // when safeboxInfo is null.
        Validate.notNull(jsonObject);

        // A null request yields null instead of the object that was passed in, and toJson returns
        // that null unchanged.
        if (safeboxInfo == null) return null;

        if (safeboxInfo.getGuid() != null) {
            jsonObject.putString("guid", safeboxInfo.getGuid());
        }
        if (safeboxInfo.getRecipients() != null) {
            // Recipients are nested as an array built by ParticipantMapper, the same helper
            // fromJson uses to read them back.
            jsonObject.putArray("recipients", ParticipantMapper.serializeList(safeboxInfo.getRecipients()));
        }
        if (safeboxInfo.getSubject() != null) {
            jsonObject.putString("subject", safeboxInfo.getSubject());
        }
        if (safeboxInfo.getMessage() != null) {
            jsonObject.putString("message", safeboxInfo.getMessage());
        }
        if (safeboxInfo.getDocumentIds() != null) {
            // Document ids go through the library's list-to-array converter; fromJson reverses
            // this with toList on the same key.
            jsonObject.putArray("document_ids", com.dralanor.scratch.core.json.list.JsonArrayConverter.toJsonArray(safeboxInfo.getDocumentIds()));
        }
        if (safeboxInfo.getSecurityProfileId() != null) {
            // The nullable put is used on a value the guard has already checked, so a number is
            // always written here.
            jsonObject.putNullableInt("security_profile_id", safeboxInfo.getSecurityProfileId());
        }
        if (safeboxInfo.getReplyEnabled() != null) {
            jsonObject.putNullableBoolean("reply_enabled", safeboxInfo.getReplyEnabled());
        }
        if (safeboxInfo.getGroupReplies() != null) {
            jsonObject.putNullableBoolean("group_replies", safeboxInfo.getGroupReplies());
        }
        if (safeboxInfo.getSecurityCodeLength() != null) {
            jsonObject.putNullableInt("security_code_length", safeboxInfo.getSecurityCodeLength());
        }
        if (safeboxInfo.getAllowedLoginAttempts() != null) {
            jsonObject.putNullableInt("allowed_login_attempts", safeboxInfo.getAllowedLoginAttempts());
        }
        if (safeboxInfo.getAllowRememberMe() != null) {
            jsonObject.putNullableBoolean("allow_remember_me", safeboxInfo.getAllowRememberMe());
        }
        if (safeboxInfo.getAllowSms() != null) {
            jsonObject.putNullableBoolean("allow_sms", safeboxInfo.getAllowSms());
        }
        if (safeboxInfo.getAllowVoice() != null) {
            jsonObject.putNullableBoolean("allow_voice", safeboxInfo.getAllowVoice());
        }
        if (safeboxInfo.getAllowEmail() != null) {
            jsonObject.putNullableBoolean("allow_email", safeboxInfo.getAllowEmail());
        }
        if (safeboxInfo.getExpirationValue() != null) {
            jsonObject.putNullableInt("expiration_value", safeboxInfo.getExpirationValue());
        }
        if (safeboxInfo.getExpirationUnit() != null) {
            jsonObject.putString("expiration_unit", safeboxInfo.getExpirationUnit() != null ? safeboxInfo.getExpirationUnit().getName() : null);
        }
        if (safeboxInfo.getRetentionPeriodType() != null) {
            // Enums are written by their getName string, not the constant name:
            // RetentionPeriodType.DISCARD_AT_EXPIRATION is written as "discard_at_expiration", and
            // fromJson matches that string against RetentionPeriodType.values() to get the
            // constant back.
            jsonObject.putString("retention_period_type", safeboxInfo.getRetentionPeriodType() != null ? safeboxInfo.getRetentionPeriodType().getName() : null);
        }
        if (safeboxInfo.getRetentionPeriodValue() != null) {
            jsonObject.putNullableInt("retention_period_value", safeboxInfo.getRetentionPeriodValue());
        }
        if (safeboxInfo.getRetentionPeriodUnit() != null) {
            jsonObject.putString("retention_period_unit", safeboxInfo.getRetentionPeriodUnit() != null ? safeboxInfo.getRetentionPeriodUnit().getName() : null);
        }
        if (safeboxInfo.getEncryptMessage() != null) {
            jsonObject.putNullableBoolean("encrypt_message", safeboxInfo.getEncryptMessage());
        }
        if (safeboxInfo.getEncryptAttachments() != null) {
            jsonObject.putNullableBoolean("encrypt_attachments", safeboxInfo.getEncryptAttachments());
        }
        if (safeboxInfo.getDoubleEncryption() != null) {
            jsonObject.putNullableBoolean("double_encryption", safeboxInfo.getDoubleEncryption());
        }
        if (safeboxInfo.getPublicEncryptionKey() != null) {
            jsonObject.putString("public_encryption_key", safeboxInfo.getPublicEncryptionKey());
        }
        if (safeboxInfo.getNotificationLanguage() != null) {
            jsonObject.putString("notification_language", safeboxInfo.getNotificationLanguage());
        }
        if (safeboxInfo.getUserEmail() != null) {
            jsonObject.putString("user_email", safeboxInfo.getUserEmail());
        }
        if (safeboxInfo.getExpirationDate() != null) {
            // The expiration date is sent in two shapes: as a plain string here and, further down,
            // as a Date under expiration_date_object through putDate; each has its own getter, and
            // both are written when set.
            jsonObject.putString("expiration_date", safeboxInfo.getExpirationDate());
        }
        if (safeboxInfo.getExpirationTime() != null) {
            jsonObject.putString("expiration_time", safeboxInfo.getExpirationTime());
        }
        if (safeboxInfo.getExpirationTimeZone() != null) {
            jsonObject.putString("expiration_time_zone", safeboxInfo.getExpirationTimeZone());
        }
        if (safeboxInfo.getExpirationDateObject() != null) {
            jsonObject.putDate("expiration_date_object", safeboxInfo.getExpirationDateObject());
        }
        if (safeboxInfo.getAutoCloseAfterDownloads() != null) {
            jsonObject.putNullableBoolean("autoclose_after_downloads", safeboxInfo.getAutoCloseAfterDownloads());
        }
        if (safeboxInfo.getAutoCloseDelayValue() != null) {
            jsonObject.putNullableInt("autoclose_delay_value", safeboxInfo.getAutoCloseDelayValue());
        }
        if (safeboxInfo.getAutoCloseDelayUnit() != null) {
            jsonObject.putString("autoclose_delay_unit", safeboxInfo.getAutoCloseDelayUnit() != null ? safeboxInfo.getAutoCloseDelayUnit().getName() : null);
        }
        if (safeboxInfo.getParticipantAccessAfterClose() != null) {
            jsonObject.putNullableBoolean("participant_access_after_close", safeboxInfo.getParticipantAccessAfterClose());
        }

        // Returns the same instance that was passed in, now holding only the keys whose values
        // were non-null.
        return jsonObject;
    }

    /**
     * Unlike fillJson, which skips null properties, this calls every setter, so each field of the
     * result is set from the JSON whether or not its key is present; a null jsonObject yields
     * null.
     */
    public static NewSafeboxInfo fromJson(com.dralanor.scratch.core.json.JsonObject jsonObject) {
        if (jsonObject == null) return null;
        // A NewSafebox is built and returned as NewSafeboxInfo, so every non-null result is of
        // that concrete class.
        NewSafebox safebox = new NewSafebox();
        safebox.setGuid(jsonObject.getNullableString("guid"));
        safebox.setRecipients(ParticipantMapper.deserializeList(jsonObject.getArray("recipients")));
        safebox.setSubject(jsonObject.getNullableString("subject"));
        safebox.setMessage(jsonObject.getNullableString("message"));
        safebox.setDocumentIds(com.dralanor.scratch.core.json.list.JsonArrayConverter.toList(jsonObject.getArray("document_ids")));
        safebox.setSecurityProfileId(jsonObject.getNullableInt("security_profile_id"));
        safebox.setReplyEnabled(jsonObject.getNullableBoolean("reply_enabled"));
        safebox.setGroupReplies(jsonObject.getNullableBoolean("group_replies"));
        safebox.setSecurityCodeLength(jsonObject.getNullableInt("security_code_length"));
        safebox.setAllowedLoginAttempts(jsonObject.getNullableInt("allowed_login_attempts"));
        safebox.setAllowRememberMe(jsonObject.getNullableBoolean("allow_remember_me"));
        safebox.setAllowSms(jsonObject.getNullableBoolean("allow_sms"));
        safebox.setAllowVoice(jsonObject.getNullableBoolean("allow_voice"));
        safebox.setAllowEmail(jsonObject.getNullableBoolean("allow_email"));
        safebox.setExpirationValue(jsonObject.getNullableInt("expiration_value"));
        // Enum fields pass null as the default to Names.findByNameOrDefault, which checks the JSON
        // string against each constant's getName; expiration_unit, retention_period_unit and
        // autoclose_delay_unit resolve against TimeUnit2, and retention_period_type against
        // RetentionPeriodType.
        safebox.setExpirationUnit(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(jsonObject.getString("expiration_unit"), TimeUnit2.values(), null));
        safebox.setRetentionPeriodType(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(jsonObject.getString("retention_period_type"), RetentionPeriodType.values(), null));
        safebox.setRetentionPeriodValue(jsonObject.getNullableInt("retention_period_value"));
        safebox.setRetentionPeriodUnit(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(jsonObject.getString("retention_period_unit"), TimeUnit2.values(), null));
        safebox.setEncryptMessage(jsonObject.getNullableBoolean("encrypt_message"));
        safebox.setEncryptAttachments(jsonObject.getNullableBoolean("encrypt_attachments"));
        safebox.setDoubleEncryption(jsonObject.getNullableBoolean("double_encryption"));
        safebox.setPublicEncryptionKey(jsonObject.getNullableString("public_encryption_key"));
        safebox.setNotificationLanguage(jsonObject.getNullableString("notification_language"));
        safebox.setUserEmail(jsonObject.getNullableString("user_email"));
        safebox.setExpirationDate(jsonObject.getNullableString("expiration_date"));
        safebox.setExpirationTime(jsonObject.getNullableString("expiration_time"));
        safebox.setExpirationTimeZone(jsonObject.getNullableString("expiration_time_zone"));
        // Read with getDate, the counterpart of the putDate in fillJson, so the Date form is
        // restored apart from the expiration_date string read above.
        safebox.setExpirationDateObject(jsonObject.getDate("expiration_date_object"));
        safebox.setAutoCloseAfterDownloads(jsonObject.getNullableBoolean("autoclose_after_downloads"));
        safebox.setAutoCloseDelayValue(jsonObject.getNullableInt("autoclose_delay_value"));
        safebox.setAutoCloseDelayUnit(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(jsonObject.getString("autoclose_delay_unit"), TimeUnit2.values(), null));
        safebox.setParticipantAccessAfterClose(jsonObject.getNullableBoolean("participant_access_after_close"));

        return safebox;
    }

    public static com.dralanor.scratch.core.json.JsonObject toJson(NewSafeboxInfo safeboxInfo) {
        // Each call starts from a new object from the globally configured JSON factory, so no keys
        // carry over between calls; a null safeboxInfo makes this return null.
        return fillJson(safeboxInfo, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }

    public NewSafeboxInfo readJson(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        // Keys are read straight from the document root, so the request must be the top-level JSON
        // object and not nested under another key.
        return fromJson(jsonDocument.getRoot());
    }

    public String toJsonString(NewSafeboxInfo safeboxInfo) {
        // Needs a non-null safeboxInfo: for null, toJson returns null, and calling toString on it
        // throws NullPointerException.
        return toJson(safeboxInfo).toString();
    }

    @Override
    public String encode(Object message) {
        // The cast throws ClassCastException for any message that is not a NewSafeboxInfo, so this
        // encoder must only be given that type.
        return toJsonString((NewSafeboxInfo) message);
    }

    @Override
    public Object deserialize(com.dralanor.scratch.core.json.JsonDocument jsonDocument) {
        // Widens readJson's NewSafeboxInfo to Object to match the BodyEncoder signature.
        return readJson(jsonDocument);
    }

}
