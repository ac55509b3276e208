/*
 * Lists the five bindable keys of a participant suggestion and registers them with
 * AbstractAttributes for a ParticipantSuggestionViewModel.
 */
package com.mibenor.sendsecure.suggestion;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.icon.Icon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParticipantSuggestionProperties extends AbstractAttributes<ParticipantSuggestionViewModel> {
    /**
     * displayName, email and icon pass null where the other two keys name a setter. They have no
     * setter of their own and are announced alongside participant or suggestionType when those
     * setters report a change.
     */
    public static final ServiceKey<String> displayName = new ServiceKey<>(
            "displayName",
            "displayName",
            null,
            String.class);
    public static final ServiceKey<String> email = new ServiceKey<>(
            "email",
            "email",
            null,
            String.class);
    public static final ServiceKey<Icon> icon = new ServiceKey<>(
            "icon",
            "icon",
            null,
            Icon.class);
    public static final ServiceKey<ParticipantSuggestionType> suggestionType = new ServiceKey<>(
            "suggestionType",
            "suggestionType",
            "setSuggestionType",
            ParticipantSuggestionType.class);
    public static final ServiceKey<Participant> participant = new ServiceKey<>(
            "participant",
            "participant",
            "setParticipant",
            Participant.class);

    /**
     * Fixed, unmodifiable order of the five keys handed to the base constructor.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
            displayName,
            email,
            icon,
            suggestionType,
            participant));

    /**
     * ParticipantSuggestionViewModel builds one of these with enabled true and visible false.
     */
    public ParticipantSuggestionProperties(ParticipantSuggestionViewModel participantSuggestionViewModel, boolean isEnabled, boolean isVisible) {
        super(participantSuggestionViewModel, isEnabled, isVisible, allProperties);
    }
}
