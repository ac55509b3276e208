/*
 * Copies the required boolean "canGoBack" extra from source into the activity's field, and throws
 * IllegalStateException when the extra is missing.
 */
package com.mibenor.sendsecure.ui.serviceconfiguration;

import com.f2prateek.dart.Dart;

public class ServiceConfigurationActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ServiceConfigurationActivity target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "canGoBack");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'canGoBack' for field 'canGoBack' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.canGoBack = (boolean) temp;
  }
}
