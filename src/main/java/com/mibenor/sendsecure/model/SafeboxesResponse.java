/*
 * Read-only, serializable view of one page of safeboxes: count, page links, entries and
 * statistics.
 */
package com.mibenor.sendsecure.model;

import java.io.Serializable;
import java.util.List;

public interface SafeboxesResponse extends Serializable  {

  int getCount();

  String getPreviousPageUrl();

  String getNextPageUrl();

  List<LinkResult> getSafeboxes();

  SafeboxesStats getStats();
}
