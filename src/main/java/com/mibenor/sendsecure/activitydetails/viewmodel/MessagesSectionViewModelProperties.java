/*
 * Declares the property keys of MessagesSectionViewModel and the attributes object that each
 * instance holds. Each ServiceKey pairs a property name, given twice, with a setter name and a
 * value type. The setters of MessagesSectionViewModel put these same constants into their change
 * events, so each event identifies its field by one of these keys. allProperties lists all seven
 * keys in declaration order and is handed to the AbstractAttributes base.
 */
package com.mibenor.sendsecure.activitydetails.viewmodel;

import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MessagesSectionViewModelProperties extends com.dralanor.scratch.binding.AbstractAttributes<MessagesSectionViewModel> {

    public static final com.dralanor.scratch.store.ServiceKey<Boolean> isLoadingIndicatorVisible =
              new com.dralanor.scratch.store.ServiceKey<>(
          "isLoadingIndicatorVisible",
          "isLoadingIndicatorVisible",
          "setIsLoadingIndicatorVisible",
          Boolean.class
      );

    public static final com.dralanor.scratch.store.ServiceKey<LabelState> title =
              new com.dralanor.scratch.store.ServiceKey<>(
          "title",
          "title",
          "setTitle",
          LabelState.class
      );

    public static final com.dralanor.scratch.store.ServiceKey<LabelState> subject =
              new com.dralanor.scratch.store.ServiceKey<>(
          "subject",
          "subject",
          "setSubject",
          LabelState.class
      );

    /**
     * The type is the raw List class because Java has no class literal for a parameterised type
     * such as List<ActivityMessageViewModelBase>.
     */
    public static final com.dralanor.scratch.store.ServiceKey<List> messages =
              new com.dralanor.scratch.store.ServiceKey<>(
          "messages",
          "messages",
          "setMessages",
          List.class
      );

    public static final com.dralanor.scratch.store.ServiceKey<LabelState> downloadsTitle =
              new com.dralanor.scratch.store.ServiceKey<>(
          "downloadsTitle",
          "downloadsTitle",
          "setDownloadsTitle",
          LabelState.class
      );

    public static final com.dralanor.scratch.store.ServiceKey<List> participantsDownloads =
              new com.dralanor.scratch.store.ServiceKey<>(
          "participantsDownloads",
          "participantsDownloads",
          "setParticipantsDownloads",
          List.class
      );

    public static final com.dralanor.scratch.store.ServiceKey<LabelState> fingerprintFootnote =
              new com.dralanor.scratch.store.ServiceKey<>(
          "fingerprintFootnote",
          "fingerprintFootnote",
          "setFingerprintFootnote",
          LabelState.class
      );

    /**
     * The list is wrapped with Collections.unmodifiableList, so add or remove calls on it throw
     * UnsupportedOperationException. A new property needs its own constant here and an entry in
     * this list.
     */
    public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
      isLoadingIndicatorVisible,
      title,
      subject,
      messages,
      downloadsTitle,
      participantsDownloads,
      fingerprintFootnote
    ));

    /**
     * visible and enabled pass straight to the base; MessagesSectionViewModel supplies true and
     * false.
     */
    public MessagesSectionViewModelProperties(MessagesSectionViewModel target, boolean visible, boolean enabled) {
        super(target, visible, enabled, allProperties);
    }
}
