package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Describes each bindable property of a participant's downloads by name, getter and setter names
 * and type.
 */
public class ParticipantDownloadsProperties extends com.dralanor.scratch.c.a.b_2<ParticipantDownloadsViewModel> {

    public static final com.dralanor.scratch.c.b_2<LabelState> participantName =
              new com.dralanor.scratch.c.b_2<>(
          "participantName",
          "participantName",
          "setParticipantName",
          LabelState.class
      );

    public static final com.dralanor.scratch.c.b_2<LabelState> downloadsCompleted =
              new com.dralanor.scratch.c.b_2<>(
          "downloadsCompleted",
          "downloadsCompleted",
          "setDownloadsCompleted",
          LabelState.class
      );

    public static final com.dralanor.scratch.c.b_2<List> downloads =
              new com.dralanor.scratch.c.b_2<>(
          "downloads",
          "downloads",
          "setDownloads",
          List.class
      );

    /**
     * Read-only list of every property given to the base class; a new property has to be listed
     * here too.
     */
    public static final List<? extends com.dralanor.scratch.c.b_2> allProperties = Collections.unmodifiableList(Arrays.asList(
      participantName,
      downloadsCompleted,
      downloads
    ));

    public ParticipantDownloadsProperties(ParticipantDownloadsViewModel target, boolean visible, boolean enabled) {
        super(target, visible, enabled, allProperties);
    }
}
