/*
 * Declares the single typed key for a participant status popup's label. It hands that key, as an
 * unmodifiable one-item list, to the attributes base bound to a ParticipantStatusPopupViewModel,
 * along with the two animation flags given to the constructor.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParticipantStatusPopupProperties extends AbstractAttributes<ParticipantStatusPopupViewModel> {

  public static final ServiceKey<LabelState> participantStatusLabelProperty = new ServiceKey<>(
      "participantStatusLabel", "participantStatusLabel", "setParticipantStatusLabel", LabelState.class);
  public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(participantStatusLabelProperty));

  public ParticipantStatusPopupProperties(ParticipantStatusPopupViewModel target, boolean overrideAnimated, boolean animated) {
    super(target, overrideAnimated, animated, allProperties);
  }

}
