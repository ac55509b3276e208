/*
 * Converts SecurityProfile objects to and from the scratch library's JSON model, one at a time
 * through toJson and fromJson and as lists through toJsonArray and fromJsonArray. As a
 * BodyEncoder, its encode and deserialize go through toJsonString and fromJsonElement. Writing
 * skips every field whose getter returns null except the id, and nests most settings as objects
 * holding a value and a modifiable flag, built by the four nested converter classes. Reading
 * builds a new SecurityProfileImpl and fills it key by key through those same nested converters.
 * created_at and updated_at pass through a static IsoDateParser and DateWriter shared by all
 * calls.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonArray;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonArray;
import com.dralanor.scratch.core.json.MutableJsonObject;
import com.dralanor.scratch.core.naming.Names;
import com.mibenor.sendsecure.model.SecurityProfile.BooleanSetting;
import com.mibenor.sendsecure.model.SecurityProfile.IntegerSetting;
import com.mibenor.sendsecure.model.SecurityProfile.RetentionPeriodTypeSetting;
import com.mibenor.sendsecure.model.SecurityProfile.UnitSetting;
import com.mibenor.sendsecure.model.SecurityProfileImpl.BooleanSettingImpl;
import com.mibenor.sendsecure.model.SecurityProfileImpl.IntegerSettingImpl;
import com.mibenor.sendsecure.model.SecurityProfileImpl.RetentionPeriodTypeSettingImpl;
import com.mibenor.sendsecure.model.SecurityProfileImpl.UnitSettingImpl;
import com.mibenor.sendsecure.model.date.IsoDateParser;
import com.mibenor.sendsecure.model.date.DateWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SecurityProfileConverter extends BodyEncoder {
  /**
   * Shared by every fromJson call for the created_at and updated_at keys; dateWriter below plays
   * the same role for toJson.
   */
  private static IsoDateParser dateReader = new IsoDateParser();

  private static DateWriter dateWriter = new DateWriter();

  /**
   * Keeps list order, and a null list gives null rather than an empty array. Each element goes
   * through toJsonObject, so a null element turns into a null passed to addObject.
   */
  public static JsonArray toJsonArray(List<SecurityProfile> list) {
    if (list == null) {
      return null;
    }

    MutableJsonArray json = ScratchConfiguration.getJsonFactory().createArray();
    for (SecurityProfile item : list) {
      json.addObject(toJsonObject(item));
    }
    return json;
  }

  public static JsonObject toJson(SecurityProfile parseable, MutableJsonObject json) {
    // The target must be non-null even when the profile is null, because this check runs first.
    Validate.notNull(json);

    // A null profile returns null and leaves the given json untouched instead of producing an
    // empty object.
    if (parseable == null) {
      return null;
    }

    // The id is written unconditionally, unlike every other field below, each of which is skipped
    // when its getter returns null.
    json.putInt("id", parseable.getId());

    if (parseable.getName() != null) {
      json.putString("name", parseable.getName());
    }

    if (parseable.getDescription() != null) {
      json.putString("description", parseable.getDescription());
    }

    if (parseable.getCreatedAt() != null) {
      // Dates go through the shared DateWriter, which decides their text form under the given key.
      dateWriter.write(json, "created_at", parseable.getCreatedAt());
    }

    if (parseable.getUpdatedAt() != null) {
      dateWriter.write(json, "updated_at", parseable.getUpdatedAt());
    }

    if (parseable.getAllowedLoginAttempts() != null) {
      // Each setting is nested as its own object holding a value and a modifiable flag, built by
      // one of the nested converters of this class.
      json.putObject("allowed_login_attempts", IntegerSettingConverter.toJson(parseable.getAllowedLoginAttempts()));
    }

    if (parseable.getAllowRememberMe() != null) {
      json.putObject("allow_remember_me", BooleanSettingConverter.toJson(parseable.getAllowRememberMe()));
    }

    if (parseable.getAllowSms() != null) {
      json.putObject("allow_sms", BooleanSettingConverter.toJson(parseable.getAllowSms()));
    }

    if (parseable.getAllowVoice() != null) {
      json.putObject("allow_voice", BooleanSettingConverter.toJson(parseable.getAllowVoice()));
    }

    if (parseable.getAllowEmail() != null) {
      json.putObject("allow_email", BooleanSettingConverter.toJson(parseable.getAllowEmail()));
    }

    if (parseable.getCodeTimeLimit() != null) {
      json.putObject("code_time_limit", IntegerSettingConverter.toJson(parseable.getCodeTimeLimit()));
    }

    if (parseable.getCodeLength() != null) {
      json.putObject("code_length", IntegerSettingConverter.toJson(parseable.getCodeLength()));
    }

    if (parseable.getAutoExtendValue() != null) {
      json.putObject("auto_extend_value", IntegerSettingConverter.toJson(parseable.getAutoExtendValue()));
    }

    if (parseable.getAutoExtendUnit() != null) {
      // Unlike expiration_unit and the other unit fields, this one is written flat as the unit's
      // name with no modifiable flag. For example, TimeUnit2.DAYS becomes the string "days".
      json.putString("auto_extend_unit", parseable.getAutoExtendUnit() != null ? parseable.getAutoExtendUnit().getName() : null);
    }

    if (parseable.getTwoFactorRequired() != null) {
      json.putObject("two_factor_required", BooleanSettingConverter.toJson(parseable.getTwoFactorRequired()));
    }

    if (parseable.getEncryptAttachments() != null) {
      json.putObject("encrypt_attachments", BooleanSettingConverter.toJson(parseable.getEncryptAttachments()));
    }

    if (parseable.getEncryptMessage() != null) {
      json.putObject("encrypt_message", BooleanSettingConverter.toJson(parseable.getEncryptMessage()));
    }

    if (parseable.getExpirationValue() != null) {
      json.putObject("expiration_value", IntegerSettingConverter.toJson(parseable.getExpirationValue()));
    }

    if (parseable.getExpirationUnit() != null) {
      // A nested unit setting; for example, HOURS that may be changed becomes
      // {"value":"hours","modifiable":true}.
      json.putObject("expiration_unit", TimeUnitSettingConverter.toJson(parseable.getExpirationUnit()));
    }

    if (parseable.getReplyEnabled() != null) {
      json.putObject("reply_enabled", BooleanSettingConverter.toJson(parseable.getReplyEnabled()));
    }

    if (parseable.getGroupReplies() != null) {
      json.putObject("group_replies", BooleanSettingConverter.toJson(parseable.getGroupReplies()));
    }

    if (parseable.getDoubleEncryption() != null) {
      json.putObject("double_encryption", BooleanSettingConverter.toJson(parseable.getDoubleEncryption()));
    }

    if (parseable.getRetentionPeriodType() != null) {
      // The retention type is nested the same way, with its value written as the
      // RetentionPeriodType name.
      json.putObject("retention_period_type", RetentionTypeSettingConverter.toJson(parseable.getRetentionPeriodType()));
    }

    if (parseable.getRetentionPeriodValue() != null) {
      json.putObject("retention_period_value", IntegerSettingConverter.toJson(parseable.getRetentionPeriodValue()));
    }

    if (parseable.getRetentionPeriodUnit() != null) {
      json.putObject("retention_period_unit", TimeUnitSettingConverter.toJson(parseable.getRetentionPeriodUnit()));
    }

    if (parseable.getAllowManualDelete() != null) {
      json.putObject("allow_manual_delete", BooleanSettingConverter.toJson(parseable.getAllowManualDelete()));
    }

    if (parseable.getAllowManualClose() != null) {
      json.putObject("allow_manual_close", BooleanSettingConverter.toJson(parseable.getAllowManualClose()));
    }

    if (parseable.getAllowForSecureLinks() != null) {
      json.putObject("allow_for_secure_links", BooleanSettingConverter.toJson(parseable.getAllowForSecureLinks()));
    }

    if (parseable.getUseCaptcha() != null) {
      json.putObject("use_captcha", BooleanSettingConverter.toJson(parseable.getUseCaptcha()));
    }

    if (parseable.getDistributeKey() != null) {
      json.putObject("distribute_key", BooleanSettingConverter.toJson(parseable.getDistributeKey()));
    }

    if (parseable.getHasAutoAddedParticipants() != null) {
      json.putObject("has_auto_added_participants", BooleanSettingConverter.toJson(parseable.getHasAutoAddedParticipants()));
    }

    if (parseable.getAutoCloseAfterDownloads() != null) {
      // The wire keys for the auto-close fields, here and in the next two blocks, start with
      // autoclose instead of following the getter names, and fromJson reads back the same keys.
      json.putObject("autoclose_after_downloads", BooleanSettingConverter.toJson(parseable.getAutoCloseAfterDownloads()));
    }

    if (parseable.getAutoCloseAfterDownloadsDelayValue() != null) {
      json.putObject("autoclose_delay_value", IntegerSettingConverter.toJson(parseable.getAutoCloseAfterDownloadsDelayValue()));
    }

    if (parseable.getAutoCloseAfterDownloadsDelayUnit() != null) {
      json.putObject("autoclose_delay_unit", TimeUnitSettingConverter.toJson(parseable.getAutoCloseAfterDownloadsDelayUnit()));
    }

    if (parseable.getParticipantAccessAfterClose() != null) {
      json.putObject("participant_access_after_close", BooleanSettingConverter.toJson(parseable.getParticipantAccessAfterClose()));
    }

    // Returns the same object that was passed in, now filled.
    return json;
  }

  /**
   * Reads each key back into a new SecurityProfileImpl in the same order toJson writes them. For
   * every nested setting, a null from getObject makes its converter return null, so that setting
   * stays null on the profile.
   */
  public static SecurityProfile fromJson(JsonObject json) {
    if (json == null) {
      return null;
    }
    SecurityProfileImpl parseable = new SecurityProfileImpl();

    // The id is read with getInt, while name and description use the nullable string getter.
    parseable.setId(json.getInt("id"));

    parseable.setName(json.getNullableString("name"));

    parseable.setDescription(json.getNullableString("description"));

    // parseDate receives the whole object and the key, so locating and parsing the field is left
    // to the shared parser.
    parseable.setCreatedAt(dateReader.parseDate(json, "created_at"));

    parseable.setUpdatedAt(dateReader.parseDate(json, "updated_at"));

    parseable.setAllowedLoginAttempts(IntegerSettingConverter.fromJson(json.getObject("allowed_login_attempts")));

    parseable.setAllowRememberMe(BooleanSettingConverter.fromJson(json.getObject("allow_remember_me")));

    parseable.setAllowSms(BooleanSettingConverter.fromJson(json.getObject("allow_sms")));

    parseable.setAllowVoice(BooleanSettingConverter.fromJson(json.getObject("allow_voice")));

    parseable.setAllowEmail(BooleanSettingConverter.fromJson(json.getObject("allow_email")));

    parseable.setCodeTimeLimit(IntegerSettingConverter.fromJson(json.getObject("code_time_limit")));

    parseable.setCodeLength(IntegerSettingConverter.fromJson(json.getObject("code_length")));

    parseable.setAutoExtendValue(IntegerSettingConverter.fromJson(json.getObject("auto_extend_value")));

    // auto_extend_unit is read as a flat string, matching the flat form toJson writes, and looked
    // up among TimeUnit2 names with null as the fallback. For example, "weeks" gives WEEKS.
    parseable.setAutoExtendUnit(Names.findByNameOrDefault(json.getString("auto_extend_unit"), TimeUnit2.values(), null));

    parseable.setTwoFactorRequired(BooleanSettingConverter.fromJson(json.getObject("two_factor_required")));

    parseable.setEncryptAttachments(BooleanSettingConverter.fromJson(json.getObject("encrypt_attachments")));

    parseable.setEncryptMessage(BooleanSettingConverter.fromJson(json.getObject("encrypt_message")));

    parseable.setExpirationValue(IntegerSettingConverter.fromJson(json.getObject("expiration_value")));

    // Unlike auto_extend_unit, expiration_unit is a nested object and goes through
    // TimeUnitSettingConverter.
    parseable.setExpirationUnit(TimeUnitSettingConverter.fromJson(json.getObject("expiration_unit")));

    parseable.setReplyEnabled(BooleanSettingConverter.fromJson(json.getObject("reply_enabled")));

    parseable.setGroupReplies(BooleanSettingConverter.fromJson(json.getObject("group_replies")));

    parseable.setDoubleEncryption(BooleanSettingConverter.fromJson(json.getObject("double_encryption")));

    parseable.setRetentionPeriodType(RetentionTypeSettingConverter.fromJson(json.getObject("retention_period_type")));

    parseable.setRetentionPeriodValue(IntegerSettingConverter.fromJson(json.getObject("retention_period_value")));

    parseable.setRetentionPeriodUnit(TimeUnitSettingConverter.fromJson(json.getObject("retention_period_unit")));

    parseable.setAllowManualDelete(BooleanSettingConverter.fromJson(json.getObject("allow_manual_delete")));

    parseable.setAllowManualClose(BooleanSettingConverter.fromJson(json.getObject("allow_manual_close")));

    parseable.setAllowForSecureLinks(BooleanSettingConverter.fromJson(json.getObject("allow_for_secure_links")));

    parseable.setUseCaptcha(BooleanSettingConverter.fromJson(json.getObject("use_captcha")));

    parseable.setDistributeKey(BooleanSettingConverter.fromJson(json.getObject("distribute_key")));

    parseable.setHasAutoAddedParticipants(BooleanSettingConverter.fromJson(json.getObject("has_auto_added_participants")));

    parseable.setAutoCloseAfterDownloads(BooleanSettingConverter.fromJson(json.getObject("autoclose_after_downloads")));

    parseable.setAutoCloseAfterDownloadsDelayValue(IntegerSettingConverter.fromJson(json.getObject("autoclose_delay_value")));

    parseable.setAutoCloseAfterDownloadsDelayUnit(TimeUnitSettingConverter.fromJson(json.getObject("autoclose_delay_unit")));

    parseable.setParticipantAccessAfterClose(BooleanSettingConverter.fromJson(json.getObject("participant_access_after_close")));

    return parseable;
  }

  /**
   * A null array gives null; otherwise each index from 0 to size-1 is converted in order.
   */
  public static List<SecurityProfile> fromJsonArray(JsonArray json) {
    if (json == null) {
      return null;
    }

    List<SecurityProfile> items = new ArrayList();
    for (int i = 0; i < json.size(); i++) {
      items.add(fromJson(json.getObject(i)));
    }
    // The result is read-only, so callers that need to add or remove profiles must copy it.
    return Collections.unmodifiableList(items);
  }

  /**
   * Creates a fresh object from the configured JSON factory and fills it; a null profile yields
   * null.
   */
  public static JsonObject toJsonObject(SecurityProfile parseable) {
    MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
    return toJson(parseable, json);
  }

  public SecurityProfile fromJsonElement(JsonDocument json) {
    // Converts the document's root object, so the root must be the profile object itself.
    return fromJson(json.getRoot());
  }

  public String toJsonString(SecurityProfile parseable) {
    // With a null profile, toJsonObject returns null, so the toString call below throws a
    // NullPointerException.
    JsonObject json = toJsonObject(parseable);
    return json.toString();
  }

  @Override
  public String encode(Object parseable) {
    // The argument is cast, so anything that is not a SecurityProfile throws ClassCastException.
    return toJsonString((SecurityProfile) parseable);
  }

  @Override
  public Object deserialize(JsonDocument json) {
    // The decoding half of the BodyEncoder contract; returns the profile typed as Object, or null
    // when the root is null.
    return fromJsonElement(json);
  }

  /**
   * Maps an IntegerSetting to and from {"value": int, "modifiable": boolean}. For example, value 3
   * that is not modifiable becomes {"value":3,"modifiable":false}.
   */
  public static class IntegerSettingConverter {
    public static JsonObject toJson(IntegerSetting parseable) {
      MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
      // The overload used by SecurityProfileConverter.toJson supplies a fresh object, so each
      // setting gets its own nested object.
      return toJson(parseable, json);
    }

    public static JsonObject toJson(IntegerSetting parseable, MutableJsonObject json) {
      Validate.notNull(json);

      if (parseable == null) {
        return null;
      }

      // Both keys are always written once the setting is non-null.
      json.putInt("value", parseable.getValue());

      json.putBoolean("modifiable", parseable.getModifiable());

      return json;
    }

    public static IntegerSetting fromJson(JsonObject json) {
      if (json == null) {
        return null;
      }
      IntegerSettingImpl parseable = new IntegerSettingImpl();

      // Both keys are read with getInt and getBoolean, unlike the nullable getters used for
      // strings elsewhere in this class.
      parseable.setValue(json.getInt("value"));

      parseable.setModifiable(json.getBoolean("modifiable"));

      return parseable;
    }
  }

  /**
   * Has the same shape as IntegerSettingConverter, but the value is a boolean. For example, an
   * enabled setting that may not be changed becomes {"value":true,"modifiable":false}.
   */
  public static class BooleanSettingConverter {
    public static JsonObject toJson(BooleanSetting parseable) {
      MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
      return toJson(parseable, json);
    }

    public static JsonObject toJson(BooleanSetting parseable, MutableJsonObject json) {
      Validate.notNull(json);

      if (parseable == null) {
        return null;
      }

      json.putBoolean("value", parseable.getValue());

      json.putBoolean("modifiable", parseable.getModifiable());

      return json;
    }

    public static BooleanSetting fromJson(JsonObject json) {
      if (json == null) {
        return null;
      }
      BooleanSettingImpl parseable = new BooleanSettingImpl();

      parseable.setValue(json.getBoolean("value"));

      parseable.setModifiable(json.getBoolean("modifiable"));

      return parseable;
    }
  }

  /**
   * Maps a RetentionPeriodTypeSetting, whose value travels as the enum's name. The value is left
   * out when null, while modifiable is always written.
   */
  public static class RetentionTypeSettingConverter {
    public static JsonObject toJson(RetentionPeriodTypeSetting parseable) {
      MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
      return toJson(parseable, json);
    }

    public static JsonObject toJson(RetentionPeriodTypeSetting parseable, MutableJsonObject json) {
      Validate.notNull(json);

      if (parseable == null) {
        return null;
      }

      if (parseable.getValue() != null) {
        json.putString("value", parseable.getValue() != null ? parseable.getValue().getName() : null);
      }

      json.putBoolean("modifiable", parseable.getModifiable());

      return json;
    }

    public static RetentionPeriodTypeSetting fromJson(JsonObject json) {
      if (json == null) {
        return null;
      }
      RetentionPeriodTypeSettingImpl parseable = new RetentionPeriodTypeSettingImpl();

      // Looks the name up among RetentionPeriodType values with null as the fallback, so the value
      // stays null when no name matches.
      parseable.setValue(Names.findByNameOrDefault(json.getString("value"), RetentionPeriodType.values(), null));

      parseable.setModifiable(json.getBoolean("modifiable"));

      return parseable;
    }
  }

  /**
   * Maps a UnitSetting whose value is a TimeUnit2, using the unit's name. For example, MINUTES
   * becomes "minutes", and reading "minutes" gives MINUTES back.
   */
  public static class TimeUnitSettingConverter {
    public static JsonObject toJson(UnitSetting parseable) {
      MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
      return toJson(parseable, json);
    }

    public static JsonObject toJson(UnitSetting parseable, MutableJsonObject json) {
      Validate.notNull(json);

      if (parseable == null) {
        return null;
      }

      if (parseable.getValue() != null) {
        // Skipped when null, so a null unit produces no value key and reads back through the null
        // fallback in fromJson.
        json.putString("value", parseable.getValue() != null ? parseable.getValue().getName() : null);
      }

      json.putBoolean("modifiable", parseable.getModifiable());

      return json;
    }

    public static UnitSetting fromJson(JsonObject json) {
      if (json == null) {
        return null;
      }
      UnitSettingImpl parseable = new UnitSettingImpl();

      parseable.setValue(Names.findByNameOrDefault(json.getString("value"), TimeUnit2.values(), null));

      parseable.setModifiable(json.getBoolean("modifiable"));

      return parseable;
    }
  }
}
