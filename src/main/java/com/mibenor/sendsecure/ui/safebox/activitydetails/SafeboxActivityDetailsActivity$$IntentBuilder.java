/*
 * Builds the explicit Intent that opens SafeboxActivityDetailsActivity. safeboxGuid is the only
 * method returning a Builder, so the fluent chain stores the guid in the Bundler before build()
 * copies the extras into the intent.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SafeboxActivityDetailsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SafeboxActivityDetailsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SafeboxActivityDetailsActivity.class);
  }

  public Builder safeboxGuid(String value) {
    bundler.put("safeboxGuid", value);
    return new Builder();
  }

  public class Builder {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
