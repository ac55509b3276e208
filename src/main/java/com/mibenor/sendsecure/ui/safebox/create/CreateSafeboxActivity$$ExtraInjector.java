/*
 * Copies the optional security profile list and the selected index from the intent extras into
 * CreateSafeboxActivity's fields through the Dart finder.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import com.f2prateek.dart.Dart;
import com.mibenor.sendsecure.model.SecurityProfile;

import java.util.ArrayList;

public class CreateSafeboxActivity$$ExtraInjector {
  @SuppressWarnings("unchecked")
  public static void inject(Dart.Finder finder, CreateSafeboxActivity target, Object source) {
    Object temp;

    // Both extras are optional: absent ones leave the fields at their defaults.
    temp = finder.getExtra(source, "securityProfiles");
    if (temp != null) {
      // The cast is unchecked: a list of another element type passes here and fails only later,
      // when an element is used as a SecurityProfile.
      target.securityProfiles = (ArrayList<SecurityProfile>) temp;
    }
    temp = finder.getExtra(source, "selectedSecurityProfileIndex");
    if (temp != null) {
      // Unboxed into the int field; when the extra is absent the field stays 0, the first profile.
      target.selectedSecurityProfileIndex = (Integer) temp;
    }
  }
}
