/*
 * Converts SafeboxSecurityOptions to and from JSON objects whose keys are snake_case forms of the
 * setting names. serialize fills a caller-supplied mutable object with the non-null settings,
 * writing enums by name and the deletion date through a shared DateWriter. deserialize builds a
 * new SafeboxSecurityOptionsImpl from the same 28 keys, mapping enum names back through
 * Names.findByNameOrDefault. toJson, toJsonString and the BodyEncoder overrides wrap these two
 * static methods.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.naming.Names;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.mibenor.sendsecure.model.date.DateWriter;
import com.mibenor.sendsecure.model.date.IsoDateParser;

public class SafeboxSecurityOptionsJson extends com.dralanor.scratch.core.http.BodyEncoder {
  /**
   * One parser and one writer are held in static fields and shared by all calls instead of being
   * created per call.
   */
  private static IsoDateParser dateReader = new IsoDateParser();
  private static DateWriter dateWriter = new DateWriter();
  
  /**
   * Writes into o and returns that same object. When obj is null it returns null and leaves o
   * untouched. Example: options with only allowSms true and codeTimeLimit 5 add just the keys
   * allow_sms and code_time_limit to o.
   */
  public static JsonObject serialize(SafeboxSecurityOptions obj, MutableJsonObject o) {
    // o goes to Validate.notNull before obj is tested, so the target is checked even when there is
    // nothing to write.
    Validate.notNull(o);
    if (obj == null) {
      return null;
    }

    // Only the options that are set are written.
    JsonObject result = o;
    if (obj.getSecurityCodeLength() != null) {
      o.putNullableInt("security_code_length", obj.getSecurityCodeLength());
    }
    if (obj.getAllowedLoginAttempts() != null) {
      o.putNullableInt("allowed_login_attempts", obj.getAllowedLoginAttempts());
    }
    if (obj.getAllowRememberMe() != null) {
      o.putNullableBoolean("allow_remember_me", obj.getAllowRememberMe());
    }
    if (obj.getAllowSms() != null) {
      o.putNullableBoolean("allow_sms", obj.getAllowSms());
    }
    if (obj.getAllowVoice() != null) {
      o.putNullableBoolean("allow_voice", obj.getAllowVoice());
    }
    if (obj.getAllowEmail() != null) {
      o.putNullableBoolean("allow_email", obj.getAllowEmail());
    }
    if (obj.getReplyEnabled() != null) {
      o.putNullableBoolean("reply_enabled", obj.getReplyEnabled());
    }
    if (obj.getGroupReplies() != null) {
      o.putNullableBoolean("group_replies", obj.getGroupReplies());
    }
    if (obj.getCodeTimeLimit() != null) {
      o.putNullableInt("code_time_limit", obj.getCodeTimeLimit());
    }
    if (obj.getEncryptMessage() != null) {
      o.putNullableBoolean("encrypt_message", obj.getEncryptMessage());
    }
    if (obj.getEncryptAttachments() != null) {
      o.putNullableBoolean("encrypt_attachments", obj.getEncryptAttachments());
    }
    if (obj.getTwoFactorRequired() != null) {
      o.putNullableBoolean("two_factor_required", obj.getTwoFactorRequired());
    }
    if (obj.getDoubleEncryption() != null) {
      o.putNullableBoolean("double_encryption", obj.getDoubleEncryption());
    }
    if (obj.getAutoExtendValue() != null) {
      o.putNullableInt("auto_extend_value", obj.getAutoExtendValue());
    }
    if (obj.getAutoExtendUnit() != null) {
      // Enums are written as their getName() string. The outer test already excludes null, so
      // getName() is what reaches putString here and in the other enum keys below.
      o.putString("auto_extend_unit", (obj.getAutoExtendUnit() != null ? obj.getAutoExtendUnit().getName() : null));
    }
    if (obj.getRetentionPeriodType() != null) {
      o.putString("retention_period_type", (obj.getRetentionPeriodType() != null ? obj.getRetentionPeriodType().getName() : null));
    }
    if (obj.getRetentionPeriodValue() != null) {
      o.putNullableInt("retention_period_value", obj.getRetentionPeriodValue());
    }
    if (obj.getRetentionPeriodUnit() != null) {
      o.putString("retention_period_unit", (obj.getRetentionPeriodUnit() != null ? obj.getRetentionPeriodUnit().getName() : null));
    }
    if (obj.getDeleteContentOn() != null) {
      // The date is formatted by the shared DateWriter under delete_content_on instead of through
      // a put call.
      dateWriter.write(o, "delete_content_on", obj.getDeleteContentOn());
    }
    if (obj.getAllowManualDelete() != null) {
      o.putNullableBoolean("allow_manual_delete", obj.getAllowManualDelete());
    }
    if (obj.getAllowManualClose() != null) {
      o.putNullableBoolean("allow_manual_close", obj.getAllowManualClose());
    }
    if (obj.getAutoCloseAfterDownloads() != null) {
      // These keys spell autoclose as one word, unlike the Java names. deserialize reads the same
      // spelling, so any rename must change both sides.
      o.putNullableBoolean("autoclose_after_downloads", obj.getAutoCloseAfterDownloads());
    }
    if (obj.getAutoCloseDelayValue() != null) {
      o.putNullableInt("autoclose_delay_value", obj.getAutoCloseDelayValue());
    }
    if (obj.getAutoCloseDelayUnit() != null) {
      o.putString("autoclose_delay_unit", (obj.getAutoCloseDelayUnit() != null ? obj.getAutoCloseDelayUnit().getName() : null));
    }
    if (obj.getParticipantAccessAfterClose() != null) {
      o.putNullableBoolean("participant_access_after_close", obj.getParticipantAccessAfterClose());
    }
    if (obj.getConsentGroupId() != null) {
      o.putNullableInt("consent_group_id", obj.getConsentGroupId());
    }
    if (obj.getMasqueradeOwner() != null) {
      o.putNullableBoolean("masquerade_owner", obj.getMasqueradeOwner());
    }
    if (obj.getMasqueradeDisplayName() != null) {
      o.putString("masquerade_display_name", obj.getMasqueradeDisplayName());
    }

    return result;
  }

  /**
   * Returns null for a null input and otherwise reads the same 28 keys that serialize writes. Enum
   * keys go through Names.findByNameOrDefault with null passed as the default argument. The date
   * goes through the shared IsoDateParser.
   */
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
    result.setAutoExtendUnit(Names.findByNameOrDefault(obj.getString("auto_extend_unit"), TimeUnit2.values(), null));
    result.setRetentionPeriodType(Names.findByNameOrDefault(obj.getString("retention_period_type"), RetentionPeriodType.values(), null));
    result.setRetentionPeriodValue(obj.getNullableInt("retention_period_value"));
    result.setRetentionPeriodUnit(Names.findByNameOrDefault(obj.getString("retention_period_unit"), TimeUnit2.values(), null));
    result.setDeleteContentOn(dateReader.parseDate(obj, "delete_content_on"));
    result.setAllowManualDelete(obj.getNullableBoolean("allow_manual_delete"));
    result.setAllowManualClose(obj.getNullableBoolean("allow_manual_close"));
    result.setAutoCloseAfterDownloads(obj.getNullableBoolean("autoclose_after_downloads"));
    result.setAutoCloseDelayValue(obj.getNullableInt("autoclose_delay_value"));
    result.setAutoCloseDelayUnit(Names.findByNameOrDefault(obj.getString("autoclose_delay_unit"), TimeUnit2.values(), null));
    result.setParticipantAccessAfterClose(obj.getNullableBoolean("participant_access_after_close"));
    result.setConsentGroupId(obj.getNullableInt("consent_group_id"));
    result.setMasqueradeOwner(obj.getNullableBoolean("masquerade_owner"));
    // The display name is read with getNullableString, while the enum keys above use getString.
    result.setMasqueradeDisplayName(obj.getNullableString("masquerade_display_name"));

    return result;
  }

  /**
   * Allocates a new mutable object from the configured JSON factory on each call and fills it. A
   * null object yields null.
   */
  public static JsonObject toJson(SafeboxSecurityOptions object) {
    MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
    return SafeboxSecurityOptionsJson.serialize(object, json);
  }

  public SafeboxSecurityOptions deserializeDocument(com.dralanor.scratch.core.json.JsonDocument document) {
    return deserialize(document.getRoot());
  }

  /**
   * Renders the object that toJson builds as JSON text. object is expected to be non-null, since
   * toJson returns null for null.
   */
  public String toJsonString(SafeboxSecurityOptions object) {
    return toJson(object).toString();
  }

  /**
   * The cast throws ClassCastException for any argument that is not a SafeboxSecurityOptions.
   */
  @Override
  public String encode(Object object) {
    return toJsonString((SafeboxSecurityOptions) object);
  }

  /**
   * Overloads the static deserialize by parameter type. This override takes a whole document and
   * reads its root object.
   */
  @Override
  public Object deserialize(com.dralanor.scratch.core.json.JsonDocument document) {
    return deserializeDocument(document);
  }
}
