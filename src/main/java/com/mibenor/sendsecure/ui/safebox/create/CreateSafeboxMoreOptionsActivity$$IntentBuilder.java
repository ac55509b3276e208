/*
 * Builds the Intent for CreateSafeboxMoreOptionsActivity: the constructor fixes the target class,
 * and the step classes are not static, so each writes into the outer instance's one Bundler.
 */
package com.mibenor.sendsecure.ui.safebox.create;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.model.SecurityProfile;

/**
 * Starts CreateSafeboxMoreOptionsActivity; the security profile and the new safebox are required,
 * in that order, before build() can be reached.
 */
public class CreateSafeboxMoreOptionsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public CreateSafeboxMoreOptionsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CreateSafeboxMoreOptionsActivity.class);
  }

  public NewSafeboxStep securityProfile(SecurityProfile value) {
    bundler.put("securityProfile", value);
    return new NewSafeboxStep();
  }

  public class NewSafeboxStep {
    public Builder newSafebox(NewSafeboxInfo value) {
      bundler.put("newSafebox", value);
      return new Builder();
    }
  }

  public class Builder {
    public Intent build() {
      // The gathered extras reach the intent only here, and the same Intent object is returned
      // each time, so a second build adds the bundle to it again.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
