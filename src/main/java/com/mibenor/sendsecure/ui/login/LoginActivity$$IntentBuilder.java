package com.mibenor.sendsecure.ui.login;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the Intent that starts LoginActivity; the screen takes no extras.
 */
public class LoginActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public LoginActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, LoginActivity.class);
  }

  /**
   * The bundler holds nothing, so build adds no extras. Each call returns the same Intent
   * instance.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
