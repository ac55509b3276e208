package com.mibenor.sendsecure.ui.safebox.participants;

import com.f2prateek.dart.Dart;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;

import java.util.ArrayList;

public class SafeboxParticipantsActivity$$ExtraInjector {
  @SuppressWarnings("unchecked")
  public static void inject(Dart.Finder finder, SafeboxParticipantsActivity target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "participants");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'participants' for field 'participants' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.participants = (ArrayList<Participant>) temp;

    temp = finder.getExtra(source, "safeboxGuid");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'safeboxGuid' for field 'safeboxGuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.safeboxGuid = (String) temp;

    // The options may be null for a safebox whose options are unknown.
    temp = finder.getExtra(source, "securityOptions");
    target.securityOptions = (SafeboxSecurityOptions) temp;
  }
}
