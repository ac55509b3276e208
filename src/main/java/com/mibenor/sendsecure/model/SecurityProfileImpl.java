/*
 * Implements the profile as a mutable bean: one package-private field per interface getter, filled
 * through public setters or, for id and name only, through the nested builder. Each option field
 * holds a setting object, and the nested setting implementations are themselves mutable pairs of a
 * value and a modifiable flag. Equality, hashing and the string form cover every one of the 35
 * fields, delegating to the settings' own value-based equals and hashCode, so two separately built
 * profiles with matching content compare equal. Nothing is validated, and any field left unset
 * stays null (id stays 0).
 */
package com.mibenor.sendsecure.model;

import java.util.Date;

public class SecurityProfileImpl implements SecurityProfile {
    /**
     * Fields have package access, so other classes in this package can write them directly without
     * the setters; all reference fields start as null and stay null until a setter or such a
     * direct write runs.
     */
    BooleanSetting allowManualClose;
    BooleanSetting allowForSecureLinks;
    BooleanSetting useCaptcha;
    BooleanSetting distributeKey;
    BooleanSetting hasAutoAddedParticipants;
    BooleanSetting autoCloseAfterDownloads;
    IntegerSetting autoCloseAfterDownloadsDelayValue;
    UnitSetting autoCloseAfterDownloadsDelayUnit;
    BooleanSetting participantAccessAfterClose;
    /**
     * Primitive, so an unset id reads as 0 rather than null; equals and hashCode both start from
     * it.
     */
    int id;
    String name;
    String description;
    Date createdAt;
    Date updatedAt;
    IntegerSetting allowedLoginAttempts;
    BooleanSetting allowRememberMe;
    BooleanSetting allowSms;
    BooleanSetting allowVoice;
    BooleanSetting allowEmail;
    IntegerSetting codeTimeLimit;
    IntegerSetting codeLength;
    IntegerSetting autoExtendValue;
    /**
     * Held as a bare TimeUnit2 rather than a UnitSetting, so it carries no modifiable flag; equals
     * compares it with that type's own equals.
     */
    TimeUnit2 autoExtendUnit;
    BooleanSetting twoFactorRequired;
    BooleanSetting encryptAttachments;
    BooleanSetting encryptMessage;
    /**
     * Expiration, retention and auto-close delay are each split into a value setting and a unit
     * setting in separate fields; nothing ties a value to its unit, so setting one leaves the
     * other unchanged.
     */
    IntegerSetting expirationValue;
    UnitSetting expirationUnit;
    BooleanSetting replyEnabled;
    BooleanSetting groupReplies;
    BooleanSetting doubleEncryption;
    RetentionPeriodTypeSetting retentionPeriodType;
    IntegerSetting retentionPeriodValue;
    UnitSetting retentionPeriodUnit;
    BooleanSetting allowManualDelete;

    /**
     * Each getter returns the stored field unchanged, possibly null if its setter never ran; no
     * defaults are filled in.
     */
    @Override
    public BooleanSetting getAllowManualClose() {
        return allowManualClose;
    }

    @Override
    public BooleanSetting getAllowForSecureLinks() {
        return allowForSecureLinks;
    }

    @Override
    public BooleanSetting getUseCaptcha() {
        return useCaptcha;
    }

    @Override
    public BooleanSetting getDistributeKey() {
        return distributeKey;
    }

    @Override
    public BooleanSetting getHasAutoAddedParticipants() {
        return hasAutoAddedParticipants;
    }

    @Override
    public BooleanSetting getAutoCloseAfterDownloads() {
        return autoCloseAfterDownloads;
    }

    @Override
    public IntegerSetting getAutoCloseAfterDownloadsDelayValue() {
        return autoCloseAfterDownloadsDelayValue;
    }

    @Override
    public UnitSetting getAutoCloseAfterDownloadsDelayUnit() {
        return autoCloseAfterDownloadsDelayUnit;
    }

    @Override
    public BooleanSetting getParticipantAccessAfterClose() {
        return participantAccessAfterClose;
    }

