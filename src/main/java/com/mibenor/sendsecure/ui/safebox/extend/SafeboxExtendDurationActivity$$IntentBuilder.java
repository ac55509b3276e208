/*
 * Builds the Intent that starts SafeboxExtendDurationActivity; build() copies whatever the Bundler
 * collected, nothing by default here, into the intent's extras and returns it.
 */
package com.mibenor.sendsecure.ui.safebox.extend;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SafeboxExtendDurationActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SafeboxExtendDurationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SafeboxExtendDurationActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }

}
