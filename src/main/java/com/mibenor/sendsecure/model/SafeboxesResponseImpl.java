/*
 * Plain mutable holder behind SafeboxesResponse, filled through its setters by
 * SafeboxesResponseJson.deserialize. equals and hashCode cover all five fields. References such as
 * the list and the stats object are stored as given, not copied.
 */
package com.mibenor.sendsecure.model;

import java.util.List;

public class SafeboxesResponseImpl implements SafeboxesResponse {

  /**
   * The number of safeboxes.
   */
  int count;

  /**
   * The url to the previous page of safeboxes.
   */
  String previousPageUrl;

  /**
   * The url to the next page of safeboxes.
   */
  String nextPageUrl;

  /**
   * The safeboxes of this page.
   */
  List<LinkResult> safeboxes;
  
  /**
   * Statistics about the safeboxes.
   */
  SafeboxesStats stats;

  @Override
  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setStats(SafeboxesStats stats) {
    this.stats = stats;
  }

  public void setPreviousPageUrl(String previousPageUrl) {
    this.previousPageUrl = previousPageUrl;
  }

  /**
   * Keeps the caller's list reference. Later changes to that list show through getSafeboxes and
   * shift equals and hashCode.
   */
  public void setSafeboxes(List<LinkResult> safeboxes) {
    this.safeboxes = safeboxes;
  }

  @Override
  public String getPreviousPageUrl() {
    return previousPageUrl;
  }

  public void setNextPageUrl(String nextPageUrl) {
    this.nextPageUrl = nextPageUrl;
  }

  @Override
  public String getNextPageUrl() {
    return nextPageUrl;
  }

  @Override
  public List<LinkResult> getSafeboxes() {
    return safeboxes;
  }

  @Override
  public SafeboxesStats getStats() {
    return stats;
  }

  /**
   * Requires the exact same runtime class. count is compared as a plain int, and the other four
   * fields use null-aware equals, where two nulls match. The list comparison relies on
   * List.equals, which checks elements in order.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) { return true; }
    if (o == null || getClass() != o.getClass()) { return false; }

    SafeboxesResponse that = (SafeboxesResponse) o;

    if (getCount() != that.getCount()) { return false; }
    if (getPreviousPageUrl() != null ? !getPreviousPageUrl().equals(that.getPreviousPageUrl()) : that.getPreviousPageUrl() != null) { return false; }
    if (getNextPageUrl() != null ? !getNextPageUrl().equals(that.getNextPageUrl()) : that.getNextPageUrl() != null) { return false; }
    if (getSafeboxes() != null ? !getSafeboxes().equals(that.getSafeboxes()) : that.getSafeboxes() != null) { return false; }
    if (getStats() != null ? !getStats().equals(that.getStats()) : that.getStats() != null) { return false; }

    return true;
  }

  @Override
  public int hashCode() {
    // count seeds the hash, and each later field adds its hash, or 0 for null, after the running
    // value is multiplied by 31. Example: count 2 with everything else null gives 2 times 31 to
    // the fourth, which is 1847042.
    int result = getCount();
    result = 31 * result + (getPreviousPageUrl() != null ? getPreviousPageUrl().hashCode() : 0);
    result = 31 * result + (getNextPageUrl() != null ? getNextPageUrl().hashCode() : 0);
    result = 31 * result + (getSafeboxes() != null ? getSafeboxes().hashCode() : 0);
    result = 31 * result + (getStats() != null ? getStats().hashCode() : 0);

    return result;
  }

  /**
   * The list and the stats print through their own toString methods.
   */
  @Override
  public String toString() {
    return "SafeboxesResponse{" + "count=" + count + ", previousPageUrl=" + previousPageUrl + ", nextPageUrl="
        + nextPageUrl + ", safeboxes=" + safeboxes + ", stats=" + stats + '}';
  }
}