    /**
     * Convenience entry point, equivalent to calling new SecurityProfileBuilder() directly.
     */
    public static SecurityProfileBuilder builder() {
        return new SecurityProfileBuilder();
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * The setters assign the passed reference as is, without null checks or copies, so a setting
     * object or Date changed after being set changes this profile too, including its hashCode.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setAllowRememberMe(BooleanSetting allowRememberMe) {
        this.allowRememberMe = allowRememberMe;
    }

    public void setAllowedLoginAttempts(IntegerSetting allowedLoginAttempts) {
        this.allowedLoginAttempts = allowedLoginAttempts;
    }

    public void setRetentionPeriodType(RetentionPeriodTypeSetting retentionPeriodType) {
        this.retentionPeriodType = retentionPeriodType;
    }

    public void setExpirationUnit(UnitSetting expirationUnit) {
        this.expirationUnit = expirationUnit;
    }

    public void setAutoExtendUnit(TimeUnit2 autoExtendUnit) {
        this.autoExtendUnit = autoExtendUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * createdAt and updatedAt are stored as given; nothing in this class sets them to the current
     * time.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setAllowSms(BooleanSetting allowSms) {
        this.allowSms = allowSms;
    }

    public void setCodeTimeLimit(IntegerSetting codeTimeLimit) {
        this.codeTimeLimit = codeTimeLimit;
    }

    public void setRetentionPeriodUnit(UnitSetting retentionPeriodUnit) {
        this.retentionPeriodUnit = retentionPeriodUnit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Date getCreatedAt() {
        return this.createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public void setAllowVoice(BooleanSetting allowVoice) {
        this.allowVoice = allowVoice;
    }

    public void setCodeLength(IntegerSetting codeLength) {
        this.codeLength = codeLength;
    }

    public void setAutoCloseAfterDownloadsDelayUnit(UnitSetting autoCloseAfterDownloadsDelayUnit) {
        this.autoCloseAfterDownloadsDelayUnit = autoCloseAfterDownloadsDelayUnit;
    }

    public void setAllowEmail(BooleanSetting allowEmail) {
        this.allowEmail = allowEmail;
    }

    public void setAutoExtendValue(IntegerSetting autoExtendValue) {
        this.autoExtendValue = autoExtendValue;
    }

    public void setTwoFactorRequired(BooleanSetting twoFactorRequired) {
        this.twoFactorRequired = twoFactorRequired;
    }

    public void setExpirationValue(IntegerSetting expirationValue) {
        this.expirationValue = expirationValue;
    }

    public void setEncryptAttachments(BooleanSetting encryptAttachments) {
        this.encryptAttachments = encryptAttachments;
    }

    public void setRetentionPeriodValue(IntegerSetting retentionPeriodValue) {
        this.retentionPeriodValue = retentionPeriodValue;
    }

    public void setEncryptMessage(BooleanSetting encryptMessage) {
        this.encryptMessage = encryptMessage;
    }

    public void setAutoCloseAfterDownloadsDelayValue(IntegerSetting autoCloseAfterDownloadsDelayValue) {
        this.autoCloseAfterDownloadsDelayValue = autoCloseAfterDownloadsDelayValue;
    }

    public void setReplyEnabled(BooleanSetting replyEnabled) {
        this.replyEnabled = replyEnabled;
    }

    public void setGroupReplies(BooleanSetting groupReplies) {
        this.groupReplies = groupReplies;
    }

    public void setDoubleEncryption(BooleanSetting doubleEncryption) {
        this.doubleEncryption = doubleEncryption;
    }

    public void setAllowManualDelete(BooleanSetting allowManualDelete) {
        this.allowManualDelete = allowManualDelete;
    }

    public void setAllowManualClose(BooleanSetting allowManualClose) {
        this.allowManualClose = allowManualClose;
    }

    public void setAllowForSecureLinks(BooleanSetting allowForSecureLinks) {
        this.allowForSecureLinks = allowForSecureLinks;
    }

    public void setUseCaptcha(BooleanSetting useCaptcha) {
        this.useCaptcha = useCaptcha;
    }

    public void setDistributeKey(BooleanSetting distributeKey) {
        this.distributeKey = distributeKey;
    }

    public void setHasAutoAddedParticipants(BooleanSetting hasAutoAddedParticipants) {
        this.hasAutoAddedParticipants = hasAutoAddedParticipants;
    }

    public void setAutoCloseAfterDownloads(BooleanSetting autoCloseAfterDownloads) {
        this.autoCloseAfterDownloads = autoCloseAfterDownloads;
    }

    public void setParticipantAccessAfterClose(BooleanSetting participantAccessAfterClose) {
        this.participantAccessAfterClose = participantAccessAfterClose;
    }

    @Override
    public IntegerSetting getAllowedLoginAttempts() {
        return allowedLoginAttempts;
    }

    @Override
    public BooleanSetting getAllowRememberMe() {
        return allowRememberMe;
    }

    @Override
    public BooleanSetting getAllowSms() {
        return allowSms;
    }

    @Override
    public BooleanSetting getAllowVoice() {
        return allowVoice;
    }

    @Override
    public BooleanSetting getAllowEmail() {
        return allowEmail;
    }

    @Override
    public IntegerSetting getCodeTimeLimit() {
        return codeTimeLimit;
    }

    @Override
    public IntegerSetting getCodeLength() {
        return codeLength;
    }

    @Override
    public IntegerSetting getAutoExtendValue() {
        return autoExtendValue;
    }

    @Override
    public TimeUnit2 getAutoExtendUnit() {
        return autoExtendUnit;
    }

    @Override
    public BooleanSetting getTwoFactorRequired() {
        return twoFactorRequired;
    }

    @Override
    public BooleanSetting getEncryptAttachments() {
        return encryptAttachments;
    }

    @Override
    public BooleanSetting getEncryptMessage() {
        return encryptMessage;
    }

    @Override
    public IntegerSetting getExpirationValue() {
        return expirationValue;
    }

    @Override
    public UnitSetting getExpirationUnit() {
        return expirationUnit;
    }

    @Override
    public BooleanSetting getReplyEnabled() {
        return replyEnabled;
    }

    @Override
    public BooleanSetting getGroupReplies() {
        return groupReplies;
    }

    @Override
    public BooleanSetting getDoubleEncryption() {
        return doubleEncryption;
    }

    @Override
    public RetentionPeriodTypeSetting getRetentionPeriodType() {
        return retentionPeriodType;
    }

    @Override
    public IntegerSetting getRetentionPeriodValue() {
        return retentionPeriodValue;
    }

    @Override
    public UnitSetting getRetentionPeriodUnit() {
        return retentionPeriodUnit;
    }

    @Override
    public BooleanSetting getAllowManualDelete() {
        return allowManualDelete;
    }

    /**
     * Wraps a single profile created up front; each method writes straight into it and returns the
     * builder for chaining. Only id and name have builder methods, so other fields must be set on
     * the built object afterwards.
     */
    public static class SecurityProfileBuilder {
        /**
         * Created once per builder and never replaced, so every call on this builder affects the
         * same instance.
         */
        private final SecurityProfileImpl profile;

        public SecurityProfileBuilder() {
            this.profile = new SecurityProfileImpl();
        }

        /**
         * Delegates to the profile's own setter and returns this builder, so calls chain, e.g.
         * builder().setId(5).setName("Default").build().
         */
        public SecurityProfileBuilder setId(int id) {
            profile.setId(id);
            return this;
        }

        public SecurityProfileBuilder setName(String name) {
            profile.setName(name);
            return this;
        }

        /**
         * Returns the wrapped instance itself, not a copy: calling build twice gives the same
         * object, and a later setId or setName on the builder still changes a profile already
         * returned.
         */
        public SecurityProfileImpl build() {
            return profile;
        }
    }

    /**
     * Compares all 35 fields through their getters, starting with id, and returns false at the
     * first mismatch; each reference field counts as equal when both sides are null or when equals
     * on this side's value returns true.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits before any field is read.
        if (this == o) return true;
        // getClass rather than instanceof means only objects of exactly this class can match;
        // another SecurityProfile implementation or a subclass with identical values still yields
        // false, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail because the class check above already passed; reading through the
        // interface getters gives the same values as the fields here.
        SecurityProfile that = (SecurityProfile) o;
        // id is a primitive, so it is compared with != instead of equals.
        if (getId() != that.getId()) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        // Date equality compares the millisecond timestamp, so two Date objects for the same
        // instant match.
        if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null)
            return false;
        if (getUpdatedAt() != null ? !getUpdatedAt().equals(that.getUpdatedAt()) : that.getUpdatedAt() != null)
            return false;
        // Setting fields compare with the setting implementations' equals, so two distinct
        // IntegerSettingImpl objects both holding value 3 and modifiable false count as equal
        // here.
        if (getAllowedLoginAttempts() != null ? !getAllowedLoginAttempts().equals(that.getAllowedLoginAttempts()) : that.getAllowedLoginAttempts() != null)
            return false;
        if (getAllowRememberMe() != null ? !getAllowRememberMe().equals(that.getAllowRememberMe()) : that.getAllowRememberMe() != null)
            return false;
        if (getAllowSms() != null ? !getAllowSms().equals(that.getAllowSms()) : that.getAllowSms() != null)
            return false;
        if (getAllowVoice() != null ? !getAllowVoice().equals(that.getAllowVoice()) : that.getAllowVoice() != null)
            return false;
        if (getAllowEmail() != null ? !getAllowEmail().equals(that.getAllowEmail()) : that.getAllowEmail() != null)
            return false;
        if (getCodeTimeLimit() != null ? !getCodeTimeLimit().equals(that.getCodeTimeLimit()) : that.getCodeTimeLimit() != null)
            return false;
        if (getCodeLength() != null ? !getCodeLength().equals(that.getCodeLength()) : that.getCodeLength() != null)
            return false;
        if (getAutoExtendValue() != null ? !getAutoExtendValue().equals(that.getAutoExtendValue()) : that.getAutoExtendValue() != null)
            return false;
        // autoExtendUnit is a bare TimeUnit2, so this line uses that type's equals rather than a
        // setting wrapper's.
        if (getAutoExtendUnit() != null ? !getAutoExtendUnit().equals(that.getAutoExtendUnit()) : that.getAutoExtendUnit() != null)
            return false;
        if (getTwoFactorRequired() != null ? !getTwoFactorRequired().equals(that.getTwoFactorRequired()) : that.getTwoFactorRequired() != null)
            return false;
        if (getEncryptAttachments() != null ? !getEncryptAttachments().equals(that.getEncryptAttachments()) : that.getEncryptAttachments() != null)
            return false;
        if (getEncryptMessage() != null ? !getEncryptMessage().equals(that.getEncryptMessage()) : that.getEncryptMessage() != null)
            return false;
        if (getExpirationValue() != null ? !getExpirationValue().equals(that.getExpirationValue()) : that.getExpirationValue() != null)
            return false;
        if (getExpirationUnit() != null ? !getExpirationUnit().equals(that.getExpirationUnit()) : that.getExpirationUnit() != null)
            return false;
        if (getReplyEnabled() != null ? !getReplyEnabled().equals(that.getReplyEnabled()) : that.getReplyEnabled() != null)
            return false;
        if (getGroupReplies() != null ? !getGroupReplies().equals(that.getGroupReplies()) : that.getGroupReplies() != null)
            return false;
        if (getDoubleEncryption() != null ? !getDoubleEncryption().equals(that.getDoubleEncryption()) : that.getDoubleEncryption() != null)
            return false;
        if (getRetentionPeriodType() != null ? !getRetentionPeriodType().equals(that.getRetentionPeriodType()) : that.getRetentionPeriodType() != null)
            return false;
        if (getRetentionPeriodValue() != null ? !getRetentionPeriodValue().equals(that.getRetentionPeriodValue()) : that.getRetentionPeriodValue() != null)
            return false;
        if (getRetentionPeriodUnit() != null ? !getRetentionPeriodUnit().equals(that.getRetentionPeriodUnit()) : that.getRetentionPeriodUnit() != null)
            return false;
        if (getAllowManualDelete() != null ? !getAllowManualDelete().equals(that.getAllowManualDelete()) : that.getAllowManualDelete() != null)
            return false;
        if (getAllowManualClose() != null ? !getAllowManualClose().equals(that.getAllowManualClose()) : that.getAllowManualClose() != null)
            return false;
        if (getAllowForSecureLinks() != null ? !getAllowForSecureLinks().equals(that.getAllowForSecureLinks()) : that.getAllowForSecureLinks() != null)
            return false;
        if (getUseCaptcha() != null ? !getUseCaptcha().equals(that.getUseCaptcha()) : that.getUseCaptcha() != null)
            return false;
        if (getDistributeKey() != null ? !getDistributeKey().equals(that.getDistributeKey()) : that.getDistributeKey() != null)
            return false;
        if (getHasAutoAddedParticipants() != null ? !getHasAutoAddedParticipants().equals(that.getHasAutoAddedParticipants()) : that.getHasAutoAddedParticipants() != null)
            return false;
        if (getAutoCloseAfterDownloads() != null ? !getAutoCloseAfterDownloads().equals(that.getAutoCloseAfterDownloads()) : that.getAutoCloseAfterDownloads() != null)
            return false;
        if (getAutoCloseAfterDownloadsDelayValue() != null ? !getAutoCloseAfterDownloadsDelayValue().equals(that.getAutoCloseAfterDownloadsDelayValue()) : that.getAutoCloseAfterDownloadsDelayValue() != null)
            return false;
        if (getAutoCloseAfterDownloadsDelayUnit() != null ? !getAutoCloseAfterDownloadsDelayUnit().equals(that.getAutoCloseAfterDownloadsDelayUnit()) : that.getAutoCloseAfterDownloadsDelayUnit() != null)
            return false;
        // The last field's comparison is returned directly instead of through another if, with the
        // same null-safe rule.
        return getParticipantAccessAfterClose() != null ? getParticipantAccessAfterClose().equals(that.getParticipantAccessAfterClose()) : that.getParticipantAccessAfterClose() == null;
    }

    /**
     * Combines the same 35 fields in the same order as equals with the usual multiply-by-31
     * scheme, using 0 for a null field, so profiles that are equal also hash equal. Because every
     * field feeds the hash, changing any setting after the profile is stored in a hash-based
     * collection stops it from being found there.
     */
    @Override
    public int hashCode() {
        // Example: with id 7 and a null name the result after the next step is 31 * 7 + 0 = 217;
        // further steps keep multiplying by 31 and silently wrap past the int range, as Java
        // integer arithmetic allows.
        int result = getId();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
        result = 31 * result + (getUpdatedAt() != null ? getUpdatedAt().hashCode() : 0);
        result = 31 * result + (getAllowedLoginAttempts() != null ? getAllowedLoginAttempts().hashCode() : 0);
        result = 31 * result + (getAllowRememberMe() != null ? getAllowRememberMe().hashCode() : 0);
        result = 31 * result + (getAllowSms() != null ? getAllowSms().hashCode() : 0);
        result = 31 * result + (getAllowVoice() != null ? getAllowVoice().hashCode() : 0);
        result = 31 * result + (getAllowEmail() != null ? getAllowEmail().hashCode() : 0);
        result = 31 * result + (getCodeTimeLimit() != null ? getCodeTimeLimit().hashCode() : 0);
        result = 31 * result + (getCodeLength() != null ? getCodeLength().hashCode() : 0);
        result = 31 * result + (getAutoExtendValue() != null ? getAutoExtendValue().hashCode() : 0);
        result = 31 * result + (getAutoExtendUnit() != null ? getAutoExtendUnit().hashCode() : 0);
        result = 31 * result + (getTwoFactorRequired() != null ? getTwoFactorRequired().hashCode() : 0);
        result = 31 * result + (getEncryptAttachments() != null ? getEncryptAttachments().hashCode() : 0);
        result = 31 * result + (getEncryptMessage() != null ? getEncryptMessage().hashCode() : 0);
        result = 31 * result + (getExpirationValue() != null ? getExpirationValue().hashCode() : 0);
        result = 31 * result + (getExpirationUnit() != null ? getExpirationUnit().hashCode() : 0);
        result = 31 * result + (getReplyEnabled() != null ? getReplyEnabled().hashCode() : 0);
        result = 31 * result + (getGroupReplies() != null ? getGroupReplies().hashCode() : 0);
        result = 31 * result + (getDoubleEncryption() != null ? getDoubleEncryption().hashCode() : 0);
        result = 31 * result + (getRetentionPeriodType() != null ? getRetentionPeriodType().hashCode() : 0);
        result = 31 * result + (getRetentionPeriodValue() != null ? getRetentionPeriodValue().hashCode() : 0);
        result = 31 * result + (getRetentionPeriodUnit() != null ? getRetentionPeriodUnit().hashCode() : 0);
        result = 31 * result + (getAllowManualDelete() != null ? getAllowManualDelete().hashCode() : 0);
        result = 31 * result + (getAllowManualClose() != null ? getAllowManualClose().hashCode() : 0);
        result = 31 * result + (getAllowForSecureLinks() != null ? getAllowForSecureLinks().hashCode() : 0);
        result = 31 * result + (getUseCaptcha() != null ? getUseCaptcha().hashCode() : 0);
        result = 31 * result + (getDistributeKey() != null ? getDistributeKey().hashCode() : 0);
        result = 31 * result + (getHasAutoAddedParticipants() != null ? getHasAutoAddedParticipants().hashCode() : 0);
        result = 31 * result + (getAutoCloseAfterDownloads() != null ? getAutoCloseAfterDownloads().hashCode() : 0);
        result = 31 * result + (getAutoCloseAfterDownloadsDelayValue() != null ? getAutoCloseAfterDownloadsDelayValue().hashCode() : 0);
        result = 31 * result + (getAutoCloseAfterDownloadsDelayUnit() != null ? getAutoCloseAfterDownloadsDelayUnit().hashCode() : 0);
        // The order of these lines sets the hash value: swapping two of them changes the hash for
        // the same content, though equals is unaffected.
        result = 31 * result + (getParticipantAccessAfterClose() != null ? getParticipantAccessAfterClose().hashCode() : 0);
        return result;
    }

    /**
     * Reads fields directly instead of through getters; null fields print as null, name and
     * description appear unquoted, and each setting prints through its own toString, e.g.
     * allowSms=BooleanSetting{value=true, modifiable=false}.
     */
    @Override
    public String toString() {
        return "SecurityProfile{" +
                "id=" + id +
                ", name=" + name +
                ", description=" + description +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", allowedLoginAttempts=" + allowedLoginAttempts +
                ", allowRememberMe=" + allowRememberMe +
                ", allowSms=" + allowSms +
                ", allowVoice=" + allowVoice +
                ", allowEmail=" + allowEmail +
                ", codeTimeLimit=" + codeTimeLimit +
                ", codeLength=" + codeLength +
                ", autoExtendValue=" + autoExtendValue +
                ", autoExtendUnit=" + autoExtendUnit +
                ", twoFactorRequired=" + twoFactorRequired +
                ", encryptAttachments=" + encryptAttachments +
                ", encryptMessage=" + encryptMessage +
                ", expirationValue=" + expirationValue +
                ", expirationUnit=" + expirationUnit +
                ", replyEnabled=" + replyEnabled +
                ", groupReplies=" + groupReplies +
                ", doubleEncryption=" + doubleEncryption +
                ", retentionPeriodType=" + retentionPeriodType +
                ", retentionPeriodValue=" + retentionPeriodValue +
                ", retentionPeriodUnit=" + retentionPeriodUnit +
                ", allowManualDelete=" + allowManualDelete +
                ", allowManualClose=" + allowManualClose +
                ", allowForSecureLinks=" + allowForSecureLinks +
                ", useCaptcha=" + useCaptcha +
                ", distributeKey=" + distributeKey +
                ", hasAutoAddedParticipants=" + hasAutoAddedParticipants +
                ", autoCloseAfterDownloads=" + autoCloseAfterDownloads +
                ", autoCloseAfterDownloadsDelayValue=" + autoCloseAfterDownloadsDelayValue +
                ", autoCloseAfterDownloadsDelayUnit=" + autoCloseAfterDownloadsDelayUnit +
                ", participantAccessAfterClose=" + participantAccessAfterClose +
                '}';
    }

    /**
     * Mutable int option with a modifiable flag; the fields default to 0 and false until the
     * setters run.
     */
    public static class IntegerSettingImpl implements IntegerSetting {
        /**
         * Plain int, so the option can hold any value including negatives; nothing here checks a
         * range.
         */
        int value;
        boolean modifiable;

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Setters return nothing and check nothing, so the object stays mutable after being placed
         * in a profile.
         */
        public void setValue(int value) {
            this.value = value;
        }

        public void setModifiable(boolean modifiable) {
            this.modifiable = modifiable;
        }

        @Override
        public boolean getModifiable() {
            return modifiable;
        }

        /**
         * Value-based equality on both fields, again restricted to objects of exactly this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // The cast cannot fail after the class check; comparing through the getters gives the
            // same result as reading the fields.
            IntegerSetting that = (IntegerSetting) o;

            if (getValue() != that.getValue()) return false;
            return getModifiable() == that.getModifiable();

        }

        /**
         * Example: value 6 with modifiable true hashes to 6 * 31 + 1 = 187; the same value with
         * modifiable false gives 186.
         */
        @Override
        public int hashCode() {
            // Starts from the raw int value, so hashes of negative or very large values follow
            // plain int arithmetic and may wrap.
            int result = getValue();
            result = 31 * result + (getModifiable() ? 1 : 0);
            return result;
        }

        /**
         * Produces text like IntegerSetting{value=6, modifiable=true}, which also appears nested
         * inside the profile's toString.
         */
        @Override
        public String toString() {
            return "IntegerSetting{" +
                    "value=" + value +
                    ", modifiable=" + modifiable +
                    '}';
        }
    }

    /**
     * Same pattern as the int setting but with a boolean value; both fields default to false.
     */
    public static class BooleanSettingImpl implements BooleanSetting {
        boolean value;
        boolean modifiable;

        public void setValue(boolean value) {
            this.value = value;
        }

        @Override
        public boolean getValue() {
            return value;
        }

        public void setModifiable(boolean modifiable) {
            this.modifiable = modifiable;
        }

        @Override
        public boolean getModifiable() {
            return modifiable;
        }

        /**
         * Matches only when both the boolean value and the modifiable flag are equal, and only for
         * objects of exactly this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            BooleanSetting that = (BooleanSetting) o;

            if (getValue() != that.getValue()) return false;
            return getModifiable() == that.getModifiable();

        }

        @Override
        public int hashCode() {
            // The value maps to 1 or 0, so only four hashes are possible: 0, 1, 31 and 32 (for
            // example value true with modifiable false gives 1 * 31 + 0 = 31).
            int result = (getValue() ? 1 : 0);
            result = 31 * result + (getModifiable() ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Text has the form BooleanSetting{value=true, modifiable=false}.
            return "BooleanSetting{" +
                    "value=" + value +
                    ", modifiable=" + modifiable +
                    '}';
        }
    }

    /**
     * Holds a RetentionPeriodType value that may be null; unlike the int and boolean settings,
     * equals and hashCode here guard against that null.
     */
    public static class RetentionPeriodTypeSettingImpl implements RetentionPeriodTypeSetting {
        RetentionPeriodType value;

        boolean modifiable;

        @Override
        public RetentionPeriodType getValue() {
            return value;
        }

        public void setValue(RetentionPeriodType value) {
            this.value = value;
        }

        public void setModifiable(boolean modifiable) {
            this.modifiable = modifiable;
        }

        @Override
        public boolean getModifiable() {
            return modifiable;
        }

        /**
         * Exact-class check first, then the null-safe value comparison, then the flag.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RetentionPeriodTypeSetting that = (RetentionPeriodTypeSetting) o;

            // Two null values match, a null against a non-null value does not, and otherwise the
            // value type's equals decides.
            if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) return false;
            return getModifiable() == that.getModifiable();

        }

        @Override
        public int hashCode() {
            // A null value contributes 0, so a setting with no value hashes to 0 when not
            // modifiable and 1 when modifiable.
            int result = (getValue() != null ? getValue().hashCode() : 0);
            result = 31 * result + (getModifiable() ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints null for an unset value, otherwise whatever the RetentionPeriodType's
            // toString returns.
            return "RetentionPeriodTypeSetting{" +
                    "value=" + value +
                    ", modifiable=" + modifiable +
                    '}';
        }
    }

    /**
     * Same structure as the retention-type setting, holding a TimeUnit2 value that may be null;
     * the profile uses it for its expiration, retention and auto-close delay units.
     */
    public static class UnitSettingImpl implements UnitSetting {
        TimeUnit2 value;
        boolean modifiable;

        @Override
        public TimeUnit2 getValue() {
            return value;
        }

        public void setValue(TimeUnit2 value) {
            this.value = value;
        }

        public void setModifiable(boolean modifiable) {
            this.modifiable = modifiable;
        }

        @Override
        public boolean getModifiable() {
            return modifiable;
        }

        /**
         * Returns false for a different UnitSetting implementation even if its value and flag
         * match, since the class must be exactly this one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UnitSetting that = (UnitSetting) o;

            // Same null-safe rule as the retention-type setting: both null matches, exactly one
            // null fails, otherwise the TimeUnit2 equals decides.
            if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) return false;
            return getModifiable() == that.getModifiable();

        }

        @Override
        public int hashCode() {
            // Example: a null value with modifiable false hashes to 31 * 0 + 0 = 0, so an unset
            // unit setting still produces a stable hash.
            int result = (getValue() != null ? getValue().hashCode() : 0);
            result = 31 * result + (getModifiable() ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Unset values print as null, e.g. UnitSetting{value=null, modifiable=false}.
            return "UnitSetting{" +
                    "value=" + value +
                    ", modifiable=" + modifiable +
                    '}';
        }
    }

}
