/*
 * Holds the settings for creating a safebox as one mutable object implementing NewSafeboxInfo. It
 * is filled either through its own setters or through the nested NewSafeboxBuilder, whose setters
 * forward to a single wrapped instance that build hands back. Nothing is validated or derived:
 * every value is stored as given and returned as stored, including shared List and Date
 * references. equals, hashCode and toString each cover all 33 fields, and equals and hashCode read
 * them through the getters. Because the object stays mutable after build, its hash can change over
 * its lifetime.
 */
package com.mibenor.sendsecure.model;

import java.util.Date;
import java.util.List;

/**
 * Every field is a reference type, so each starts as null and stays null until a setter runs. No
 * method checks ranges or checks that related fields agree with one another.
 */
public class NewSafebox implements NewSafeboxInfo {
    /**
     * Fields have package access, so code in this package can assign them without the setters.
     * equals and hashCode still see such writes, because the getters they call return these same
     * fields.
     */
    String guid;
    /**
     * Holds the caller's list itself rather than a copy. Later changes to that list show up in the
     * getter, equals, hashCode and toString.
     */
    List<Participant> recipients;
    String subject;
    String message;
    List<String> documentIds;
    Integer securityProfileId;
    Boolean replyEnabled;
    Boolean groupReplies;
    /**
     * This field, allowedLoginAttempts, allowRememberMe and userEmail have setters on NewSafebox
     * but none on NewSafeboxBuilder. A built object therefore gets them only by calling those
     * setters on the result of build.
     */
    Integer securityCodeLength;
    Integer allowedLoginAttempts;
    Boolean allowRememberMe;
    Boolean allowSms;
    Boolean allowVoice;
    Boolean allowEmail;
    /**
     * expirationValue with expirationUnit, the three expiration strings, and expirationDateObject
     * are stored independently. The class never converts one into another or checks that they
     * agree.
     */
    Integer expirationValue;
    TimeUnit2 expirationUnit;
    RetentionPeriodType retentionPeriodType;
    /**
     * The retention type, value and unit are separate fields; setting one leaves the other two
     * unchanged.
     */
    Integer retentionPeriodValue;
    TimeUnit2 retentionPeriodUnit;
    Boolean encryptMessage;
    Boolean encryptAttachments;
    Boolean doubleEncryption;
    String publicEncryptionKey;
    String notificationLanguage;
    String userEmail;
    /**
     * Kept as plain strings with no parsing, so their format is whatever the caller supplies.
     */
    String expirationDate;
    String expirationTime;
    String expirationTimeZone;
    /**
     * A java.util.Date is mutable and is held by reference. Changing the passed Date afterwards
     * changes this object's state and its hash code.
     */
    Date expirationDateObject;
    Boolean autoCloseAfterDownloads;
    Integer autoCloseDelayValue;
    TimeUnit2 autoCloseDelayUnit;
    Boolean participantAccessAfterClose;

    /**
     * Leaves every field null. The builder uses this constructor to create the one instance it
     * configures.
     */
    public NewSafebox() {
    }

    /**
     * Each call returns a new builder wrapping its own fresh NewSafebox, so separate builders
     * never share state.
     */
    public static NewSafeboxBuilder builder() {
        return new NewSafeboxBuilder();
    }

    /**
     * Fluent wrapper over one NewSafebox. Each setter forwards to the NewSafebox setter of the
     * same name and returns this, so calls chain in any order. A later call for the same field
     * overwrites an earlier one.
     */
    public static class NewSafeboxBuilder {
        /**
         * Created along with the builder and never replaced, so every call on one builder affects
         * the same object, both before and after build.
         */
        private final NewSafebox safebox = new NewSafebox();

        /**
         * Stored without regard to retentionPeriodValue or retentionPeriodUnit; the builder
         * enforces no combination.
         */
        public NewSafeboxBuilder setRetentionPeriodType(RetentionPeriodType retentionPeriodType) {
            safebox.setRetentionPeriodType(retentionPeriodType);
            return this;
        }

