/*
 * Converts the security profile list response to and from JSON. The optional default profile id
 * sits under "default" and the profiles array under "security_profiles", with each element handled
 * by SecurityProfileConverter. As a BodyEncoder, encode casts its argument and goes through
 * toJsonString, and deserialize reads the document root through fromJson.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.BodyEncoder;
import com.dralanor.scratch.core.json.JsonDocument;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class SecurityProfilesConverter extends BodyEncoder {
  public static JsonObject toJson(SecurityProfilesResponse parseable, MutableJsonObject json) {
    Validate.notNull(json);

    if (parseable == null) {
      return null;
    }

    if (parseable.getDefaultSecurityProfile() != null) {
      // Omitted when null; fromJson reads this key back with getNullableInt.
      json.putInt("default", parseable.getDefaultSecurityProfile());
    }

    if (parseable.getSecurityProfiles() != null) {
      json.putArray("security_profiles", SecurityProfileConverter.toJsonArray(parseable.getSecurityProfiles()));
    }

    return json;
  }

  public static SecurityProfilesResponse fromJson(JsonObject json) {
    if (json == null) {
      return null;
    }
    SecurityProfilesResponseImpl parseable = new SecurityProfilesResponseImpl();

    parseable.setDefaultSecurityProfile(json.getNullableInt("default"));

    // The profiles come back as an unmodifiable list, or as null when getArray gives null.
    parseable.setSecurityProfiles(SecurityProfileConverter.fromJsonArray(json.getArray("security_profiles")));

    return parseable;
  }

  public static JsonObject toJsonObject(SecurityProfilesResponse parseable) {
    MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
    return toJson(parseable, json);
  }

  public SecurityProfilesResponse fromJsonElement(JsonDocument json) {
    return fromJson(json.getRoot());
  }

  public String toJsonString(SecurityProfilesResponse parseable) {
    JsonObject json = toJsonObject(parseable);
    // Throws NullPointerException for a null response, because toJsonObject then returns null.
    return json.toString();
  }

  @Override
  public String encode(Object parseable) {
    return toJsonString((SecurityProfilesResponse) parseable);
  }

  @Override
  public Object deserialize(JsonDocument json) {
    return fromJsonElement(json);
  }
}
