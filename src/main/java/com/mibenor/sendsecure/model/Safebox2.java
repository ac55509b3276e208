/*
 * Mutable Safebox model, filled either through its setters, as SafeboxJson.readJson does, or by
 * copying another Safebox through copyFrom. Copying builds new FavoriteParticipant,
 * SafeboxMessageImpl, SafeboxEventImpl and other Impl objects for nested values. Strings, enums,
 * numbers and Date instances are taken over as they are. Each field is exposed through an
 * interface getter whose name differs from the field's name. copyFrom, equals, hashCode and
 * SafeboxJson all follow that same getter-to-field pairing, so a change to one pairing must be
 * made in all of them.
 */
package com.mibenor.sendsecure.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Safebox2 implements Safebox {

    String guid;
    int userId;
    int enterpriseId;
    String subject;
    Language notificationLanguage;
    SafeboxStatus status;
    boolean followed;
    String securityProfileName;
    int unreadCount;
    EncryptionStatus doubleEncryptionStatus;
    String auditPdfRecord;
    String secureLink;
    String secureLinkTitle;
    boolean emailNotificationEnabled;
    UserAccess userAccess;
    Date createdAt;
    Date updatedAt;
    Date assignedAt;
    Date latestActivity;
    Date expiration;
    Date closedAt;
    Date contentDeletedAt;
    SafeboxSecurityOptions securityOptions;
    ConsentGroup consentGroup;
    List<Participant> participants;
    List<SafeboxMessage> messages;
    SafeboxParticipants downloadActivity;
    List<SafeboxEvent> eventHistory;

    /**
     * Leaves every reference field null, the int fields 0 and the booleans false until setters or
     * copyFrom fill them.
     */
    public Safebox2() {
        // Nothing to do
    }

    /**
     * Constructor based on values from another Safebox object
     * @param safebox The values to use for building this object
     */
    public Safebox2(Safebox safebox) {
        // A null safebox fails with NullPointerException at the first getter call inside copyFrom,
        // so callers must pass a non-null source.
        this();
        copyFrom(safebox);
    }


    /**
     * Creates a copy of the provided participants list
     * @param participants The list of participants to convert
     * @return The new list of participants
     */
    private List<Participant> copyParticipants(List<Participant> participants) {
        // A null source list stays null rather than becoming empty, so an absent participants list
        // is still left out when SafeboxJson.writeJson serializes the copy.
        if (participants == null) {
            return null;
        }
        // A fresh ArrayList is built even when the source list is unmodifiable, so the copy can be
        // edited without touching the source.
        List<Participant> newList = new ArrayList<>();
        for (Participant participant : participants) {
            // Null entries keep their position and every other entry is rebuilt as a
            // FavoriteParticipant; for example [a, null, b] becomes [FavoriteParticipant(a), null,
            // FavoriteParticipant(b)], still size 3 in the same order.
            newList.add(participant == null ? null : new FavoriteParticipant(participant));
        }
        return newList;
    }


    /**
     * Creates a copy of the provided messages list
     * @param messages The list of messages to convert
     * @return The new list of messages
     */
    private List<SafeboxMessage> copyMessages(List<SafeboxMessage> messages) {
        // Same rules as copyParticipants: null in gives null out, and the result is a new mutable
        // list of the same size.
        if (messages == null) {
            return null;
        }
        List<SafeboxMessage> newList = new ArrayList<>();
        for (SafeboxMessage safeboxMessage : messages) {
            // Each non-null message becomes a SafeboxMessageImpl, whose own copy constructor also
            // rebuilds its document list, so the copy reaches two levels down; null messages stay
            // null.
            newList.add(safeboxMessage == null ? null : new SafeboxMessageImpl(safeboxMessage));
        }
        return newList;
    }


    /**
     * Creates a copy of the provided event list
     * @param events The list of events to convert
     * @return The new list of events
     */
    private List<SafeboxEvent> copyEventHistory(List<SafeboxEvent> events) {
        // Null stays null, so an absent event history remains absent in the copy.
        if (events == null) {
            return null;
        }
        List<SafeboxEvent> newList = new ArrayList<>();
        for (SafeboxEvent safeboxEvent : events) {
            // Each non-null event is rebuilt as a SafeboxEventImpl and null entries keep their
            // slot, so positions line up with the source list.
            newList.add(safeboxEvent == null ? null : new SafeboxEventImpl(safeboxEvent));
        }
        return newList;
    }

    //region GettersSetters


    @Override
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Returns userId, which SafeboxJson writes and reads under the key user_id.
     */
    @Override
    public int getAllowedLoginAttempts() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns enterpriseId, which SafeboxJson writes and reads under the key enterprise_id.
     */
    @Override
    public int getExpirationValue() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public Language getLanguage() {
        return notificationLanguage;
    }

    public void setNotificationLanguage(Language notificationLanguage) {
        this.notificationLanguage = notificationLanguage;
    }

    @Override
    public SafeboxStatus getStatus() {
        return status;
    }

    public void setStatus(SafeboxStatus status) {
        this.status = status;
    }

    /**
     * Returns followed, serialized under the key followed.
     */
    @Override
    public boolean isReplyEnabled() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * Returns securityProfileName, serialized under the key security_profile_name.
     */
    @Override
    public String getMessage() {
        return securityProfileName;
    }

    public void setSecurityProfileName(String securityProfileName) {
        this.securityProfileName = securityProfileName;
    }

    /**
     * Returns unreadCount, serialized under the key unread_count.
     */
    @Override
    public int getSecurityCodeLength() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Returns doubleEncryptionStatus, serialized by its name under the key
     * double_encryption_status.
     */
    @Override
    public EncryptionStatus getEncryptionStatus() {
        return doubleEncryptionStatus;
    }

    public void setDoubleEncryptionStatus(EncryptionStatus doubleEncryptionStatus) {
        this.doubleEncryptionStatus = doubleEncryptionStatus;
    }

    /**
     * Returns auditPdfRecord, serialized under the key audit_pdf_record.
     */
    @Override
    public String getPublicEncryptionKey() {
        return auditPdfRecord;
    }

    public void setAuditPdfRecord(String auditPdfRecord) {
        this.auditPdfRecord = auditPdfRecord;
    }

    /**
     * Returns secureLink, serialized under the key secure_link.
     */
    @Override
    public String getUserEmail() {
        return secureLink;
    }

    public void setSecureLink(String secureLink) {
        this.secureLink = secureLink;
    }

    /**
     * Returns secureLinkTitle, serialized under the key secure_link_title.
     */
    @Override
    public String getExpirationTimeZone() {
        return secureLinkTitle;
    }

    public void setSecureLinkTitle(String secureLinkTitle) {
        this.secureLinkTitle = secureLinkTitle;
    }

    /**
     * Returns emailNotificationEnabled, serialized under the key email_notification_enabled.
     */
    @Override
    public boolean isAllowRememberMe() {
        return emailNotificationEnabled;
    }

    public void setEmailNotificationEnabled(boolean emailNotificationEnabled) {
        this.emailNotificationEnabled = emailNotificationEnabled;
    }

    /**
     * Returns userAccess; copyFrom fills it with a UserAccessImpl copy of the source's value.
     */
    @Override
    public UserAccess getExpirationPolicy() {
        return userAccess;
    }

    public void setUserAccess(UserAccess userAccess) {
        this.userAccess = userAccess;
    }

    /**
     * Returns createdAt (key created_at) as the very instance held in the field, so changing the
     * returned Date changes this safebox.
     */
    @Override
    public Date getExpirationDate() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns updatedAt, serialized under the key updated_at.
     */
    @Override
    public Date getCreationDate() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns assignedAt, serialized under the key assigned_at.
     */
    @Override
    public Date getRetentionDate() {
        return assignedAt;
    }

    public void setAssignedAt(Date assignedAt) {
        this.assignedAt = assignedAt;
    }

    /**
     * Returns latestActivity, serialized under the key latest_activity.
     */
    @Override
    public Date getAutocloseDate() {
        return latestActivity;
    }

    public void setLatestActivity(Date latestActivity) {
        this.latestActivity = latestActivity;
    }

    /**
     * Returns expiration, serialized under the key expiration.
     */
    @Override
    public Date getModificationDate() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    /**
     * Returns closedAt, serialized under the key closed_at.
     */
    @Override
    public Date getLastActivityDate() {
        return closedAt;
    }

    public void setClosedAt(Date closedAt) {
        this.closedAt = closedAt;
    }

    /**
     * Returns contentDeletedAt, serialized under the key content_deleted_at.
     */
    @Override
    public Date getDownloadDate() {
        return contentDeletedAt;
    }

    public void setContentDeletedAt(Date contentDeletedAt) {
        this.contentDeletedAt = contentDeletedAt;
    }

    /**
     * Returns securityOptions, the field that setSecurityOptions fills; SafeboxJson writes it
     * under the key security_options.
     */
    @Override
    public SafeboxSecurityOptions getOwner() {
        return securityOptions;
    }

    public void setSecurityOptions(SafeboxSecurityOptions securityOptions) {
        this.securityOptions = securityOptions;
    }

    /**
     * Returns consentGroup, serialized under the key consent_group.
     */
    @Override
    public ConsentGroup getMetadata() {
        return consentGroup;
    }

    public void setConsentGroup(ConsentGroup consentGroup) {
        this.consentGroup = consentGroup;
    }

    /**
     * Returns the stored list itself, not a copy, so edits to it change this safebox and its
     * hashCode.
     */
    @Override
    public List<Participant> getParticipants() {
        return participants;
    }

    /**
     * Stores the caller's list as given, so later changes by the caller show through here;
     * copyFrom is the path that takes a copy.
     */
    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    /**
     * Returns messages, serialized under the key messages.
     */
    @Override
    public List<SafeboxMessage> getHistory() {
        return messages;
    }

    public void setMessages(List<SafeboxMessage> messages) {
        this.messages = messages;
    }

    /**
     * Returns downloadActivity, which setDownloadActivity fills and SafeboxJson writes as
     * download_activity; it is not the field set by setSecurityOptions, which getOwner returns.
     */
    @Override
    public SafeboxParticipants getSecurityOptions() {
        return downloadActivity;
    }

    public void setDownloadActivity(SafeboxParticipants downloadActivity) {
        this.downloadActivity = downloadActivity;
    }

    /**
     * Returns eventHistory, serialized under the key event_history.
     */
    @Override
    public List<SafeboxEvent> getAttachments() {
        return eventHistory;
    }

    public void setEventHistory(List<SafeboxEvent> eventHistory) {
        this.eventHistory = eventHistory;
    }

    //endregion

    public void copyFrom(Safebox safebox) {
        // Overwrites every field from safebox with no merging, so a null, 0 or false in the source
        // replaces the current value here.
        guid = safebox.getGuid();
        userId = safebox.getAllowedLoginAttempts();
        enterpriseId = safebox.getExpirationValue();
        subject = safebox.getSubject();
        notificationLanguage = safebox.getLanguage();
        status = safebox.getStatus();
        followed = safebox.isReplyEnabled();
        securityProfileName = safebox.getMessage();
        unreadCount = safebox.getSecurityCodeLength();
        doubleEncryptionStatus = safebox.getEncryptionStatus();
        auditPdfRecord = safebox.getPublicEncryptionKey();
        secureLink = safebox.getUserEmail();
        secureLinkTitle = safebox.getExpirationTimeZone();
        emailNotificationEnabled = safebox.isAllowRememberMe();
        // The null check keeps an absent value null instead of handing null to the UserAccessImpl
        // copy constructor.
        userAccess = safebox.getExpirationPolicy() == null ? null : new UserAccessImpl(safebox.getExpirationPolicy());
        // Dates are assigned by reference from here down to contentDeletedAt, so the source and
        // this safebox share the same Date instances.
        createdAt = safebox.getExpirationDate();
        updatedAt = safebox.getCreationDate();
        assignedAt = safebox.getRetentionDate();
        latestActivity = safebox.getAutocloseDate();
        expiration = safebox.getModificationDate();
        closedAt = safebox.getLastActivityDate();
        contentDeletedAt = safebox.getDownloadDate();
        // securityOptions and consentGroup are rebuilt as new Impl objects when present, so later
        // edits to the source's nested objects do not reach this copy.
        securityOptions = safebox.getOwner() == null ? null : new SafeboxSecurityOptionsImpl(safebox.getOwner());
        consentGroup = safebox.getMetadata() == null ? null : new ConsentGroupImpl(safebox.getMetadata());
        participants = copyParticipants(safebox.getParticipants());
        messages = copyMessages(safebox.getHistory());
        // The source's getSecurityOptions value lands in downloadActivity, matching the pairing
        // that getSecurityOptions uses on this class.
        downloadActivity = safebox.getSecurityOptions() == null ? null : new SafeboxParticipantsImpl(safebox.getSecurityOptions());
        eventHistory = copyEventHistory(safebox.getAttachments());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another Safebox2 can be equal; another Safebox
        // implementation holding the same values returns false.
        if (o == null || getClass() != o.getClass()) return false;

        Safebox safebox = (Safebox) o;

        // Each reference comparison treats two nulls as equal and null against non-null as
        // unequal.
        if (getGuid() != null ? !getGuid().equals(safebox.getGuid()) : safebox.getGuid() != null) return false;
        if (getAllowedLoginAttempts() != safebox.getAllowedLoginAttempts()) return false;
        if (getExpirationValue() != safebox.getExpirationValue()) return false;
        if (getSubject() != null ? !getSubject().equals(safebox.getSubject()) : safebox.getSubject() != null) return false;
        if (getLanguage() != null ? !getLanguage().equals(safebox.getLanguage()) : safebox.getLanguage() != null) return false;
        if (getStatus() != null ? !getStatus().equals(safebox.getStatus()) : safebox.getStatus() != null) return false;
        if (isReplyEnabled() != safebox.isReplyEnabled()) return false;
        if (getMessage() != null ? !getMessage().equals(safebox.getMessage()) : safebox.getMessage() != null) return false;
        if (getSecurityCodeLength() != safebox.getSecurityCodeLength()) return false;
        if (getEncryptionStatus() != null ? !getEncryptionStatus().equals(safebox.getEncryptionStatus()) : safebox.getEncryptionStatus() != null)
            return false;
        if (getPublicEncryptionKey() != null ? !getPublicEncryptionKey().equals(safebox.getPublicEncryptionKey()) : safebox.getPublicEncryptionKey() != null)
            return false;
        if (getUserEmail() != null ? !getUserEmail().equals(safebox.getUserEmail()) : safebox.getUserEmail() != null) return false;
        if (getExpirationTimeZone() != null ? !getExpirationTimeZone().equals(safebox.getExpirationTimeZone()) : safebox.getExpirationTimeZone() != null)
            return false;
        if (isAllowRememberMe() != safebox.isAllowRememberMe()) return false;
        if (getExpirationPolicy() != null ? !getExpirationPolicy().equals(safebox.getExpirationPolicy()) : safebox.getExpirationPolicy() != null)
            return false;
        if (getExpirationDate() != null ? !getExpirationDate().equals(safebox.getExpirationDate()) : safebox.getExpirationDate() != null)
            return false;
        if (getCreationDate() != null ? !getCreationDate().equals(safebox.getCreationDate()) : safebox.getCreationDate() != null)
            return false;
        if (getRetentionDate() != null ? !getRetentionDate().equals(safebox.getRetentionDate()) : safebox.getRetentionDate() != null)
            return false;
        if (getAutocloseDate() != null ? !getAutocloseDate().equals(safebox.getAutocloseDate()) : safebox.getAutocloseDate() != null)
            return false;
        if (getModificationDate() != null ? !getModificationDate().equals(safebox.getModificationDate()) : safebox.getModificationDate() != null)
            return false;
        if (getLastActivityDate() != null ? !getLastActivityDate().equals(safebox.getLastActivityDate()) : safebox.getLastActivityDate() != null)
            return false;
        if (getDownloadDate() != null ? !getDownloadDate().equals(safebox.getDownloadDate()) : safebox.getDownloadDate() != null)
            return false;
        if (getOwner() != null ? !getOwner().equals(safebox.getOwner()) : safebox.getOwner() != null) return false;
        if (getMetadata() != null ? !getMetadata().equals(safebox.getMetadata()) : safebox.getMetadata() != null) return false;
        // List equality is element by element and order-sensitive, so the same participants in a
        // different order make the safeboxes unequal.
        if (getParticipants() != null ? !getParticipants().equals(safebox.getParticipants()) : safebox.getParticipants() != null)
            return false;
        if (getHistory() != null ? !getHistory().equals(safebox.getHistory()) : safebox.getHistory() != null) return false;
        if (getSecurityOptions() != null ? !getSecurityOptions().equals(safebox.getSecurityOptions()) : safebox.getSecurityOptions() != null)
            return false;
        if (getAttachments() != null ? !getAttachments().equals(safebox.getAttachments()) : safebox.getAttachments() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same getter values that equals compares, in the same order, so equal
        // objects get equal hashes; a null guid starts the result at 0.
        int result = getGuid() != null ? getGuid().hashCode() : 0;
        // Each step multiplies by 31 and adds the next value, wrapping silently on int overflow;
        // for example guid null, userId 3 and enterpriseId 5 give (0*31+3)*31+5 = 98 after this
        // line and the next.
        result = 31 * result + getAllowedLoginAttempts();
        result = 31 * result + getExpirationValue();
        result = 31 * result + (getSubject() != null ? getSubject().hashCode() : 0);
        result = 31 * result + (getLanguage() != null ? getLanguage().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (isReplyEnabled() ? 1 : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + getSecurityCodeLength();
        result = 31 * result + (getEncryptionStatus() != null ? getEncryptionStatus().hashCode() : 0);
        result = 31 * result + (getPublicEncryptionKey() != null ? getPublicEncryptionKey().hashCode() : 0);
        result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
        result = 31 * result + (getExpirationTimeZone() != null ? getExpirationTimeZone().hashCode() : 0);
        result = 31 * result + (isAllowRememberMe() ? 1 : 0);
        result = 31 * result + (getExpirationPolicy() != null ? getExpirationPolicy().hashCode() : 0);
        result = 31 * result + (getExpirationDate() != null ? getExpirationDate().hashCode() : 0);
        result = 31 * result + (getCreationDate() != null ? getCreationDate().hashCode() : 0);
        result = 31 * result + (getRetentionDate() != null ? getRetentionDate().hashCode() : 0);
        result = 31 * result + (getAutocloseDate() != null ? getAutocloseDate().hashCode() : 0);
        result = 31 * result + (getModificationDate() != null ? getModificationDate().hashCode() : 0);
        result = 31 * result + (getLastActivityDate() != null ? getLastActivityDate().hashCode() : 0);
        result = 31 * result + (getDownloadDate() != null ? getDownloadDate().hashCode() : 0);
        result = 31 * result + (getOwner() != null ? getOwner().hashCode() : 0);
        result = 31 * result + (getMetadata() != null ? getMetadata().hashCode() : 0);
        result = 31 * result + (getParticipants() != null ? getParticipants().hashCode() : 0);
        result = 31 * result + (getHistory() != null ? getHistory().hashCode() : 0);
        result = 31 * result + (getSecurityOptions() != null ? getSecurityOptions().hashCode() : 0);
        result = 31 * result + (getAttachments() != null ? getAttachments().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels use the field names rather than the interface getter names, and nested objects
        // and lists print through their own toString.
        return "Safebox{" +
                "guid=" + guid +
                ", userId=" + userId +
                ", enterpriseId=" + enterpriseId +
                ", subject=" + subject +
                ", notificationLanguage=" + notificationLanguage +
                ", status=" + status +
                ", followed=" + followed +
                ", securityProfileName=" + securityProfileName +
                ", unreadCount=" + unreadCount +
                ", doubleEncryptionStatus=" + doubleEncryptionStatus +
                ", auditPdfRecord=" + auditPdfRecord +
                ", secureLink=" + secureLink +
                ", secureLinkTitle=" + secureLinkTitle +
                ", emailNotificationEnabled=" + emailNotificationEnabled +
                ", userAccess=" + userAccess +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", assignedAt=" + assignedAt +
                ", latestActivity=" + latestActivity +
                ", expiration=" + expiration +
                ", closedAt=" + closedAt +
                ", contentDeletedAt=" + contentDeletedAt +
                ", securityOptions=" + securityOptions +
                ", consentGroup=" + consentGroup +
                ", participants=" + participants +
                ", messages=" + messages +
                ", downloadActivity=" + downloadActivity +
                ", eventHistory=" + eventHistory +
                '}';
    }
}
