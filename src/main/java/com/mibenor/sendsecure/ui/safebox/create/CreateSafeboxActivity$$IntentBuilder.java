/*
 * Builds the intent that opens CreateSafeboxActivity. Each setter stores its value in the bundler
 * and returns this, so calls can be chained, and build copies the bundle into the intent. Setters
 * that are never called leave their extra absent.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.mibenor.sendsecure.model.SecurityProfile;

import java.util.ArrayList;

/**
 * Starts CreateSafeboxActivity; the security profiles and the one selected first are optional.
 */
public class CreateSafeboxActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public CreateSafeboxActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CreateSafeboxActivity.class);
  }

  public CreateSafeboxActivity$$IntentBuilder securityProfiles(ArrayList<SecurityProfile> value) {
    bundler.put("securityProfiles", value);
    return this;
  }

  public CreateSafeboxActivity$$IntentBuilder selectedSecurityProfileIndex(int value) {
    // Boxed into an Integer in the bundle; the extra injector unboxes it back into the int field.
    bundler.put("selectedSecurityProfileIndex", value);
    return this;
  }

  public Intent build() {
    // Each build adds the extras to the same Intent instance, so calling build twice returns one
    // shared object.
    intent.putExtras(bundler.get());
    return intent;
  }
}
