/*
 * Builds the intent that opens SafeboxAttachementsActivity in two steps. safeboxGuid stores the
 * value in a bundler and returns the inner Builder, and that Builder's build copies the bundle
 * into the intent. build is reachable only through safeboxGuid, which matches the one extra the
 * activity requires.
 */
package com.mibenor.sendsecure.ui.safebox.attachments;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SafeboxAttachementsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SafeboxAttachementsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SafeboxAttachementsActivity.class);
  }

  /**
   * The safebox whose draft attachments are managed is required before build().
   */
  public Builder safeboxGuid(String value) {
    bundler.put("safeboxGuid", value);
    return new Builder();
  }

  public class Builder {
    public Intent build() {
      // Every build adds the extras to the same Intent instance and returns it.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
