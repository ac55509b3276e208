/*
 * Fills SafeboxParticipantActivity's favorite and privilege flags and its participant from the
 * source through the Dart finder. A missing flag throws IllegalStateException, while a missing
 * participant leaves the field null.
 */
package com.mibenor.sendsecure.ui.safebox.participants;

import com.f2prateek.dart.Dart;
import com.mibenor.sendsecure.model.Participant;

public class SafeboxParticipantActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SafeboxParticipantActivity target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "isFavoriteEnabled");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'isFavoriteEnabled' for field 'isFavoriteEnabled' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Boolean is unboxed into a primitive field; only its presence is checked, and false
    // passes as well as true.
    target.isFavoriteEnabled = (Boolean) temp;

    temp = finder.getExtra(source, "isPrivilegeEnabled");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'isPrivilegeEnabled' for field 'isPrivilegeEnabled' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.isPrivilegeEnabled = (Boolean) temp;

    // No participant means a new one is created.
    temp = finder.getExtra(source, "participant");
    target.participant = (Participant) temp;
  }
}
