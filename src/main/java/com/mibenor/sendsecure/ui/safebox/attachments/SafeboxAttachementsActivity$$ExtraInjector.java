/*
 * Copies the "safeboxGuid" extra from the source into the activity's field through the Dart
 * finder. If the extra is absent it throws IllegalStateException, so the activity cannot run
 * without a safebox id.
 */
package com.mibenor.sendsecure.ui.safebox.attachments;

import com.f2prateek.dart.Dart;

public class SafeboxAttachementsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SafeboxAttachementsActivity target, Object source) {
    Object temp = finder.getExtra(source, "safeboxGuid");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'safeboxGuid' for field 'safeboxGuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast assumes a String extra and throws ClassCastException for any other type.
    target.safeboxGuid = (String) temp;
  }
}
