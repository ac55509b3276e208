/*
 * Converts SafeboxesResponse to and from JSON. The safeboxes list is handed to
 * SafeboxDetailsParser and the stats object to SafeboxesStatsJson. serialize fills a
 * caller-supplied object, deserialize builds a new SafeboxesResponseImpl, and the remaining
 * methods wrap them for BodyEncoder.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class SafeboxesResponseJson extends com.dralanor.scratch.core.http.BodyEncoder {
  
  public static JsonObject serialize(SafeboxesResponse obj, MutableJsonObject o) {
    Validate.notNull(o);
    if (obj == null) {
      return null;
    }

    // The count is always written, the other fields only when set.
    JsonObject result = o;
    // putInt fits here because count is a primitive with no null state.
    o.putInt("count", obj.getCount());
    if (obj.getPreviousPageUrl() != null) {
      o.putString("previous_page_url", obj.getPreviousPageUrl());
    }
    if (obj.getNextPageUrl() != null) {
      o.putString("next_page_url", obj.getNextPageUrl());
    }
    if (obj.getSafeboxes() != null) {
      // The list is turned into a JSON array by SafeboxDetailsParser.serializeList and stored
      // under safeboxes.
      o.putArray("safeboxes", SafeboxDetailsParser.serializeList(obj.getSafeboxes()));
    }
    if (obj.getStats() != null) {
      // Stats are built into a fresh object by SafeboxesStatsJson.toJson and nested under stats.
      o.putObject("stats", SafeboxesStatsJson.toJson(obj.getStats()));
    }

    return result;
  }

  public static SafeboxesResponse deserialize(JsonObject obj) {
    if (obj == null) {
      return null;
    }

    SafeboxesResponseImpl result = new SafeboxesResponseImpl();
    // count is read with the non-nullable getInt, matching the primitive field it fills.
    result.setCount(obj.getInt("count"));
    result.setPreviousPageUrl(obj.getNullableString("previous_page_url"));
    result.setNextPageUrl(obj.getNullableString("next_page_url"));
    result.setSafeboxes(SafeboxDetailsParser.deserializeList(obj.getArray("safeboxes")));
    // SafeboxesStatsJson.deserialize returns null when given null, so stats stays null whenever
    // getObject yields null.
    result.setStats(SafeboxesStatsJson.deserialize(obj.getObject("stats")));

    return result;
  }

  public static JsonObject toJson(SafeboxesResponse object) {
    MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
    return SafeboxesResponseJson.serialize(object, json);
  }

  public SafeboxesResponse deserializeDocument(com.dralanor.scratch.core.json.JsonDocument document) {
    return deserialize(document.getRoot());
  }

  public String toJsonString(SafeboxesResponse object) {
    return toJson(object).toString();
  }

  @Override
  public String encode(Object object) {
    return toJsonString((SafeboxesResponse) object);
  }

  @Override
  public Object deserialize(com.dralanor.scratch.core.json.JsonDocument document) {
    return deserializeDocument(document);
  }
}
