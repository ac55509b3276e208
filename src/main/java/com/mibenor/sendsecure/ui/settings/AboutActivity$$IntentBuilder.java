package com.mibenor.sendsecure.ui.settings;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the Intent that starts AboutActivity; the screen takes no extras.
 */
public class AboutActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public AboutActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, AboutActivity.class);
  }

  public Intent build() {
    // Nothing is put into the bundler, so the Intent carries an empty extras bundle.
    intent.putExtras(bundler.get());
    return intent;
  }
}
