/*
 * Converts SafeboxesStats to and from JSON, with one int key per counter. serialize writes all six
 * counters on every call into a caller-supplied object. deserialize reads the same six keys into a
 * new SafeboxesStatsImpl. toJson, toJsonString and the BodyEncoder overrides wrap the pair, and
 * SafeboxesResponseJson uses toJson and deserialize for its nested stats object.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.JsonObject;
import com.dralanor.scratch.core.json.MutableJsonObject;

public class SafeboxesStatsJson extends com.dralanor.scratch.core.http.BodyEncoder {
  
  public static JsonObject serialize(SafeboxesStats obj, MutableJsonObject o) {
    Validate.notNull(o);
    if (obj == null) {
      return null;
    }

    JsonObject result = o;
    // No null checks are needed because every getter returns a primitive int. The key names must
    // match those read in deserialize below.
    o.putInt("followed_unread_message_count", obj.getFollowedUnreadMessageCount());
    o.putInt("followed_unread_safeboxes_count", obj.getFollowedUnreadSafeboxesCount());
    o.putInt("followed_total_safeboxes_count", obj.getFollowedTotalSafeboxesCount());
    o.putInt("filtered_unread_message_count", obj.getFilteredUnreadMessageCount());
    o.putInt("filtered_unread_safeboxes_count", obj.getFilteredUnreadSafeboxesCount());
    o.putInt("filtered_total_safeboxes_count", obj.getFilteredTotalSafeboxesCount());

    return result;
  }

  public static SafeboxesStats deserialize(JsonObject obj) {
    if (obj == null) {
      return null;
    }

    SafeboxesStatsImpl result = new SafeboxesStatsImpl();
    // Each key feeds the setter of the same counter. The order mirrors serialize but carries no
    // meaning.
    result.setFollowedUnreadMessageCount(obj.getInt("followed_unread_message_count"));
    result.setFollowedUnreadSafeboxesCount(obj.getInt("followed_unread_safeboxes_count"));
    result.setFollowedTotalSafeboxesCount(obj.getInt("followed_total_safeboxes_count"));
    result.setFilteredUnreadMessageCount(obj.getInt("filtered_unread_message_count"));
    result.setFilteredUnreadSafeboxesCount(obj.getInt("filtered_unread_safeboxes_count"));
    result.setFilteredTotalSafeboxesCount(obj.getInt("filtered_total_safeboxes_count"));

    return result;
  }

  public static JsonObject toJson(SafeboxesStats object) {
    // A fresh mutable object is made per call, so each caller, such as SafeboxesResponseJson, gets
    // its own object to nest.
    MutableJsonObject json = ScratchConfiguration.getJsonFactory().createObject();
    return SafeboxesStatsJson.serialize(object, json);
  }

  public SafeboxesStats deserializeDocument(com.dralanor.scratch.core.json.JsonDocument document) {
    return deserialize(document.getRoot());
  }

  public String toJsonString(SafeboxesStats object) {
    return toJson(object).toString();
  }

  @Override
  public String encode(Object object) {
    // The cast throws ClassCastException for any argument that is not a SafeboxesStats.
    return toJsonString((SafeboxesStats) object);
  }

  @Override
  public Object deserialize(com.dralanor.scratch.core.json.JsonDocument document) {
    return deserializeDocument(document);
  }
}
