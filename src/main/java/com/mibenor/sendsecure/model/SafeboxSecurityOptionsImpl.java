/*
 * Holds a full set of safebox security settings as nullable boxed values, where null marks a
 * setting that was never given. An instance is filled in one of three ways: field by field through
 * the setters, wholesale from any other SafeboxSecurityOptions through the copy constructor or
 * copyFrom, or through the nested Builder. The getters satisfy the interface. equals, hashCode and
 * toString each cover all 28 fields, so two instances compare equal only when every setting
 * matches, nulls included. SafeboxSecurityOptionsJson writes only the non-null settings, so on the
 * wire null stays distinct from false or zero.
 */
package com.mibenor.sendsecure.model;

import java.util.Date;

public class SafeboxSecurityOptionsImpl implements SafeboxSecurityOptions {
  /**
   * Fields are package-private and have no initializers. Code in this package can read or assign
   * them without the setters, and every one starts out null.
   */
  Boolean masqueradeOwner;
  String masqueradeDisplayName;
  Integer securityCodeLength;
  Integer allowedLoginAttempts;
  Boolean allowRememberMe;
  Boolean allowSms;
  Boolean allowVoice;
  Boolean allowEmail;
  Boolean replyEnabled;
  Boolean groupReplies;
  Integer codeTimeLimit;
  Boolean encryptMessage;
  Boolean encryptAttachments;
  Boolean twoFactorRequired;
  Boolean doubleEncryption;
  Integer autoExtendValue;
  /**
   * The unit is kept apart from autoExtendValue. Setters and the JSON codec handle each of the two
   * on its own, so one may be set while the other stays null.
   */
  TimeUnit2 autoExtendUnit;
  /**
   * The codec stores this enum as its getName() string and maps it back by name.
   */
  RetentionPeriodType retentionPeriodType;
  Integer retentionPeriodValue;
  TimeUnit2 retentionPeriodUnit;
  /**
   * java.util.Date is mutable, and the getter and setter pass the same reference in and out.
   * Changing that Date object later therefore changes these options too.
   */
  Date deleteContentOn;
  Boolean allowManualDelete;
  Boolean allowManualClose;
  Boolean autoCloseAfterDownloads;
  Integer autoCloseDelayValue;
  TimeUnit2 autoCloseDelayUnit;
  Boolean participantAccessAfterClose;
  Integer consentGroupId;
  
  /**
   * Leaves every setting null. The Builder, SafeboxSecurityOptionsJson.deserialize and the copy
   * constructor all start from this state.
   */
  public SafeboxSecurityOptionsImpl () {
  }

  /**
   * Copy constructor. It builds an empty instance and then lets copyFrom overwrite every field
   * from options. options must not be null, because copyFrom calls its getters straight away.
   */
  public SafeboxSecurityOptionsImpl(SafeboxSecurityOptions options) {
    // Runs the no-argument constructor first. copyFrom then assigns all 28 fields, so nothing that
    // constructor left behind survives.
    this();
    copyFrom(options);
  }

  /**
   * Returns a fresh Builder whose own instance starts with every setting null.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public Boolean getMasqueradeOwner() {
    return masqueradeOwner;
  }

  @Override
  public String getMasqueradeDisplayName() {
    return masqueradeDisplayName;
  }

  @Override
  public Integer getSecurityCodeLength() {
    return securityCodeLength;
  }

  /**
   * Setters store the argument exactly as given, null included, with no range or consistency
   * check. Passing null clears a setting, and the JSON codec then leaves that key out.
   */
  public void setRetentionPeriodType(RetentionPeriodType retentionPeriodType) {
    this.retentionPeriodType = retentionPeriodType;
  }
  
