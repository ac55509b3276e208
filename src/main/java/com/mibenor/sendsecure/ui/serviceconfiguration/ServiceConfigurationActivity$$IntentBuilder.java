/*
 * Builds an Intent that opens ServiceConfigurationActivity. canGoBack stores the flag in a Bundler
 * and returns a Builder, whose build copies the bundled extras into the intent, so canGoBack must
 * be called before build.
 */
package com.mibenor.sendsecure.ui.serviceconfiguration;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ServiceConfigurationActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public ServiceConfigurationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ServiceConfigurationActivity.class);
  }

  public Builder canGoBack(boolean canGoBack) {
    bundler.put("canGoBack", canGoBack);
    return new Builder();
  }

  public class Builder {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
