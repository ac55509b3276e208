package com.mibenor.sendsecure.ui.safebox.extend;

import android.content.Context;
import android.content.Intent;

import com.c.a.a.a_2;

/**
 * Starts SafeboxExtendDurationActivity; it takes no arguments, so the extras bundle is empty.
 */
public class SafeboxExtendDurationActivity$$IntentBuilder {
  private Intent intent;

  private a_2 bundler = a_2.a();

  public SafeboxExtendDurationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SafeboxExtendDurationActivity.class);
  }

  public Intent build() {
    // Extras are added at build time, so calling build again adds the same bundle again.
    intent.putExtras(bundler.b());
    return intent;
  }

}
