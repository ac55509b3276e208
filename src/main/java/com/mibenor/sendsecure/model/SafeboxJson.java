package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.f;
import com.dralanor.scratch.core.json.h;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.core.model.datetime.DateWriter;

/**
 * Reads and writes Safebox as JSON. The keys are the snake_case forms of the Safebox2 field names,
 * not of the getter names.
 */
public class SafeboxJson extends com.dralanor.scratch.core.h.f {
    /**
     * Static instances that every conversion call shares.
     */
    private static IsoDateParser dateReader = new IsoDateParser();
    private static DateWriter dateWriter = new DateWriter();
    
    public static c_2 writeJson(Safebox value, h into) {
        h_2.a(into);
        // A null value yields null rather than an empty object.
        if (value == null) {
            return null;
        }
        // Reference fields are written only when non-null, so a missing key means null. Ints and
        // booleans are always written, so zero or false cannot be told apart from unset.
        if (value.getGuid() != null) {
            into.a("guid", value.getGuid());
        }
        // user_id takes getAllowedLoginAttempts, which returns the userId field in Safebox2.
        into.a("user_id", value.getAllowedLoginAttempts());
        into.a("enterprise_id", value.getExpirationValue());
        if (value.getSubject() != null) {
            into.a("subject", value.getSubject());
        }
        if (value.getLanguage() != null) {
            // Enums are written as their getCode value, not their name.
            into.a("notification_language", value.getLanguage() == null ? null : value.getLanguage().getCode());
        }
        if (value.getStatus() != null) {
            into.a("status", value.getStatus() == null ? null : value.getStatus().getCode());
        }
        into.a("followed", value.isReplyEnabled());
        if (value.getMessage() != null) {
            into.a("security_profile_name", value.getMessage());
        }
        into.a("unread_count", value.getSecurityCodeLength());
        if (value.getEncryptionStatus() != null) {
            into.a("double_encryption_status", value.getEncryptionStatus() == null ? null : value.getEncryptionStatus().getCode());
        }
        if (value.getPublicEncryptionKey() != null) {
            into.a("audit_pdf_record", value.getPublicEncryptionKey());
        }
        if (value.getUserEmail() != null) {
            into.a("secure_link", value.getUserEmail());
        }
        if (value.getExpirationTimeZone() != null) {
            into.a("secure_link_title", value.getExpirationTimeZone());
        }
        into.a("email_notification_enabled", value.isAllowRememberMe());
        if (value.getExpirationPolicy() != null) {
            // Nested objects and lists are written by their own converters.
            into.a("user_access", UserAccessAdapter.toTree(value.getExpirationPolicy()));
        }
        // Dates go through dateWriter, which decides the output format.
        if (value.getExpirationDate() != null) {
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
            into.a("security_options", SafeboxSecurityOptionsJson.toJson(value.getOwner()));
        }
        if (value.getMetadata() != null) {
            into.a("consent_group", ConsentGroupSerializer.toJsonObject(value.getMetadata()));
        }
        if (value.getParticipants() != null) {
            into.a("participants", ParticipantMapper.toJsonArray(value.getParticipants()));
        }
        if (value.getHistory() != null) {
            into.a("messages", SafeboxMessageJson.toJsonArray(value.getHistory()));
        }
        if (value.getSecurityOptions() != null) {
            into.a("download_activity", SafeboxParticipantsConverter.toJsonObject(value.getSecurityOptions()));
        }
        if (value.getAttachments() != null) {
            into.a("event_history", EventConverter.toJsonArray(value.getAttachments()));
        }
        return into;
    }
    
    /**
     * Builds a Safebox2 so the setters are available, but callers only see the Safebox interface.
     */
    public static Safebox readJson(c_2 json) {
        if (json == null) {
            return null;
        }
        // Every field is read whether or not its key is present, so readJson followed by writeJson
        // keeps the same key set only as far as nulls and defaults allow.
        Safebox2 value = new Safebox2();
        value.setGuid(json.b("guid"));
        value.setUserId(json.c("user_id"));
        value.setEnterpriseId(json.c("enterprise_id"));
        value.setSubject(json.b("subject"));
        // The stored code is resolved against Language.values(), with null passed as the last
        // argument.
        value.setNotificationLanguage(com.dralanor.scratch.core.e.b_2.a(json.a("notification_language"), Safebox.Language.values(), null));
        value.setStatus(com.dralanor.scratch.core.e.b_2.a(json.a("status"), Safebox.SafeboxStatus.values(), null));
        value.setFollowed(json.e("followed"));
        value.setSecurityProfileName(json.b("security_profile_name"));
        value.setUnreadCount(json.c("unread_count"));
        value.setDoubleEncryptionStatus(com.dralanor.scratch.core.e.b_2.a(json.a("double_encryption_status"), Safebox.EncryptionStatus.values(), null));
        value.setAuditPdfRecord(json.b("audit_pdf_record"));
        value.setSecureLink(json.b("secure_link"));
        value.setSecureLinkTitle(json.b("secure_link_title"));
        value.setEmailNotificationEnabled(json.e("email_notification_enabled"));
        value.setUserAccess(UserAccessAdapter.deserialize(json.h("user_access")));
        value.setCreatedAt(dateReader.parseDate(json, "created_at"));
        value.setUpdatedAt(dateReader.parseDate(json, "updated_at"));
        value.setAssignedAt(dateReader.parseDate(json, "assigned_at"));
        value.setLatestActivity(dateReader.parseDate(json, "latest_activity"));
        value.setExpiration(dateReader.parseDate(json, "expiration"));
        value.setClosedAt(dateReader.parseDate(json, "closed_at"));
        value.setContentDeletedAt(dateReader.parseDate(json, "content_deleted_at"));
        value.setSecurityOptions(SafeboxSecurityOptionsJson.deserialize(json.h("security_options")));
        value.setConsentGroup(ConsentGroupSerializer.readFrom(json.h("consent_group")));
        value.setParticipants(ParticipantMapper.fromJsonArray(json.i("participants")));
        value.setMessages(SafeboxMessageJson.readJsonArray(json.i("messages")));
        value.setDownloadActivity(SafeboxParticipantsConverter.fromJsonObject(json.h("download_activity")));
        value.setEventHistory(EventConverter.fromJsonArray(json.i("event_history")));
        return value;
    }

    @Override
    public String a(Object value) {
        // A value that is not a Safebox throws ClassCastException.
        return toJsonString((Safebox) value);
    }

    public String toJsonString(Safebox value) {
        // A null value makes toJsonObject return null, so this call then throws
        // NullPointerException.
        return toJsonObject(value).toString();
    }
    
    public static c_2 toJsonObject(Safebox safebox) {
        // Each call writes into a freshly created object.
        return writeJson(safebox, com.dralanor.scratch.a_2.a().b());
    }


    @Override
    public Object b(f document) {
        return readSafebox(document);
    }

    public Safebox readSafebox(f document) {
        return readJson(document.a());
    }
}
