package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.naming.Names;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class SafeboxSecurityOptionsJson extends com.dralanor.scratch.core.http.BodyEncoder {
  private static DateSerializer.IsoDateParser dateReader = new DateSerializer.IsoDateParser();
  private static DateTimeSerializer.DateWriter dateWriter = new DateTimeSerializer.DateWriter();
  
  public static JsonObject serialize(SafeboxSecurityOptions obj, MutableJsonObject o) {
    h_2.a(o);
    if (obj == null) {
      return null;
    }

    // Only the options that are set are written.
    JsonObject result = o;
    if (obj.getSecurityCodeLength() != null) {
      o.a("security_code_length", obj.getSecurityCodeLength());
    }
    if (obj.getAllowedLoginAttempts() != null) {
      o.a("allowed_login_attempts", obj.getAllowedLoginAttempts());
    }
    if (obj.getAllowRememberMe() != null) {
      o.a("allow_remember_me", obj.getAllowRememberMe());
    }
    if (obj.getAllowSms() != null) {
      o.a("allow_sms", obj.getAllowSms());
    }
    if (obj.getAllowVoice() != null) {
      o.a("allow_voice", obj.getAllowVoice());
    }
    if (obj.getAllowEmail() != null) {
      o.a("allow_email", obj.getAllowEmail());
    }
    if (obj.getReplyEnabled() != null) {
      o.a("reply_enabled", obj.getReplyEnabled());
    }
    if (obj.getGroupReplies() != null) {
      o.a("group_replies", obj.getGroupReplies());
    }
    if (obj.getCodeTimeLimit() != null) {
      o.a("code_time_limit", obj.getCodeTimeLimit());
    }
    if (obj.getEncryptMessage() != null) {
      o.a("encrypt_message", obj.getEncryptMessage());
    }
    if (obj.getEncryptAttachments() != null) {
      o.a("encrypt_attachments", obj.getEncryptAttachments());
    }
    if (obj.getTwoFactorRequired() != null) {
      o.a("two_factor_required", obj.getTwoFactorRequired());
    }
    if (obj.getDoubleEncryption() != null) {
      o.a("double_encryption", obj.getDoubleEncryption());
    }
    if (obj.getAutoExtendValue() != null) {
      o.a("auto_extend_value", obj.getAutoExtendValue());
    }
    if (obj.getAutoExtendUnit() != null) {
      o.a("auto_extend_unit", (obj.getAutoExtendUnit() != null ? obj.getAutoExtendUnit().getValue() : null));
    }
    if (obj.getRetentionPeriodType() != null) {
      o.a("retention_period_type", (obj.getRetentionPeriodType() != null ? obj.getRetentionPeriodType().getValue() : null));
    }
    if (obj.getRetentionPeriodValue() != null) {
      o.a("retention_period_value", obj.getRetentionPeriodValue());
    }
    if (obj.getRetentionPeriodUnit() != null) {
      o.a("retention_period_unit", (obj.getRetentionPeriodUnit() != null ? obj.getRetentionPeriodUnit().getValue() : null));
    }
    if (obj.getDeleteContentOn() != null) {
      dateWriter.write(o, "delete_content_on", obj.getDeleteContentOn());
    }
    if (obj.getAllowManualDelete() != null) {
      o.a("allow_manual_delete", obj.getAllowManualDelete());
    }
    if (obj.getAllowManualClose() != null) {
      o.a("allow_manual_close", obj.getAllowManualClose());
    }
    if (obj.getAutoCloseAfterDownloads() != null) {
      o.a("autoclose_after_downloads", obj.getAutoCloseAfterDownloads());
    }
    if (obj.getAutoCloseDelayValue() != null) {
      o.a("autoclose_delay_value", obj.getAutoCloseDelayValue());
    }
    if (obj.getAutoCloseDelayUnit() != null) {
      o.a("autoclose_delay_unit", (obj.getAutoCloseDelayUnit() != null ? obj.getAutoCloseDelayUnit().getValue() : null));
    }
    if (obj.getParticipantAccessAfterClose() != null) {
      o.a("participant_access_after_close", obj.getParticipantAccessAfterClose());
    }
    if (obj.getConsentGroupId() != null) {
      o.a("consent_group_id", obj.getConsentGroupId());
    }
    if (obj.getMasqueradeOwner() != null) {
      o.a("masquerade_owner", obj.getMasqueradeOwner());
    }
    if (obj.getMasqueradeDisplayName() != null) {
      o.a("masquerade_display_name", obj.getMasqueradeDisplayName());
    }

    return result;
  }

  public static SafeboxSecurityOptions deserialize(JsonObject obj) {
    if (obj == null) {
      return null;
    }

    SafeboxSecurityOptionsImpl result = new SafeboxSecurityOptionsImpl();
    result.setSecurityCodeLength(obj.getNullableInt("security_code_length"));
    result.setAllowedLoginAttempts(obj.getNullableInt("allowed_login_attempts"));
    result.setAllowRememberMe(obj.getNullableBoolean("allow_remember_me"));
    result.setAllowSms(obj.getNullableBoolean("allow_sms"));
    result.setAllowVoice(obj.getNullableBoolean("allow_voice"));
    result.setAllowEmail(obj.getNullableBoolean("allow_email"));
    result.setReplyEnabled(obj.getNullableBoolean("reply_enabled"));
    result.setGroupReplies(obj.getNullableBoolean("group_replies"));
    result.setCodeTimeLimit(obj.getNullableInt("code_time_limit"));
    result.setEncryptMessage(obj.getNullableBoolean("encrypt_message"));
    result.setEncryptAttachments(obj.getNullableBoolean("encrypt_attachments"));
    result.setTwoFactorRequired(obj.getNullableBoolean("two_factor_required"));
    result.setDoubleEncryption(obj.getNullableBoolean("double_encryption"));
    result.setAutoExtendValue(obj.getNullableInt("auto_extend_value"));
    result.setAutoExtendUnit(b_2.a(obj.getString("auto_extend_unit"), TimeUnit2.values(), null));
    result.setRetentionPeriodType(b_2.a(obj.getString("retention_period_type"), RetentionPeriodType.values(), null));
    result.setRetentionPeriodValue(obj.getNullableInt("retention_period_value"));
    result.setRetentionPeriodUnit(b_2.a(obj.getString("retention_period_unit"), TimeUnit2.values(), null));
    result.setDeleteContentOn(dateReader.parseDate(obj, "delete_content_on"));
    result.setAllowManualDelete(obj.getNullableBoolean("allow_manual_delete"));
    result.setAllowManualClose(obj.getNullableBoolean("allow_manual_close"));
    result.setAutoCloseAfterDownloads(obj.getNullableBoolean("autoclose_after_downloads"));
    result.setAutoCloseDelayValue(obj.getNullableInt("autoclose_delay_value"));
    result.setAutoCloseDelayUnit(b_2.a(obj.getString("autoclose_delay_unit"), TimeUnit2.values(), null));
    result.setParticipantAccessAfterClose(obj.getNullableBoolean("participant_access_after_close"));
    result.setConsentGroupId(obj.getNullableInt("consent_group_id"));
    result.setMasqueradeOwner(obj.getNullableBoolean("masquerade_owner"));
    result.setMasqueradeDisplayName(obj.getNullableString("masquerade_display_name"));

    return result;
  }

  public static JsonObject toJson(SafeboxSecurityOptions object) {
    MutableJsonObject json = a_2.a().b();
    return SafeboxSecurityOptionsJson.serialize(object, json);
  }

  public SafeboxSecurityOptions deserializeDocument(com.dralanor.scratch.core.json.JsonDocument document) {
    return deserialize(document.getRoot());
  }

  public String toJsonString(SafeboxSecurityOptions object) {
    return toJson(object).toString();
  }

  @Override
  public String encode(Object object) {
    return toJsonString((SafeboxSecurityOptions) object);
  }

  @Override
  public Object deserialize(com.dralanor.scratch.core.json.JsonDocument document) {
    return deserializeDocument(document);
  }
}
