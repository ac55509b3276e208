package com.mibenor.sendsecure.ui.safebox.activitydetails;

import android.content.Context;
import android.content.Intent;

public class SafeboxActivityDetailsActivity$$IntentBuilder {
  private Intent intent;

  private com.c.a.a.a_2 bundler = com.c.a.a.a_2.a();

  public SafeboxActivityDetailsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SafeboxActivityDetailsActivity.class);
  }

  /**
   * Setting safeboxGuid is the only way to reach build(), so every built intent carries this
   * required extra.
   */
  public Builder safeboxGuid(String value) {
    bundler.a("safeboxGuid", value);
    return new Builder();
  }

  public class Builder {
    public Intent build() {
      intent.putExtras(bundler.b());
      return intent;
    }
  }
}
