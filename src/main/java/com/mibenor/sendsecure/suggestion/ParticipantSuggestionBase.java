/*
 * Gives participant suggestions their shared display logic: the label, email and icon all come
 * from the two values a subclass supplies through getParticipant and getSuggestionType. Both are
 * package-private, so only classes in this package can implement them.
 */
package com.mibenor.sendsecure.suggestion;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.icon.Icon;

public abstract class ParticipantSuggestionBase implements Observable, SettingsProvider, Store<ParticipantSuggestionBase> {
    // A label is only given when the participant has a first or a last name.
    public String getDisplayLabel() {
        String result = null;

        // Needs a non-null participant, as getEmail does.
        Participant participant = getParticipant();
        // The middle name is always left out of the label.
        boolean showMiddleName = false;
        if (StringUtils.isNotEmpty(participant.getFirstName()) || StringUtils.isNotEmpty(participant.getLastName())) {
            result = participant.getDisplayName(showMiddleName);
        }

        return result;
    }

    public String getEmail() {
        return getParticipant().getEmail();
    }

    public Icon getIcon() {

        Icon result = null;

        // FAVORITE, USER and CONTACT each get their own icon; default sends any other constant to
        // the user icon.
        switch (getSuggestionType()) {
            case FAVORITE:
                result = Icon.SUGGESTION_FAVORITE;
                break;
            case USER:
                result = Icon.SUGGESTION_USER;
                break;
            case CONTACT:
                result = Icon.SUGGESTION_CONTACT;
                break;
            default:
                result = Icon.SUGGESTION_USER;
                break;
        }

        return result;
    }

    abstract ParticipantSuggestionType getSuggestionType();

    abstract Participant getParticipant();

    /**
     * Empty hook; SelectableParticipantSuggestionViewModel overrides it to notify its listener.
     */
    public void onSelected() {

    }
}
