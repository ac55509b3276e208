/*
 * Builds the Intent for SafeboxParticipantActivity. Each step object is an inner class that writes
 * into the outer instance's one Bundler, and build copies that bundle into the intent made in the
 * constructor.
 */
package com.mibenor.sendsecure.ui.safebox.participants;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.mibenor.sendsecure.model.Participant;

/**
 * Starts SafeboxParticipantActivity; the favorite and privilege flags are required, in that order,
 * and the participant (null to create one) comes last.
 */
public class SafeboxParticipantActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SafeboxParticipantActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SafeboxParticipantActivity.class);
  }

  public PrivilegeStep isFavoriteEnabled(boolean value) {
    bundler.put("isFavoriteEnabled", value);
    return new PrivilegeStep();
  }

  public class PrivilegeStep {
    public ParticipantStep isPrivilegeEnabled(boolean value) {
      bundler.put("isPrivilegeEnabled", value);
      return new ParticipantStep();
    }
  }

  public class ParticipantStep {
    public Builder participant(Participant value) {
      // Null is passed on like any other value; the injector reads a null or missing participant
      // as null, which the activity takes as a new participant.
      bundler.put("participant", value);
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
