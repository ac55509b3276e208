package com.mibenor.sendsecure.model;

import com.dralanor.scratch.a_2;
import com.dralanor.scratch.core.h_2;
import com.dralanor.scratch.core.json.c_2;
import com.dralanor.scratch.core.json.h;

public class SafeboxesResponseJson extends com.dralanor.scratch.core.h.f {
  
  public static c_2 serialize(SafeboxesResponse obj, h o) {
    h_2.a(o);
    if (obj == null) {
      return null;
    }

    // The count is always written, the other fields only when set.
    c_2 result = o;
    o.a("count", obj.getCount());
    if (obj.getPreviousPageUrl() != null) {
      o.a("previous_page_url", obj.getPreviousPageUrl());
    }
    if (obj.getNextPageUrl() != null) {
      o.a("next_page_url", obj.getNextPageUrl());
    }
    if (obj.getSafeboxes() != null) {
      o.a("safeboxes", SafeboxDetailsParser.toJsonArray(obj.getSafeboxes()));
    }
    if (obj.getStats() != null) {
      o.a("stats", SafeboxesStatsJson.toJson(obj.getStats()));
    }

    return result;
  }

  public static SafeboxesResponse deserialize(c_2 obj) {
    if (obj == null) {
      return null;
    }

    SafeboxesResponseImpl result = new SafeboxesResponseImpl();
    result.setCount(obj.c("count"));
    result.setPreviousPageUrl(obj.b("previous_page_url"));
    result.setNextPageUrl(obj.b("next_page_url"));
    result.setSafeboxes(SafeboxDetailsParser.readList(obj.i("safeboxes")));
    result.setStats(SafeboxesStatsJson.deserialize(obj.h("stats")));

    return result;
  }

  public static c_2 toJson(SafeboxesResponse object) {
    h json = a_2.a().b();
    return SafeboxesResponseJson.serialize(object, json);
  }

  public SafeboxesResponse deserializeDocument(com.dralanor.scratch.core.i.f document) {
    return deserialize(document.a());
  }

  public String toJsonString(SafeboxesResponse object) {
    return toJson(object).toString();
  }

  @Override
  public String a(Object object) {
    return toJsonString((SafeboxesResponse) object);
  }

  @Override
  public Object b(com.dralanor.scratch.core.i.f document) {
    return deserializeDocument(document);
  }
}
