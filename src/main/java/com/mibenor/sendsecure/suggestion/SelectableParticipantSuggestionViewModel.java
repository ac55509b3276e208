/*
 * Suggestion whose onSelected passes its participant to the public listener field, which must be
 * assigned before selection.
 */
package com.mibenor.sendsecure.suggestion;

public class SelectableParticipantSuggestionViewModel extends ParticipantSuggestionViewModel {
    public ParticipantSuggestionListener listener;

    public SelectableParticipantSuggestionViewModel(ParticipantSuggestionBase other) {
        super(other);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        listener.onParticipantSelected2(getParticipant());
    }
}
