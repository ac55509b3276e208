/*
 * Holds six int counters for followed and filtered safeboxes, filled by
 * SafeboxesStatsJson.deserialize through the setters. Because the fields are primitives, an unset
 * counter reads as 0 rather than null. equals compares all six, hashCode folds them in the same
 * order, and toString lists them.
 */
package com.mibenor.sendsecure.model;

public class SafeboxesStatsImpl implements SafeboxesStats {

  /**
   * The number of unread messages in the safeboxes followed by the user.
   */
  int followedUnreadMessageCount;

  /**
   * The number of safeboxes followed by the user with some unread messages.
   */
  int followedUnreadSafeboxesCount;

  /**
   * The total number of safeboxes followed by the user.
   */
  int followedTotalSafeboxesCount;

  /**
   * The number of unread messages in the filtered safeboxes.
   */
  int filteredUnreadMessageCount;

  /**
   * The number of filtered safeboxes with some unread messages.
   */
  int filteredUnreadSafeboxesCount;

  /**
   * The total number of filtered safeboxes.
   */
  int filteredTotalSafeboxesCount;

  @Override
  public int getFollowedUnreadMessageCount() {
    return followedUnreadMessageCount;
  }

  /**
   * Setters accept any int, negative values included, without a check.
   */
  public void setFollowedUnreadMessageCount(int followedUnreadMessageCount) {
    this.followedUnreadMessageCount = followedUnreadMessageCount;
  }

  @Override
  public int getFollowedUnreadSafeboxesCount() {
    return followedUnreadSafeboxesCount;
  }

  public void setFollowedUnreadSafeboxesCount(int followedUnreadSafeboxesCount) {
    this.followedUnreadSafeboxesCount = followedUnreadSafeboxesCount;
  }

  @Override
  public int getFollowedTotalSafeboxesCount() {
    return followedTotalSafeboxesCount;
  }

  public void setFollowedTotalSafeboxesCount(int followedTotalSafeboxesCount) {
    this.followedTotalSafeboxesCount = followedTotalSafeboxesCount;
  }

  @Override
  public int getFilteredUnreadMessageCount() {
    return filteredUnreadMessageCount;
  }

  public void setFilteredUnreadMessageCount(int filteredUnreadMessageCount) {
    this.filteredUnreadMessageCount = filteredUnreadMessageCount;
  }

  @Override
  public int getFilteredUnreadSafeboxesCount() {
    return filteredUnreadSafeboxesCount;
  }

  public void setFilteredUnreadSafeboxesCount(int filteredUnreadSafeboxesCount) {
    this.filteredUnreadSafeboxesCount = filteredUnreadSafeboxesCount;
  }

  @Override
  public int getFilteredTotalSafeboxesCount() {
    return filteredTotalSafeboxesCount;
  }

  public void setFilteredTotalSafeboxesCount(int filteredTotalSafeboxesCount) {
    this.filteredTotalSafeboxesCount = filteredTotalSafeboxesCount;
  }

  /**
   * Requires the exact same runtime class. The six counters are then compared as plain ints with
   * !=, and the first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) { return true; }
    if (o == null || getClass() != o.getClass()) {return false; }

    SafeboxesStats that = (SafeboxesStats) o;

    if (getFollowedUnreadMessageCount() != that.getFollowedUnreadMessageCount()) { return false; }
    if (getFollowedUnreadSafeboxesCount() != that.getFollowedUnreadSafeboxesCount()) { return false; }
    if (getFollowedTotalSafeboxesCount() != that.getFollowedTotalSafeboxesCount()) { return false; }
    if (getFilteredUnreadMessageCount() != that.getFilteredUnreadMessageCount()) { return false; }
    if (getFilteredUnreadSafeboxesCount() != that.getFilteredUnreadSafeboxesCount()) { return false; }
    if (getFilteredTotalSafeboxesCount() != that.getFilteredTotalSafeboxesCount()) { return false; }


    return true;
  }

  @Override
  public int hashCode() {
    // Starts from 0 and multiplies by 31 before every add, the first one included, so the first
    // counter ends up weighted by 31 to the fifth. Example: followedUnreadMessageCount 1 with
    // every other counter 0 gives 28629151, and all zeros give 0. Large counts overflow int and
    // wrap.
    int result = 0;
    result = 31 * result + getFollowedUnreadMessageCount();
    result = 31 * result + getFollowedUnreadSafeboxesCount();
    result = 31 * result + getFollowedTotalSafeboxesCount();
    result = 31 * result + getFilteredUnreadMessageCount();
    result = 31 * result + getFilteredUnreadSafeboxesCount();
    result = 31 * result + getFilteredTotalSafeboxesCount();

    return result;
  }

  /**
   * Reads the fields directly rather than through the getters.
   */
  @Override
  public String toString() {
    return "SafeboxesStats{" +
    "followedUnreadMessageCount=" + followedUnreadMessageCount +
    ", followedUnreadSafeboxesCount=" + followedUnreadSafeboxesCount +
    ", followedTotalSafeboxesCount=" + followedTotalSafeboxesCount +
    ", filteredUnreadMessageCount=" + filteredUnreadMessageCount +
    ", filteredUnreadSafeboxesCount=" + filteredUnreadSafeboxesCount +
    ", filteredTotalSafeboxesCount=" + filteredTotalSafeboxesCount +
    '}';
  }
}