  /**
   * Overwrites all 28 fields with whatever the matching getters of options return. A null in the
   * source clears the setting here rather than keeping the old value. Values are assigned, not
   * cloned. So when the source getter hands out its own Date, as this class's getter does, both
   * objects share that Date. Passing this copies each field onto itself and changes nothing.
   */
  public void copyFrom(SafeboxSecurityOptions options) {
    this.securityCodeLength = options.getSecurityCodeLength();
    this.allowedLoginAttempts = options.getAllowedLoginAttempts();
    this.allowRememberMe = options.getAllowRememberMe();
    this.allowSms = options.getAllowSms();
    this.allowVoice = options.getAllowVoice();
    this.allowEmail = options.getAllowEmail();
    this.replyEnabled = options.getReplyEnabled();
    this.groupReplies = options.getGroupReplies();
    this.codeTimeLimit = options.getCodeTimeLimit();
    this.encryptMessage = options.getEncryptMessage();
    this.encryptAttachments = options.getEncryptAttachments();
    this.twoFactorRequired = options.getTwoFactorRequired();
    this.doubleEncryption = options.getDoubleEncryption();
    this.autoExtendValue = options.getAutoExtendValue();
    this.autoExtendUnit = options.getAutoExtendUnit();
    this.retentionPeriodType = options.getRetentionPeriodType();
    this.retentionPeriodValue = options.getRetentionPeriodValue();
    this.retentionPeriodUnit = options.getRetentionPeriodUnit();
    this.deleteContentOn = options.getDeleteContentOn();
    this.allowManualDelete = options.getAllowManualDelete();
    this.allowManualClose = options.getAllowManualClose();
    this.autoCloseAfterDownloads = options.getAutoCloseAfterDownloads();
    this.autoCloseDelayValue = options.getAutoCloseDelayValue();
    this.autoCloseDelayUnit = options.getAutoCloseDelayUnit();
    this.participantAccessAfterClose = options.getParticipantAccessAfterClose();
    this.consentGroupId = options.getConsentGroupId();
    this.masqueradeOwner = options.getMasqueradeOwner();
    this.masqueradeDisplayName = options.getMasqueradeDisplayName();
  }
  
  public void setAutoExtendUnit(TimeUnit2 autoExtendUnit) {
    this.autoExtendUnit = autoExtendUnit;
  }

  public void setAllowRememberMe(Boolean allowRememberMe) {
    this.allowRememberMe = allowRememberMe;
  }
  
  public void setSecurityCodeLength(Integer securityCodeLength) {
    this.securityCodeLength = securityCodeLength;
  }

  public void setMasqueradeDisplayName (String masqueradeDisplayName) {
    this.masqueradeDisplayName = masqueradeDisplayName;
  }

  public void setDeleteContentOn(Date deleteContentOn) {
    this.deleteContentOn = deleteContentOn;
  }
  
  @Override
  public Integer getAllowedLoginAttempts() {
    return allowedLoginAttempts;
  }

  public void setRetentionPeriodUnit(TimeUnit2 retentionPeriodUnit) {
    this.retentionPeriodUnit = retentionPeriodUnit;
  }
  
  public void setAllowSms(Boolean allowSms) {
    this.allowSms = allowSms;
  }
  
  public void setAllowedLoginAttempts(Integer allowedLoginAttempts) {
    this.allowedLoginAttempts = allowedLoginAttempts;
  }
  
  @Override
  public Boolean getAllowRememberMe() {
    return allowRememberMe;
  }
  
  public void setAutoCloseDelayUnit(TimeUnit2 autoCloseDelayUnit) {
    this.autoCloseDelayUnit = autoCloseDelayUnit;
  }
  
  public void setAllowVoice(Boolean allowVoice) {
    this.allowVoice = allowVoice;
  }

  public void setCodeTimeLimit(Integer codeTimeLimit) {
    this.codeTimeLimit = codeTimeLimit;
  }
  
  @Override
  public Boolean getAllowSms() {
    return allowSms;
  }

  public void setAllowEmail(Boolean allowEmail) {
    this.allowEmail = allowEmail;
  }
  
  public void setAutoExtendValue(Integer autoExtendValue) {
    this.autoExtendValue = autoExtendValue;
  }
  
  @Override
  public Boolean getAllowVoice() {
    return allowVoice;
  }

  public void setReplyEnabled(Boolean replyEnabled) {
    this.replyEnabled = replyEnabled;
  }

  public void setRetentionPeriodValue(Integer retentionPeriodValue) {
    this.retentionPeriodValue = retentionPeriodValue;
  }
  
  @Override
  public Boolean getAllowEmail() {
    return allowEmail;
  }

  public void setGroupReplies(Boolean groupReplies) {
    this.groupReplies = groupReplies;
  }

  public void setAutoCloseDelayValue(Integer autoCloseDelayValue) {
    this.autoCloseDelayValue = autoCloseDelayValue;
  }

  @Override
  public Boolean getReplyEnabled() {
    return replyEnabled;
  }

  public void setEncryptMessage(Boolean encryptMessage) {
    this.encryptMessage = encryptMessage;
  }

  public void setConsentGroupId(Integer consentGroupId) {
    this.consentGroupId = consentGroupId;
  }

  @Override
  public Boolean getGroupReplies() {
    return groupReplies;
  }

  public void setEncryptAttachments(Boolean encryptAttachments) {
    this.encryptAttachments = encryptAttachments;
  }
  
  @Override
  public Integer getCodeTimeLimit() {
    return codeTimeLimit;
  }

