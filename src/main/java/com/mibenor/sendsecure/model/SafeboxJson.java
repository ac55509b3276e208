/*
 * Converts a Safebox to and from the JSON object model of the scratch library. writeJson walks the
 * interface getters and puts values under snake_case keys, delegating nested objects and lists to
 * their own converters. readJson reads the same keys back into a new Safebox2 through its setters.
 * encode and deserialize are the BodyEncoder entry points, and they route through toJsonString and
 * readSafebox to these static methods.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.model.date.DateWriter;

public class SafeboxJson extends com.dralanor.scratch.core.http.BodyEncoder {
    /**
     * One date parser and one date writer are shared by every call and every instance of this
     * class.
     */
    private static IsoDateParser dateReader = new IsoDateParser();
    private static DateWriter dateWriter = new DateWriter();
    
    public static JsonObject writeJson(Safebox value, MutableJsonObject into) {
        // into is checked before value, so a null target fails even when there is nothing to
        // write.
        Validate.notNull(into);
        // A null value returns null and leaves into unchanged.
        if (value == null) {
            return null;
        }
        // Reference values are written only when non-null, so an absent value leaves its key out
        // rather than writing a JSON null.
        if (value.getGuid() != null) {
            into.putString("guid", value.getGuid());
        }
        // int and boolean values are always written, so 0 and false still appear in the output.
        into.putInt("user_id", value.getAllowedLoginAttempts());
        into.putInt("enterprise_id", value.getExpirationValue());
        if (value.getSubject() != null) {
            into.putString("subject", value.getSubject());
        }
        if (value.getLanguage() != null) {
            // Enums are written by getName, and readJson matches that name back to the constant.
            into.putString("notification_language", value.getLanguage() == null ? null : value.getLanguage().getName());
        }
        if (value.getStatus() != null) {
            into.putString("status", value.getStatus() == null ? null : value.getStatus().getName());
        }
        into.putBoolean("followed", value.isReplyEnabled());
        if (value.getMessage() != null) {
            into.putString("security_profile_name", value.getMessage());
        }
        into.putInt("unread_count", value.getSecurityCodeLength());
        if (value.getEncryptionStatus() != null) {
            into.putString("double_encryption_status", value.getEncryptionStatus() == null ? null : value.getEncryptionStatus().getName());
        }
        if (value.getPublicEncryptionKey() != null) {
            into.putString("audit_pdf_record", value.getPublicEncryptionKey());
        }
        if (value.getUserEmail() != null) {
            into.putString("secure_link", value.getUserEmail());
        }
        if (value.getExpirationTimeZone() != null) {
            into.putString("secure_link_title", value.getExpirationTimeZone());
        }
        into.putBoolean("email_notification_enabled", value.isAllowRememberMe());
        if (value.getExpirationPolicy() != null) {
            // Nested values go through their own converters, each producing a subtree that is
            // placed under its key.
            into.putObject("user_access", UserAccessAdapter.toTree(value.getExpirationPolicy()));
        }
        if (value.getExpirationDate() != null) {
            // Dates go through the shared DateWriter, which puts each one under the given key.
            dateWriter.write(into, "created_at", value.getExpirationDate());
        }
        if (value.getCreationDate() != null) {
            dateWriter.write(into, "updated_at", value.getCreationDate());
        }
        if (value.getRetentionDate() != null) {
            dateWriter.write(into, "assigned_at", value.getRetentionDate());
        }
        if (value.getAutocloseDate() != null) {
            dateWriter.write(into, "latest_activity", value.getAutocloseDate());
        }
        if (value.getModificationDate() != null) {
            dateWriter.write(into, "expiration", value.getModificationDate());
        }
        if (value.getLastActivityDate() != null) {
            dateWriter.write(into, "closed_at", value.getLastActivityDate());
        }
        if (value.getDownloadDate() != null) {
            dateWriter.write(into, "content_deleted_at", value.getDownloadDate());
        }
        if (value.getOwner() != null) {
            into.putObject("security_options", SafeboxSecurityOptionsJson.toJson(value.getOwner()));
        }
        if (value.getMetadata() != null) {
            into.putObject("consent_group", ConsentGroupSerializer.toJsonObject(value.getMetadata()));
        }
        if (value.getParticipants() != null) {
            into.putArray("participants", ParticipantMapper.serializeList(value.getParticipants()));
        }
        if (value.getHistory() != null) {
            into.putArray("messages", SafeboxMessageJson.toJsonArray(value.getHistory()));
        }
        if (value.getSecurityOptions() != null) {
            into.putObject("download_activity", SafeboxParticipantsConverter.toJsonObject(value.getSecurityOptions()));
        }
        if (value.getAttachments() != null) {
            into.putArray("event_history", EventConverter.toJsonArray(value.getAttachments()));
        }
        // The same into object is returned, now filled, so callers can pass a prepared object and
        // use the result directly.
        return into;
    }
    
    /**
     * Each key that writeJson can emit is read back into the Safebox2 setter for the field behind
     * the matching getter, so a write followed by a read keeps the same pairing.
     */
    public static Safebox readJson(JsonObject json) {
        if (json == null) {
            return null;
        }
        Safebox2 value = new Safebox2();
        // Strings use getNullableString, while the enum keys below use getString.
        value.setGuid(json.getNullableString("guid"));
        value.setUserId(json.getInt("user_id"));
        value.setEnterpriseId(json.getInt("enterprise_id"));
        value.setSubject(json.getNullableString("subject"));
        // An enum name with no matching constant yields the null default, so an unrecognized
        // language is stored as null rather than failing.
        value.setNotificationLanguage(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(json.getString("notification_language"), Safebox.Language.values(), null));
        value.setStatus(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(json.getString("status"), Safebox.SafeboxStatus.values(), null));
        value.setFollowed(json.getBoolean("followed"));
        value.setSecurityProfileName(json.getNullableString("security_profile_name"));
        value.setUnreadCount(json.getInt("unread_count"));
        value.setDoubleEncryptionStatus(com.dralanor.scratch.core.naming.Names.findByNameOrDefault(json.getString("double_encryption_status"), Safebox.EncryptionStatus.values(), null));
        value.setAuditPdfRecord(json.getNullableString("audit_pdf_record"));
        value.setSecureLink(json.getNullableString("secure_link"));
        value.setSecureLinkTitle(json.getNullableString("secure_link_title"));
        value.setEmailNotificationEnabled(json.getBoolean("email_notification_enabled"));
        // Nested objects and arrays are passed to their converters exactly as read from json.
        value.setUserAccess(UserAccessAdapter.deserialize(json.getObject("user_access")));
        value.setCreatedAt(dateReader.parseDate(json, "created_at"));
        value.setUpdatedAt(dateReader.parseDate(json, "updated_at"));
        value.setAssignedAt(dateReader.parseDate(json, "assigned_at"));
        value.setLatestActivity(dateReader.parseDate(json, "latest_activity"));
        value.setExpiration(dateReader.parseDate(json, "expiration"));
        value.setClosedAt(dateReader.parseDate(json, "closed_at"));
        value.setContentDeletedAt(dateReader.parseDate(json, "content_deleted_at"));
        value.setSecurityOptions(SafeboxSecurityOptionsJson.deserialize(json.getObject("security_options")));
        value.setConsentGroup(ConsentGroupSerializer.readFrom(json.getObject("consent_group")));
        value.setParticipants(ParticipantMapper.deserializeList(json.getArray("participants")));
        value.setMessages(SafeboxMessageJson.readJsonArray(json.getArray("messages")));
        value.setDownloadActivity(SafeboxParticipantsConverter.fromJsonObject(json.getObject("download_activity")));
        value.setEventHistory(EventConverter.fromJsonArray(json.getArray("event_history")));
        return value;
    }

    /**
     * A value that is not a Safebox fails with ClassCastException.
     */
    @Override
    public String encode(Object value) {
        return toJsonString((Safebox) value);
    }

    /**
     * value must be non-null, because toJsonObject then returns null and calling toString on it
     * fails.
     */
    public String toJsonString(Safebox value) {
        return toJsonObject(value).toString();
    }
    
    public static JsonObject toJsonObject(Safebox safebox) {
        // Each call writes into a fresh object from the configured JSON factory.
        return writeJson(safebox, com.dralanor.scratch.ScratchConfiguration.getJsonFactory().createObject());
    }


    @Override
    public Object deserialize(JsonDocument document) {
        return readSafebox(document);
    }

    public Safebox readSafebox(JsonDocument document) {
        // Only the root object of the document is read.
        return readJson(document.getRoot());
    }
}
