package com.mibenor.sendsecure.model;

import java.io.Serializable;

/**
 * Counters sent with a page of safeboxes: followed ones and the ones the current filter matches.
 */
public interface SafeboxesStats extends Serializable {

  /**
   * Plain ints, so a missing counter cannot be told apart from zero.
   */
  int getFollowedUnreadMessageCount();

  int getFollowedUnreadSafeboxesCount();

  int getFollowedTotalSafeboxesCount();

  int getFilteredUnreadMessageCount();

  int getFilteredUnreadSafeboxesCount();

  int getFilteredTotalSafeboxesCount();
}