        public NewSafeboxBuilder setExpirationUnit(TimeUnit2 expirationUnit) {
            safebox.setExpirationUnit(expirationUnit);
            return this;
        }

        public NewSafeboxBuilder setReplyEnabled(Boolean replyEnabled) {
            safebox.setReplyEnabled(replyEnabled);
            return this;
        }

        public NewSafeboxBuilder setSecurityProfileId(Integer securityProfileId) {
            safebox.setSecurityProfileId(securityProfileId);
            return this;
        }

        /**
         * The value is forwarded unchanged, so passing null clears a guid set earlier.
         */
        public NewSafeboxBuilder setGuid(String guid) {
            safebox.setGuid(guid);
            return this;
        }

        /**
         * The Date goes into expirationDateObject, not expirationDate. The string field has its
         * own setter, setExpirationDate, further down.
         */
        public NewSafeboxBuilder setExpirationDateObject(Date expirationDate) {
            safebox.setExpirationDateObject(expirationDate);
            return this;
        }

        /**
         * The list reference is forwarded, not copied, so the builder's caller and the built
         * object share one list.
         */
        public NewSafeboxBuilder setRecipients(List<Participant> recipients) {
            safebox.setRecipients(recipients);
            return this;
        }

        /**
         * Returns the wrapped instance itself rather than a copy. Calling build twice yields the
         * same object, and any builder call after build still changes it.
         */
        public NewSafebox build() {
            return safebox;
        }

        public NewSafeboxBuilder setRetentionPeriodUnit(TimeUnit2 retentionPeriodUnit) {
            safebox.setRetentionPeriodUnit(retentionPeriodUnit);
            return this;
        }

        public NewSafeboxBuilder setGroupReplies(Boolean groupReplies) {
            safebox.setGroupReplies(groupReplies);
            return this;
        }

        /**
         * No check ties this to setExpirationUnit; a value set without a unit is kept as is.
         */
        public NewSafeboxBuilder setExpirationValue(Integer expirationValue) {
            safebox.setExpirationValue(expirationValue);
            return this;
        }

        public NewSafeboxBuilder setSubject(String subject) {
            safebox.setSubject(subject);
            return this;
        }

        /**
         * Like setRecipients, this shares the caller's list with the built object.
         */
        public NewSafeboxBuilder setDocumentIds(List<String> documentIds) {
            safebox.setDocumentIds(documentIds);
            return this;
        }

        public NewSafeboxBuilder setAutoCloseDelayUnit(TimeUnit2 autoCloseDelayUnit) {
            safebox.setAutoCloseDelayUnit(autoCloseDelayUnit);
            return this;
        }

        /**
         * Boolean setters accept null as well as TRUE and FALSE. A null field is not equal to
         * FALSE under equals, and in hashCode it adds 0 where FALSE adds 1237.
         */
        public NewSafeboxBuilder setAllowSms(Boolean allowSms) {
            safebox.setAllowSms(allowSms);
            return this;
        }

        public NewSafeboxBuilder setRetentionPeriodValue(Integer retentionPeriodValue) {
            safebox.setRetentionPeriodValue(retentionPeriodValue);
            return this;
        }

        public NewSafeboxBuilder setMessage(String message) {
            safebox.setMessage(message);
            return this;
        }

        public NewSafeboxBuilder setAllowVoice(Boolean allowVoice) {
            safebox.setAllowVoice(allowVoice);
            return this;
        }

        /**
         * Independent of setAutoCloseDelayUnit and setAutoCloseAfterDownloads; each is stored on
         * its own.
         */
        public NewSafeboxBuilder setAutoCloseDelayValue(Integer autoCloseDelayValue) {
            safebox.setAutoCloseDelayValue(autoCloseDelayValue);
            return this;
        }

        /**
         * Stored as the given string with no format check. It also appears verbatim in toString
         * output.
         */
        public NewSafeboxBuilder setPublicEncryptionKey(String publicEncryptionKey) {
            safebox.setPublicEncryptionKey(publicEncryptionKey);
            return this;
        }