  public void setTwoFactorRequired(Boolean twoFactorRequired) {
    this.twoFactorRequired = twoFactorRequired;
  }

  public void setDoubleEncryption(Boolean doubleEncryption) {
    this.doubleEncryption = doubleEncryption;
  }
  
  @Override
  public Boolean getEncryptMessage() {
    return encryptMessage;
  }

  public void setAllowManualDelete(Boolean allowManualDelete) {
    this.allowManualDelete = allowManualDelete;
  }
  
  public void setAllowManualClose(Boolean allowManualClose) {
    this.allowManualClose = allowManualClose;
  }
  
  @Override
  public Boolean getEncryptAttachments() {
    return encryptAttachments;
  }

  @Override
  public Boolean getTwoFactorRequired() {
    return twoFactorRequired;
  }

  @Override
  public Boolean getDoubleEncryption() {
    return doubleEncryption;
  }

  public void setAutoCloseAfterDownloads(Boolean autoCloseAfterDownloads) {
    this.autoCloseAfterDownloads = autoCloseAfterDownloads;
  }

  public void setParticipantAccessAfterClose(Boolean participantAccessAfterClose) {
    this.participantAccessAfterClose = participantAccessAfterClose;
  }
  
  public void setMasqueradeOwner(Boolean masqueradeOwner) {
    this.masqueradeOwner = masqueradeOwner;
  }

  @Override
  public Integer getAutoExtendValue() {
    return autoExtendValue;
  }
  
