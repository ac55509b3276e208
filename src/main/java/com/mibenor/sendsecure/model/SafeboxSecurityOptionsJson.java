package com.mibenor.sendsecure.model;

import com.dralanor.scratch.a_2;
import com.dralanor.scratch.core.naming.b_2;
import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.h;

public class SafeboxSecurityOptionsJson extends com.dralanor.scratch.core.h.f {
  private static DateSerializer.IsoDateParser dateReader = new DateSerializer.IsoDateParser();
  private static DateTimeSerializer.DateWriter dateWriter = new DateTimeSerializer.DateWriter();
  
  public static c_2 serialize(SafeboxSecurityOptions obj, h o) {
    h_2.a(o);
    if (obj == null) {
      return null;
    }

    // Only the options that are set are written.
    c_2 result = o;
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

  public static SafeboxSecurityOptions deserialize(c_2 obj) {
    if (obj == null) {
      return null;
    }

    SafeboxSecurityOptionsImpl result = new SafeboxSecurityOptionsImpl();
    result.setSecurityCodeLength(obj.d("security_code_length"));
    result.setAllowedLoginAttempts(obj.d("allowed_login_attempts"));
    result.setAllowRememberMe(obj.f("allow_remember_me"));
    result.setAllowSms(obj.f("allow_sms"));
    result.setAllowVoice(obj.f("allow_voice"));
    result.setAllowEmail(obj.f("allow_email"));
    result.setReplyEnabled(obj.f("reply_enabled"));
    result.setGroupReplies(obj.f("group_replies"));
    result.setCodeTimeLimit(obj.d("code_time_limit"));
    result.setEncryptMessage(obj.f("encrypt_message"));
    result.setEncryptAttachments(obj.f("encrypt_attachments"));
    result.setTwoFactorRequired(obj.f("two_factor_required"));
    result.setDoubleEncryption(obj.f("double_encryption"));
    result.setAutoExtendValue(obj.d("auto_extend_value"));
    result.setAutoExtendUnit(b_2.a(obj.a("auto_extend_unit"), TimeUnit2.values(), null));
    result.setRetentionPeriodType(b_2.a(obj.a("retention_period_type"), RetentionPeriodType.values(), null));
    result.setRetentionPeriodValue(obj.d("retention_period_value"));
    result.setRetentionPeriodUnit(b_2.a(obj.a("retention_period_unit"), TimeUnit2.values(), null));
    result.setDeleteContentOn(dateReader.parseDate(obj, "delete_content_on"));
    result.setAllowManualDelete(obj.f("allow_manual_delete"));
    result.setAllowManualClose(obj.f("allow_manual_close"));
    result.setAutoCloseAfterDownloads(obj.f("autoclose_after_downloads"));
    result.setAutoCloseDelayValue(obj.d("autoclose_delay_value"));
    result.setAutoCloseDelayUnit(b_2.a(obj.a("autoclose_delay_unit"), TimeUnit2.values(), null));
    result.setParticipantAccessAfterClose(obj.f("participant_access_after_close"));
    result.setConsentGroupId(obj.d("consent_group_id"));
    result.setMasqueradeOwner(obj.f("masquerade_owner"));
    result.setMasqueradeDisplayName(obj.b("masquerade_display_name"));

    return result;
  }

  public static c_2 toJson(SafeboxSecurityOptions object) {
    h json = a_2.a().b();
    return SafeboxSecurityOptionsJson.serialize(object, json);
  }

  public SafeboxSecurityOptions deserializeDocument(com.dralanor.scratch.core.i.f document) {
    return deserialize(document.a());
  }

  public String toJsonString(SafeboxSecurityOptions object) {
    return toJson(object).toString();
  }

  @Override
  public String a(Object object) {
    return toJsonString((SafeboxSecurityOptions) object);
  }

  @Override
  public Object b(com.dralanor.scratch.core.i.f document) {
    return deserializeDocument(document);
  }
}
