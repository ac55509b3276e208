package com.mibenor.sendsecure.ui.safebox.participants;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;

import java.util.ArrayList;

/**
 * Starts SafeboxParticipantsActivity; the participants, the safebox guid and its security options
 * are required, in that order, before build() can be reached.
 */
public class SafeboxParticipantsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SafeboxParticipantsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SafeboxParticipantsActivity.class);
  }

  public GuidStep participants(ArrayList<Participant> value) {
    bundler.put("participants", value);
    return new GuidStep();
  }

  public class GuidStep {
    public OptionsStep safeboxGuid(String value) {
      bundler.put("safeboxGuid", value);
      return new OptionsStep();
    }
  }

  public class OptionsStep {
    public Builder securityOptions(SafeboxSecurityOptions value) {
      bundler.put("securityOptions", value);
      return new Builder();
    }
  }

  public class Builder {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