  @Override
  public TimeUnit2 getAutoExtendUnit() {
    return autoExtendUnit;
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
  public Date getDeleteContentOn() {
    return deleteContentOn;
  }

  @Override
  public Boolean getAllowManualDelete() {
    return allowManualDelete;
  }

  @Override
  public Boolean getAllowManualClose() {
    return allowManualClose;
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
  public Integer getConsentGroupId() {
    return consentGroupId;
  }

  /**
   * Requires the exact same runtime class, so a subclass or another SafeboxSecurityOptions
   * implementation never equals this one, even with identical settings. After that, the 28
   * settings are compared one at a time, and the first difference returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) { return true; }
    if (o == null || getClass() != o.getClass()) { return false; }

    // The cast names the interface, but the getClass test above has already made sure o is a
    // SafeboxSecurityOptionsImpl.
    SafeboxSecurityOptions that = (SafeboxSecurityOptions) o;

    // Every line below follows one pattern. If this value is non-null it must equal the other's;
    // if it is null, the other must be null too. Example: 6 against 6 passes, null against null
    // passes, and null against 6 returns false.
    if (getSecurityCodeLength() != null ? !getSecurityCodeLength().equals(that.getSecurityCodeLength()) : that.getSecurityCodeLength() != null) { return false; }
    if (getAllowedLoginAttempts() != null ? !getAllowedLoginAttempts().equals(that.getAllowedLoginAttempts()) : that.getAllowedLoginAttempts() != null) { return false; }
    if (getAllowRememberMe() != null ? !getAllowRememberMe().equals(that.getAllowRememberMe()) : that.getAllowRememberMe() != null) { return false; }
    if (getAllowSms() != null ? !getAllowSms().equals(that.getAllowSms()) : that.getAllowSms() != null) { return false; }
    if (getAllowVoice() != null ? !getAllowVoice().equals(that.getAllowVoice()) : that.getAllowVoice() != null) { return false; }
    if (getAllowEmail() != null ? !getAllowEmail().equals(that.getAllowEmail()) : that.getAllowEmail() != null) { return false; }
    if (getReplyEnabled() != null ? !getReplyEnabled().equals(that.getReplyEnabled()) : that.getReplyEnabled() != null) { return false; }
    if (getGroupReplies() != null ? !getGroupReplies().equals(that.getGroupReplies()) : that.getGroupReplies() != null) { return false; }
    if (getCodeTimeLimit() != null ? !getCodeTimeLimit().equals(that.getCodeTimeLimit()) : that.getCodeTimeLimit() != null) { return false; }
    if (getEncryptMessage() != null ? !getEncryptMessage().equals(that.getEncryptMessage()) : that.getEncryptMessage() != null) { return false; }
    if (getEncryptAttachments() != null ? !getEncryptAttachments().equals(that.getEncryptAttachments()) : that.getEncryptAttachments() != null) { return false; }
    if (getTwoFactorRequired() != null ? !getTwoFactorRequired().equals(that.getTwoFactorRequired()) : that.getTwoFactorRequired() != null) { return false; }
    if (getDoubleEncryption() != null ? !getDoubleEncryption().equals(that.getDoubleEncryption()) : that.getDoubleEncryption() != null) { return false; }
    if (getAutoExtendValue() != null ? !getAutoExtendValue().equals(that.getAutoExtendValue()) : that.getAutoExtendValue() != null) { return false; }
    if (getAutoExtendUnit() != null ? !getAutoExtendUnit().equals(that.getAutoExtendUnit()) : that.getAutoExtendUnit() != null) { return false; }
    if (getRetentionPeriodType() != null ? !getRetentionPeriodType().equals(that.getRetentionPeriodType()) : that.getRetentionPeriodType() != null) { return false; }
    if (getRetentionPeriodValue() != null ? !getRetentionPeriodValue().equals(that.getRetentionPeriodValue()) : that.getRetentionPeriodValue() != null) { return false; }
    if (getRetentionPeriodUnit() != null ? !getRetentionPeriodUnit().equals(that.getRetentionPeriodUnit()) : that.getRetentionPeriodUnit() != null) { return false; }
    // Date.equals compares the millisecond instants, so two distinct Date objects for the same
    // moment count as equal.
    if (getDeleteContentOn() != null ? !getDeleteContentOn().equals(that.getDeleteContentOn()) : that.getDeleteContentOn() != null) { return false; }
    if (getAllowManualDelete() != null ? !getAllowManualDelete().equals(that.getAllowManualDelete()) : that.getAllowManualDelete() != null) { return false; }
    if (getAllowManualClose() != null ? !getAllowManualClose().equals(that.getAllowManualClose()) : that.getAllowManualClose() != null) { return false; }
    if (getAutoCloseAfterDownloads() != null ? !getAutoCloseAfterDownloads().equals(that.getAutoCloseAfterDownloads()) : that.getAutoCloseAfterDownloads() != null) { return false; }
    if (getAutoCloseDelayValue() != null ? !getAutoCloseDelayValue().equals(that.getAutoCloseDelayValue()) : that.getAutoCloseDelayValue() != null) { return false; }
    if (getAutoCloseDelayUnit() != null ? !getAutoCloseDelayUnit().equals(that.getAutoCloseDelayUnit()) : that.getAutoCloseDelayUnit() != null) { return false; }
    if (getParticipantAccessAfterClose() != null ? !getParticipantAccessAfterClose().equals(that.getParticipantAccessAfterClose()) : that.getParticipantAccessAfterClose() != null) { return false; }
    if (getConsentGroupId() != null ? !getConsentGroupId().equals(that.getConsentGroupId()) : that.getConsentGroupId() != null) { return false; }
    if (getMasqueradeOwner() != null ? !getMasqueradeOwner().equals(that.getMasqueradeOwner()) : that.getMasqueradeOwner() != null) { return false; }
    if (getMasqueradeDisplayName() != null ? !getMasqueradeDisplayName().equals(that.getMasqueradeDisplayName()) : that.getMasqueradeDisplayName() != null) { return false; }

    return true;
  }

  /**
   * Folds in the same 28 settings in the same order as equals, so equal instances always hash
   * alike. Each step multiplies the running value by 31 and adds the next field's hash, with null
   * adding 0, so an instance with every setting null hashes to 0. Example: securityCodeLength 6
   * and allowedLoginAttempts 3 give 6, then 31*6+3 = 189, before 26 more such steps. int overflow
   * simply wraps.
   */
  @Override
  public int hashCode() {
    // The first field seeds the result directly instead of starting from a constant.
    int result = getSecurityCodeLength() != null ? getSecurityCodeLength().hashCode() : 0;
    result = 31 * result + (getAllowedLoginAttempts() != null ? getAllowedLoginAttempts().hashCode() : 0);
    result = 31 * result + (getAllowRememberMe() != null ? getAllowRememberMe().hashCode() : 0);
    result = 31 * result + (getAllowSms() != null ? getAllowSms().hashCode() : 0);
    result = 31 * result + (getAllowVoice() != null ? getAllowVoice().hashCode() : 0);
    result = 31 * result + (getAllowEmail() != null ? getAllowEmail().hashCode() : 0);
    result = 31 * result + (getReplyEnabled() != null ? getReplyEnabled().hashCode() : 0);
    result = 31 * result + (getGroupReplies() != null ? getGroupReplies().hashCode() : 0);
    result = 31 * result + (getCodeTimeLimit() != null ? getCodeTimeLimit().hashCode() : 0);
    result = 31 * result + (getEncryptMessage() != null ? getEncryptMessage().hashCode() : 0);
    result = 31 * result + (getEncryptAttachments() != null ? getEncryptAttachments().hashCode() : 0);
    result = 31 * result + (getTwoFactorRequired() != null ? getTwoFactorRequired().hashCode() : 0);
    result = 31 * result + (getDoubleEncryption() != null ? getDoubleEncryption().hashCode() : 0);
    result = 31 * result + (getAutoExtendValue() != null ? getAutoExtendValue().hashCode() : 0);
    result = 31 * result + (getAutoExtendUnit() != null ? getAutoExtendUnit().hashCode() : 0);
    result = 31 * result + (getRetentionPeriodType() != null ? getRetentionPeriodType().hashCode() : 0);
    result = 31 * result + (getRetentionPeriodValue() != null ? getRetentionPeriodValue().hashCode() : 0);
    result = 31 * result + (getRetentionPeriodUnit() != null ? getRetentionPeriodUnit().hashCode() : 0);
    result = 31 * result + (getDeleteContentOn() != null ? getDeleteContentOn().hashCode() : 0);
    result = 31 * result + (getAllowManualDelete() != null ? getAllowManualDelete().hashCode() : 0);
    result = 31 * result + (getAllowManualClose() != null ? getAllowManualClose().hashCode() : 0);
    result = 31 * result + (getAutoCloseAfterDownloads() != null ? getAutoCloseAfterDownloads().hashCode() : 0);
    result = 31 * result + (getAutoCloseDelayValue() != null ? getAutoCloseDelayValue().hashCode() : 0);
    result = 31 * result + (getAutoCloseDelayUnit() != null ? getAutoCloseDelayUnit().hashCode() : 0);
    result = 31 * result + (getParticipantAccessAfterClose() != null ? getParticipantAccessAfterClose().hashCode() : 0);
    result = 31 * result + (getConsentGroupId() != null ? getConsentGroupId().hashCode() : 0);
    result = 31 * result + (getMasqueradeOwner() != null ? getMasqueradeOwner().hashCode() : 0);
    result = 31 * result + (getMasqueradeDisplayName() != null ? getMasqueradeDisplayName().hashCode() : 0);

    return result;
  }

  /**
   * Reads the fields directly rather than through the getters and labels the text with the
   * interface name. Unset settings print as null, and the Date prints through Date.toString.
   */
  @Override
  public String toString() {
    return "SafeboxSecurityOptions{" + "securityCodeLength=" + securityCodeLength + ", allowedLoginAttempts="
        + allowedLoginAttempts + ", allowRememberMe=" + allowRememberMe + ", allowSms=" + allowSms + ", allowVoice="
        + allowVoice + ", allowEmail=" + allowEmail + ", replyEnabled=" + replyEnabled + ", groupReplies="
        + groupReplies + ", codeTimeLimit=" + codeTimeLimit + ", encryptMessage=" + encryptMessage
        + ", encryptAttachments=" + encryptAttachments + ", twoFactorRequired=" + twoFactorRequired
        + ", doubleEncryption=" + doubleEncryption + ", autoExtendValue=" + autoExtendValue + ", autoExtendUnit="
        + autoExtendUnit + ", retentionPeriodType=" + retentionPeriodType + ", retentionPeriodValue="
        + retentionPeriodValue + ", retentionPeriodUnit=" + retentionPeriodUnit + ", deleteContentOn="
        + deleteContentOn + ", allowManualDelete=" + allowManualDelete + ", allowManualClose=" + allowManualClose
        + ", autoCloseAfterDownloads=" + autoCloseAfterDownloads + ", autoCloseDelayValue=" + autoCloseDelayValue
        + ", autoCloseDelayUnit=" + autoCloseDelayUnit + ", participantAccessAfterClose="
        + participantAccessAfterClose + ", consentGroupId=" + consentGroupId + ", masqueradeOwner=" + masqueradeOwner
        + ", masqueradeDisplayName=" + masqueradeDisplayName + '}';
  }

  /**
   * Fluent builder around one instance created up front. Each with call writes straight into that
   * instance through its setter and returns the builder for chaining.
   */
  public static class Builder {
    /**
     * The single instance this builder mutates and finally hands out. Because the field is final,
     * one builder always produces the same object.
     */
    private final SafeboxSecurityOptionsImpl options;

    public Builder() {
      options = new SafeboxSecurityOptionsImpl();
    }

    public Builder withAllowEmail(Boolean allowEmail) {
      options.setAllowEmail(allowEmail);
      return this;
    }

    /**
     * Returns the builder's own instance, not a copy. Calling build twice yields the same object,
     * and with calls made after build change an object already handed out.
     */
    public SafeboxSecurityOptionsImpl build() {
      return options;
    }
  }

}
