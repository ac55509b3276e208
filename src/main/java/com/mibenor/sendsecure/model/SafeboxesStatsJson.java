package com.mibenor.sendsecure.model;

import com.dralanor.scratch.a_2;
import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.h;

public class SafeboxesStatsJson extends com.dralanor.scratch.core.h.f {
  
  public static c_2 serialize(SafeboxesStats obj, h o) {
    h_2.a(o);
    if (obj == null) {
      return null;
    }

    c_2 result = o;
    o.a("followed_unread_message_count", obj.getFollowedUnreadMessageCount());
    o.a("followed_unread_safeboxes_count", obj.getFollowedUnreadSafeboxesCount());
    o.a("followed_total_safeboxes_count", obj.getFollowedTotalSafeboxesCount());
    o.a("filtered_unread_message_count", obj.getFilteredUnreadMessageCount());
    o.a("filtered_unread_safeboxes_count", obj.getFilteredUnreadSafeboxesCount());
    o.a("filtered_total_safeboxes_count", obj.getFilteredTotalSafeboxesCount());

    return result;
  }

  public static SafeboxesStats deserialize(c_2 obj) {
    if (obj == null) {
      return null;
    }

    SafeboxesStatsImpl result = new SafeboxesStatsImpl();
    result.setFollowedUnreadMessageCount(obj.c("followed_unread_message_count"));
    result.setFollowedUnreadSafeboxesCount(obj.c("followed_unread_safeboxes_count"));
    result.setFollowedTotalSafeboxesCount(obj.c("followed_total_safeboxes_count"));
    result.setFilteredUnreadMessageCount(obj.c("filtered_unread_message_count"));
    result.setFilteredUnreadSafeboxesCount(obj.c("filtered_unread_safeboxes_count"));
    result.setFilteredTotalSafeboxesCount(obj.c("filtered_total_safeboxes_count"));

    return result;
  }

  public static c_2 toJson(SafeboxesStats object) {
    h json = a_2.a().b();
    return SafeboxesStatsJson.serialize(object, json);
  }

  public SafeboxesStats deserializeDocument(com.dralanor.scratch.core.i.f document) {
    return deserialize(document.a());
  }

  public String toJsonString(SafeboxesStats object) {
    return toJson(object).toString();
  }

  @Override
  public String a(Object object) {
    return toJsonString((SafeboxesStats) object);
  }

  @Override
  public Object b(com.dralanor.scratch.core.i.f document) {
    return deserializeDocument(document);
  }
}