        public NewSafeboxBuilder setAllowEmail(Boolean allowEmail) {
            safebox.setAllowEmail(allowEmail);
            return this;
        }

        /**
         * Any string is accepted, including null, and none is normalised.
         */
        public NewSafeboxBuilder setNotificationLanguage(String notificationLanguage) {
            safebox.setNotificationLanguage(notificationLanguage);
            return this;
        }

        public NewSafeboxBuilder setEncryptMessage(Boolean encryptMessage) {
            safebox.setEncryptMessage(encryptMessage);
            return this;
        }

        /**
         * Sets only the string field; expirationDateObject is left untouched.
         */
        public NewSafeboxBuilder setExpirationDate(String expirationDate) {
            safebox.setExpirationDate(expirationDate);
            return this;
        }

        public NewSafeboxBuilder setEncryptAttachments(Boolean encryptAttachments) {
            safebox.setEncryptAttachments(encryptAttachments);
            return this;
        }

        public NewSafeboxBuilder setExpirationTime(String expirationTime) {
            safebox.setExpirationTime(expirationTime);
            return this;
        }

        public NewSafeboxBuilder setDoubleEncryption(Boolean doubleEncryption) {
            safebox.setDoubleEncryption(doubleEncryption);
            return this;
        }

        /**
         * Together with setExpirationDate and setExpirationTime, these three strings form one
         * group that is never parsed or combined here.
         */
        public NewSafeboxBuilder setExpirationTimeZone(String expirationTimeZone) {
            safebox.setExpirationTimeZone(expirationTimeZone);
            return this;
        }

        public NewSafeboxBuilder setAutoCloseAfterDownloads(Boolean autoCloseAfterDownloads) {
            safebox.setAutoCloseAfterDownloads(autoCloseAfterDownloads);
            return this;
        }

        /**
         * Last of the forwarding setters. Ordering among builder calls has no effect beyond
         * last-write-wins per field.
         */
        public NewSafeboxBuilder setParticipantAccessAfterClose(Boolean participantAccessAfterClose) {
            safebox.setParticipantAccessAfterClose(participantAccessAfterClose);
            return this;
        }
    }

    /**
     * Each getter returns the stored reference directly. A caller holding a returned List or Date
     * can therefore change this object.
     */
    @Override
    public String getExpirationTime() {
        return expirationTime;
    }

    @Override
    public String getExpirationTimeZone() {
        return expirationTimeZone;
    }

    @Override
    public Date getExpirationDateObject() {
        return expirationDateObject;
    }

    @Override
    public Boolean getAutoCloseAfterDownloads() {
        return autoCloseAfterDownloads;
    }

    @Override
    public Integer getAutoCloseDelayValue() {
        return autoCloseDelayValue;
    }

    @Override
    public TimeUnit2 getAutoCloseDelayUnit() {
        return autoCloseDelayUnit;
    }

