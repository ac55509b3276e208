/*
 * Lists automatically added participants behind a see/hide link. The constructor builds a fixed
 * description label and the link button, sets the collapsed, hidden starting state, then
 * subscribes to link presses, which flip the expanded flag on the session's scheduler. Expanding
 * builds one PrivilegedParticipantViewModel per stored participant name and publishes a copy.
 * Collapsing publishes an empty list. setParticipants stores a copy of the input and shows the
 * section only when the list is non-empty. dispose cancels the press subscription.
 */
package com.mibenor.sendsecure.createsafebox;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.presentation.StringResources;

import java.util.ArrayList;
import java.util.List;

public class SafeboxAutomaticallyAddedParticipantsViewModel extends AutomaticallyAddedParticipantsViewModel {

    /**
     * Collects the link-press subscription so dispose can cancel it.
     */
    private TaskQueue disposables;

    private final LabelViewModelCopy description;
    private final ObservableButtonViewModel seeLink;

    private boolean expanded;
    private List<AutomaticallyAddedParticipant> participants;
    /**
     * Working buffer that is cleared and refilled on each expand. refreshView publishes a copy of
     * it, so a later clear does not alter a list that listeners already hold.
     */
    private List<ParticipantViewModel> participantViewModels2;

    public SafeboxAutomaticallyAddedParticipantsViewModel() {
        super();

        description = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_AUTOMATICALLY_ADDED_PARTICIPANT_DESCRIPTION));
        seeLink = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_SEE_AUTOMATICALLY_ADDED_PARTICIPANTS));

        disposables = new TaskQueue();
        expanded = false;
        // These three lists must be set before initialize, because refreshView and
        // applyParticipants read them. participantViewModels is assigned directly, so no event
        // fires here.
        participantViewModels2 = new ArrayList<>();
        participants = new ArrayList<>();
        participantViewModels = new ArrayList<>();

        // Runs refreshView while collapsed. This publishes an empty list that equals the one just
        // assigned, so no event fires. It then hides the section for the empty participant list
        // and sets the label and button.
        initialize();
        subscribe();
        // Visibility is already false after initialize, so this call emits nothing.
        setVisible(false);
    }

    // The section is only shown when there is at least one participant.
    private void applyParticipants(List<AutomaticallyAddedParticipant> users) {
        setVisible(CollectionUtils.isNotEmpty(users));
    }

    // Each press on the see/hide link toggles the participant list.
    private void subscribe() {
        // Press events are observed on the session's scheduler before each one toggles the
        // expanded state.
        disposables.enqueue(seeLink.pressed
                .observeOn(SessionProvider.getSession())
                .subscribeSilently(new Observable.SafeConsumer<Boolean, SafeboxAutomaticallyAddedParticipantsViewModel>(this) {
            @Override
            protected void accept(Observable.Subscription subscription, Boolean aBoolean, SafeboxAutomaticallyAddedParticipantsViewModel safeboxAutomaticallyAddedParticipantsViewModel) {
                safeboxAutomaticallyAddedParticipantsViewModel.toggleExpanded();
            }
        }));
    }

    private void toggleExpanded() {
        expanded = !expanded;

        refreshView();
    }

    private void refreshView() {

        List<ParticipantViewModel> viewModels;
        if(expanded) {
            // While expanded, the link text switches to the hide wording.
            seeLink.setText(StringResources.getString(StringKey.SAFEBOX_HIDE_AUTOMATICALLY_ADDED_PARTICIPANTS));

            loadParticipantViewModels();
            // Copying means the published list and the buffer never share one instance.
            viewModels = new ArrayList<>(participantViewModels2);
        } else {
            seeLink.setText(StringResources.getString(StringKey.SAFEBOX_SEE_AUTOMATICALLY_ADDED_PARTICIPANTS));

            // A fresh empty list. It emits only if rows were shown before.
            viewModels = new ArrayList<>();
        }

        setParticipantViewModels(viewModels);
    }
    
    private void initialize() {
        refreshView();
        applyParticipants(participants);
        setLabel(description);
        setExpandButton(seeLink);
    }

    private void loadParticipantViewModels() {
        // Clearing first keeps rows from an earlier expand from piling up.
        participantViewModels2.clear();

        participantViewModels2.addAll(
                Stream.of(participants)
                        .map(new Function<AutomaticallyAddedParticipant, PrivilegedParticipantViewModel>() {
                            @Override
                            public PrivilegedParticipantViewModel apply(AutomaticallyAddedParticipant user) {
                                // Only the participant's name is used to build each row.
                                return ComponentFactory.createPrivilegedParticipantViewModel(user.getName());
                            }
                        }).toList()
        );
    }

    @Override
    public void setParticipants(List<AutomaticallyAddedParticipant> participants) {
        // Visibility uses the new list at once. While expanded, the rows are rebuilt from the new
        // list at once as well.
        applyParticipants(participants);
        // Stores a copy, so later changes to the caller's list do not change the rows.
        this.participants = new ArrayList<>(participants);
        // While collapsed, no rows are built. The next expand builds them from this stored copy.
        if(expanded) {
            refreshView();
        }
    }

    @Override
    public void dispose() {
        // The base dispose is an empty default. Cancelling the queue then stops link presses from
        // toggling this instance.
        super.dispose();
        disposables.cancel();
    }
}
