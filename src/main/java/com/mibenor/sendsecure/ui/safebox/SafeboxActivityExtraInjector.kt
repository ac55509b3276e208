/*
 * Copies a SafeboxActivity launch's intent extras into its fields through the Dart finder. The
 * guid is required and its absence throws; the two booleans are optional and keep their current
 * value, null by default, when missing.
 */
package com.mibenor.sendsecure.ui.safebox

import com.f2prateek.dart.Dart

object `SafeboxActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: SafeboxActivity, source: Any) {
    // A value of another type makes the cast throw rather than be skipped.
    val extra1 = finder.getExtra(source, "safeboxGuid")
    if (extra1 != null) {
      target.safeboxGuid = extra1 as String
    }
    else {
      throw IllegalStateException("Required extra with key 'safeboxGuid' for field 'safeboxGuid' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    // The two optional extras follow the same pattern: each is assigned only when present and cast
    // to Boolean.
    val extra2 = finder.getExtra(source, "redirectToManageParticipants")
    if (extra2 != null) {
      target.redirectToManageParticipants = extra2 as Boolean
    }
    val extra3 = finder.getExtra(source, "fromNotification")
    if (extra3 != null) {
      target.fromNotification = extra3 as Boolean
    }
  }

}