    @Override
    public Boolean getParticipantAccessAfterClose() {
        return participantAccessAfterClose;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    /**
     * The NewSafebox setters do no validation and accept null for every field. Null simply means
     * the field is unset.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setRecipients(List<Participant> recipients) {
        this.recipients = recipients;
    }

    @Override
    public List<Participant> getRecipients() {
        return recipients;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setDocumentIds(List<String> documentIds) {
        this.documentIds = documentIds;
    }

    @Override
    public List<String> getDocumentIds() {
        return documentIds;
    }

    public void setSecurityProfileId(Integer securityProfileId) {
        this.securityProfileId = securityProfileId;
    }

    @Override
    public Integer getSecurityProfileId() {
        return securityProfileId;
    }

    public void setReplyEnabled(Boolean replyEnabled) {
        this.replyEnabled = replyEnabled;
    }

    @Override
    public Boolean getReplyEnabled() {
        return replyEnabled;
    }

    public void setGroupReplies(Boolean groupReplies) {
        this.groupReplies = groupReplies;
    }

    @Override
    public Boolean getGroupReplies() {
        return groupReplies;
    }

    /**
     * Reachable only here and not through NewSafeboxBuilder.
     */
    public void setSecurityCodeLength(Integer securityCodeLength) {
        this.securityCodeLength = securityCodeLength;
    }

    public void setAllowedLoginAttempts(Integer allowedLoginAttempts) {
        this.allowedLoginAttempts = allowedLoginAttempts;
    }

    public void setAllowRememberMe(Boolean allowRememberMe) {
        this.allowRememberMe = allowRememberMe;
    }

    public void setAllowSms(Boolean allowSms) {
        this.allowSms = allowSms;
    }

    public void setAllowVoice(Boolean allowVoice) {
        this.allowVoice = allowVoice;
    }

    public void setAllowEmail(Boolean allowEmail) {
        this.allowEmail = allowEmail;
    }

    public void setExpirationValue(Integer expirationValue) {
        this.expirationValue = expirationValue;
    }

    public void setExpirationUnit(TimeUnit2 expirationUnit) {
        this.expirationUnit = expirationUnit;
    }

    public void setRetentionPeriodType(RetentionPeriodType retentionPeriodType) {
        this.retentionPeriodType = retentionPeriodType;
    }

    public void setRetentionPeriodValue(Integer retentionPeriodValue) {
        this.retentionPeriodValue = retentionPeriodValue;
    }

    public void setRetentionPeriodUnit(TimeUnit2 retentionPeriodUnit) {
        this.retentionPeriodUnit = retentionPeriodUnit;
    }

    public void setEncryptMessage(Boolean encryptMessage) {
        this.encryptMessage = encryptMessage;
    }

    public void setEncryptAttachments(Boolean encryptAttachments) {
        this.encryptAttachments = encryptAttachments;
    }

    public void setDoubleEncryption(Boolean doubleEncryption) {
        this.doubleEncryption = doubleEncryption;
    }

    public void setPublicEncryptionKey(String publicEncryptionKey) {
        this.publicEncryptionKey = publicEncryptionKey;
    }

    public void setNotificationLanguage(String notificationLanguage) {
        this.notificationLanguage = notificationLanguage;
    }

    /**
     * Like securityCodeLength, userEmail has no builder setter, so this is the only way to set it.
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setExpirationTimeZone(String expirationTimeZone) {
        this.expirationTimeZone = expirationTimeZone;
    }

    /**
     * Stores the Date reference itself, so it shares the caller's object.
     */
    public void setExpirationDateObject(Date expirationDateObject) { this.expirationDateObject = expirationDateObject; }

    public void setAutoCloseAfterDownloads(Boolean autoCloseAfterDownloads) {
        this.autoCloseAfterDownloads = autoCloseAfterDownloads;
    }

    public void setAutoCloseDelayValue(Integer autoCloseDelayValue) {
        this.autoCloseDelayValue = autoCloseDelayValue;
    }

    public void setAutoCloseDelayUnit(TimeUnit2 autoCloseDelayUnit) {
        this.autoCloseDelayUnit = autoCloseDelayUnit;
    }

    public void setParticipantAccessAfterClose(Boolean participantAccessAfterClose) {
        this.participantAccessAfterClose = participantAccessAfterClose;
    }

    @Override
    public Integer getSecurityCodeLength() {
        return securityCodeLength;
    }

    @Override
    public Integer getAllowedLoginAttempts() {
        return allowedLoginAttempts;
    }

    @Override
    public Boolean getAllowRememberMe() {
        return allowRememberMe;
    }

    @Override
    public Boolean getAllowSms() {
        return allowSms;
    }

    @Override
    public Boolean getAllowVoice() {
        return allowVoice;
    }

    @Override
    public Boolean getAllowEmail() {
        return allowEmail;
    }

    @Override
    public Integer getExpirationValue() {
        return expirationValue;
    }

    @Override
    public TimeUnit2 getExpirationUnit() {
        return expirationUnit;
    }

    @Override
    public RetentionPeriodType getRetentionPeriodType() {
        return retentionPeriodType;
    }

    @Override
    public Integer getRetentionPeriodValue() {
        return retentionPeriodValue;
    }

    @Override
    public TimeUnit2 getRetentionPeriodUnit() {
        return retentionPeriodUnit;
    }

    @Override
    public Boolean getEncryptMessage() {
        return encryptMessage;
    }

    @Override
    public Boolean getEncryptAttachments() {
        return encryptAttachments;
    }

    @Override
    public Boolean getDoubleEncryption() {
        return doubleEncryption;
    }

    @Override
    public String getPublicEncryptionKey() {
        return publicEncryptionKey;
    }

    @Override
    public String getNotificationLanguage() {
        return notificationLanguage;
    }

    @Override
    public String getUserEmail() {
        return userEmail;
    }

    @Override
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Compares all 33 fields through their getters, each one null-safely: two nulls match, while a
     * null and a non-null do not. The getClass test means a subclass instance never equals a plain
     * NewSafebox, even though the cast is to NewSafeboxInfo. Lists compare element by element in
     * order, so the same recipients listed in a different order are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail, because the getClass check above already passed.
        NewSafeboxInfo that = (NewSafeboxInfo) o;

        if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) return false;
        if (getRecipients() != null ? !getRecipients().equals(that.getRecipients()) : that.getRecipients() != null) return false;
        if (getSubject() != null ? !getSubject().equals(that.getSubject()) : that.getSubject() != null) return false;
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) return false;
        if (getDocumentIds() != null ? !getDocumentIds().equals(that.getDocumentIds()) : that.getDocumentIds() != null) return false;
        if (getSecurityProfileId() != null ? !getSecurityProfileId().equals(that.getSecurityProfileId()) : that.getSecurityProfileId() != null) return false;
        if (getReplyEnabled() != null ? !getReplyEnabled().equals(that.getReplyEnabled()) : that.getReplyEnabled() != null) return false;
        if (getGroupReplies() != null ? !getGroupReplies().equals(that.getGroupReplies()) : that.getGroupReplies() != null) return false;
        if (getSecurityCodeLength() != null ? !getSecurityCodeLength().equals(that.getSecurityCodeLength()) : that.getSecurityCodeLength() != null) return false;
        if (getAllowedLoginAttempts() != null ? !getAllowedLoginAttempts().equals(that.getAllowedLoginAttempts()) : that.getAllowedLoginAttempts() != null) return false;
        if (getAllowRememberMe() != null ? !getAllowRememberMe().equals(that.getAllowRememberMe()) : that.getAllowRememberMe() != null) return false;
        if (getAllowSms() != null ? !getAllowSms().equals(that.getAllowSms()) : that.getAllowSms() != null) return false;
        if (getAllowVoice() != null ? !getAllowVoice().equals(that.getAllowVoice()) : that.getAllowVoice() != null) return false;
        if (getAllowEmail() != null ? !getAllowEmail().equals(that.getAllowEmail()) : that.getAllowEmail() != null) return false;
        if (getExpirationValue() != null ? !getExpirationValue().equals(that.getExpirationValue()) : that.getExpirationValue() != null) return false;
        if (getExpirationUnit() != null ? !getExpirationUnit().equals(that.getExpirationUnit()) : that.getExpirationUnit() != null) return false;
        if (getRetentionPeriodType() != null ? !getRetentionPeriodType().equals(that.getRetentionPeriodType()) : that.getRetentionPeriodType() != null) return false;
        if (getRetentionPeriodValue() != null ? !getRetentionPeriodValue().equals(that.getRetentionPeriodValue()) : that.getRetentionPeriodValue() != null) return false;
        if (getRetentionPeriodUnit() != null ? !getRetentionPeriodUnit().equals(that.getRetentionPeriodUnit()) : that.getRetentionPeriodUnit() != null) return false;
        if (getEncryptMessage() != null ? !getEncryptMessage().equals(that.getEncryptMessage()) : that.getEncryptMessage() != null) return false;
        if (getEncryptAttachments() != null ? !getEncryptAttachments().equals(that.getEncryptAttachments()) : that.getEncryptAttachments() != null) return false;
        if (getDoubleEncryption() != null ? !getDoubleEncryption().equals(that.getDoubleEncryption()) : that.getDoubleEncryption() != null) return false;
        if (getPublicEncryptionKey() != null ? !getPublicEncryptionKey().equals(that.getPublicEncryptionKey()) : that.getPublicEncryptionKey() != null) return false;
        if (getNotificationLanguage() != null ? !getNotificationLanguage().equals(that.getNotificationLanguage()) : that.getNotificationLanguage() != null) return false;
        if (getUserEmail() != null ? !getUserEmail().equals(that.getUserEmail()) : that.getUserEmail() != null) return false;
        if (getExpirationDate() != null ? !getExpirationDate().equals(that.getExpirationDate()) : that.getExpirationDate() != null) return false;
        if (getExpirationTime() != null ? !getExpirationTime().equals(that.getExpirationTime()) : that.getExpirationTime() != null) return false;
        if (getExpirationTimeZone() != null ? !getExpirationTimeZone().equals(that.getExpirationTimeZone()) : that.getExpirationTimeZone() != null) return false;
        // Date.equals compares the millisecond value, so two distinct Date objects for the same
        // instant match.
        if (getExpirationDateObject() != null ? !getExpirationDateObject().equals(that.getExpirationDateObject()) : that.getExpirationDateObject() != null) return false;
        if (getAutoCloseAfterDownloads() != null ? !getAutoCloseAfterDownloads().equals(that.getAutoCloseAfterDownloads()) : that.getAutoCloseAfterDownloads() != null) return false;
        if (getAutoCloseDelayValue() != null ? !getAutoCloseDelayValue().equals(that.getAutoCloseDelayValue()) : that.getAutoCloseDelayValue() != null) return false;
        if (getAutoCloseDelayUnit() != null ? !getAutoCloseDelayUnit().equals(that.getAutoCloseDelayUnit()) : that.getAutoCloseDelayUnit() != null) return false;
        // The final field's comparison is returned directly instead of through another early-exit
        // test.
        return getParticipantAccessAfterClose() != null ? getParticipantAccessAfterClose().equals(that.getParticipantAccessAfterClose()) : that.getParticipantAccessAfterClose() == null;

    }

    /**
     * Folds the same 33 fields, in the same order as equals. At each step the running total is
     * multiplied by 31 and the field's hash is added, or 0 for null, so equal objects give equal
     * hashes. Example: with only participantAccessAfterClose set to TRUE, every earlier step
     * leaves 0 and the last gives 31*0+1231 = 1231. The int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
        result = 31 * result + (getRecipients() != null ? getRecipients().hashCode() : 0);
        result = 31 * result + (getSubject() != null ? getSubject().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getDocumentIds() != null ? getDocumentIds().hashCode() : 0);
        result = 31 * result + (getSecurityProfileId() != null ? getSecurityProfileId().hashCode() : 0);
        result = 31 * result + (getReplyEnabled() != null ? getReplyEnabled().hashCode() : 0);
        result = 31 * result + (getGroupReplies() != null ? getGroupReplies().hashCode() : 0);
        result = 31 * result + (getSecurityCodeLength() != null ? getSecurityCodeLength().hashCode() : 0);
        result = 31 * result + (getAllowedLoginAttempts() != null ? getAllowedLoginAttempts().hashCode() : 0);
        result = 31 * result + (getAllowRememberMe() != null ? getAllowRememberMe().hashCode() : 0);
        result = 31 * result + (getAllowSms() != null ? getAllowSms().hashCode() : 0);
        result = 31 * result + (getAllowVoice() != null ? getAllowVoice().hashCode() : 0);
        result = 31 * result + (getAllowEmail() != null ? getAllowEmail().hashCode() : 0);
        result = 31 * result + (getExpirationValue() != null ? getExpirationValue().hashCode() : 0);
        result = 31 * result + (getExpirationUnit() != null ? getExpirationUnit().hashCode() : 0);
        result = 31 * result + (getRetentionPeriodType() != null ? getRetentionPeriodType().hashCode() : 0);
        result = 31 * result + (getRetentionPeriodValue() != null ? getRetentionPeriodValue().hashCode() : 0);
        result = 31 * result + (getRetentionPeriodUnit() != null ? getRetentionPeriodUnit().hashCode() : 0);
        result = 31 * result + (getEncryptMessage() != null ? getEncryptMessage().hashCode() : 0);
        result = 31 * result + (getEncryptAttachments() != null ? getEncryptAttachments().hashCode() : 0);
        result = 31 * result + (getDoubleEncryption() != null ? getDoubleEncryption().hashCode() : 0);
        result = 31 * result + (getPublicEncryptionKey() != null ? getPublicEncryptionKey().hashCode() : 0);
        result = 31 * result + (getNotificationLanguage() != null ? getNotificationLanguage().hashCode() : 0);
        result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
        result = 31 * result + (getExpirationDate() != null ? getExpirationDate().hashCode() : 0);
        result = 31 * result + (getExpirationTime() != null ? getExpirationTime().hashCode() : 0);
        result = 31 * result + (getExpirationTimeZone() != null ? getExpirationTimeZone().hashCode() : 0);
        // A Date's hash depends on its millisecond value, so mutating the shared Date shifts this
        // object's hash. The object is then filed under a stale hash if it was already stored in a
        // HashSet or used as a HashMap key.
        result = 31 * result + (getExpirationDateObject() != null ? getExpirationDateObject().hashCode() : 0);
        result = 31 * result + (getAutoCloseAfterDownloads() != null ? getAutoCloseAfterDownloads().hashCode() : 0);
        result = 31 * result + (getAutoCloseDelayValue() != null ? getAutoCloseDelayValue().hashCode() : 0);
        result = 31 * result + (getAutoCloseDelayUnit() != null ? getAutoCloseDelayUnit().hashCode() : 0);
        result = 31 * result + (getParticipantAccessAfterClose() != null ? getParticipantAccessAfterClose().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly rather than through the getters, and prints all 33 in declaration
     * order. Lists and the Date use their own toString, and null prints as the word null. The
     * message text and public encryption key appear as stored.
     */
    @Override
    public String toString() {
        return "NewSafebox{" +
                "guid=" + guid +
                ", recipients=" + recipients +
                ", subject=" + subject +
                ", message=" + message +
                ", documentIds=" + documentIds +
                ", securityProfileId=" + securityProfileId +
                ", replyEnabled=" + replyEnabled +
                ", groupReplies=" + groupReplies +
                ", securityCodeLength=" + securityCodeLength +
                ", allowedLoginAttempts=" + allowedLoginAttempts +
                ", allowRememberMe=" + allowRememberMe +
                ", allowSms=" + allowSms +
                ", allowVoice=" + allowVoice +
                ", allowEmail=" + allowEmail +
                ", expirationValue=" + expirationValue  +
                ", expirationUnit=" + expirationUnit +
                ", retentionPeriodType=" + retentionPeriodType +
                ", retentionPeriodValue=" + retentionPeriodValue +
                ", retentionPeriodUnit=" + retentionPeriodUnit +
                ", encryptMessage=" + encryptMessage +
                ", encryptAttachments=" + encryptAttachments +
                ", doubleEncryption=" + doubleEncryption +
                ", publicEncryptionKey=" + publicEncryptionKey +
                ", notificationLanguage=" + notificationLanguage +
                ", userEmail=" + userEmail +
                ", expirationDate=" + expirationDate +
                ", expirationTime=" + expirationTime +
                ", expirationTimeZone=" + expirationTimeZone +
                ", expirationDateObject=" + expirationDateObject +
                ", autoCloseAfterDownloads=" + autoCloseAfterDownloads +
                ", autoCloseDelayValue=" + autoCloseDelayValue +
                ", autoCloseDelayUnit=" + autoCloseDelayUnit +
                ", participantAccessAfterClose=" + participantAccessAfterClose +
                '}';
    }
}
