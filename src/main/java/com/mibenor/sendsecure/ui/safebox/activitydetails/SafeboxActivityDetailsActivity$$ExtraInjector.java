/*
 * Copies the required safeboxGuid extra from source into the activity field; a missing extra
 * throws IllegalStateException, and a non-String value fails the cast with ClassCastException.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails;

import com.f2prateek.dart.Dart;

public class SafeboxActivityDetailsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SafeboxActivityDetailsActivity target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "safeboxGuid");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'safeboxGuid' for field 'safeboxGuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.safeboxGuid = (String) temp;

  }
}
