/*
 * Declares the three property keys of ParticipantDownloadsViewModel and the attributes object
 * built over them. Each key is a ServiceKey holding a name, the same name again, a setter name and
 * a value type. The setters of ParticipantDownloadsViewModel publish these constants in their
 * change events, and allProperties hands all three, in this order, to the AbstractAttributes base.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParticipantDownloadsProperties extends com.dralanor.scratch.binding.AbstractAttributes<ParticipantDownloadsViewModel> {

    public static final com.dralanor.scratch.store.ServiceKey<LabelState> participantName =
              new com.dralanor.scratch.store.ServiceKey<>(
          "participantName",
          "participantName",
          "setParticipantName",
          LabelState.class
      );

    public static final com.dralanor.scratch.store.ServiceKey<LabelState> downloadsCompleted =
              new com.dralanor.scratch.store.ServiceKey<>(
          "downloadsCompleted",
          "downloadsCompleted",
          "setDownloadsCompleted",
          LabelState.class
      );

    /**
     * Raw List.class is used because no class literal exists for
     * List<DocumentDownloadViewModelBase>.
     */
    public static final com.dralanor.scratch.store.ServiceKey<List> downloads =
              new com.dralanor.scratch.store.ServiceKey<>(
          "downloads",
          "downloads",
          "setDownloads",
          List.class
      );

    public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
      participantName,
      downloadsCompleted,
      downloads
    ));

    public ParticipantDownloadsProperties(ParticipantDownloadsViewModel target, boolean visible, boolean enabled) {
        super(target, visible, enabled, allProperties);
    }
}
