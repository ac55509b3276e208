/*
 * Reads the security profile, then the new safebox, from the source through the Dart finder into
 * the activity's fields, and throws when either extra is absent.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import com.f2prateek.dart.Dart;
import com.mibenor.sendsecure.model.NewSafebox;
import com.mibenor.sendsecure.model.SecurityProfile;

public class CreateSafeboxMoreOptionsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, CreateSafeboxMoreOptionsActivity target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "securityProfile");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'securityProfile' for field 'securityProfile' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.securityProfile = (SecurityProfile) temp;

    temp = finder.getExtra(source, "newSafebox");
    // If the profile was found but the safebox is missing, the exception leaves securityProfile
    // already set on the target.
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'newSafebox' for field 'newSafebox' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.newSafebox = (NewSafebox) temp;
  }
}
