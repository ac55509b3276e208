/*
 * Drives the favorites screen: it loads favorite contacts from the service, keeps them as a local
 * participant list, and turns that list into participant view models on the inherited view-model
 * state. Reorder, replace and remove actions from the participant widgets edit the local list
 * first, rebuild the view models where needed, and then send one update or delete to the service.
 * Each request shows the loading indicator, and handleResult hides it; on error it shows the error
 * and reloads, so the list is rebuilt from the service's contacts. Subscriptions are held in one
 * task queue that dispose cancels.
 */
package com.mibenor.sendsecure.favorites;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.safebox.text.Participants;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.FavoritesResponse;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.favorites.FavoritesService;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.safebox.participants.ParticipantActionListener;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesPresenter extends FavoritesViewModel implements ParticipantActionListener {
    /**
     * Set by the injector during construction; loadFavorites calls it, so injection has to happen
     * before that call.
     */
    FavoritesService favoritesService;

    ErrorView navigator;

    private FavoritesContract view;
    /**
     * Holds the subscriptions opened here; dispose cancels the whole queue.
     */
    private TaskQueue disposables = new TaskQueue();
    /**
     * Local order of favorites, kept in step with the participant view models; an index into this
     * list, plus one, is the position sent to the service.
     */
    private List<Participant> participants = new ArrayList<>();

    public FavoritesPresenter(FavoritesContract view) {
        this.view = view;
        // Injection runs before the view is built and favorites load, because loadFavorites calls
        // favoritesService.
        AppScope.init().inject(this);

        initializeView();
        loadFavorites();
    }

    /**
     * Common completion for the update and delete calls. Success only hides the indicator; on
     * error the local list may no longer match the service, so it shows the errors and calls
     * loadFavorites to fetch the list again.
     */
    private <T> void handleResult(Result<T> result) {
        setIsLoadingIndicatorVisible(false);

        if (result.hasErrors()) {
            navigator.showError(view, result.getErrors());
            loadFavorites();
        }
    }

    /**
     * Sends one contact to the service's update call and reports through handleResult; the handler
     * is registered with the task queue and this presenter.
     */
    private void addFavorite(Contact contact) {
        setIsLoadingIndicatorVisible(true);

        final TaskQueue theseDisposables = disposables;
        favoritesService.updateFavorite(contact)
                .subscribeWithScheduler(new ParentedHandler<Result<FavoritesResponse>, FavoritesPresenter>(theseDisposables, FavoritesPresenter.this) {
                    @Override
                    public void deliverTo(Result<FavoritesResponse> result, FavoritesPresenter target) {
                        target.handleResult(result);
                    }
                }, SessionProvider.getSession());
    }

    private void initializeView() {
        setTitleLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.FAVORITES_TITLE)));
        setParticipantViewModels(Collections.<ParticipantViewModelBase>emptyList());
    }

    /**
     * Asks the service to load, then subscribes to its favorites stream on the session scheduler.
     * Each emitted contact list hides the indicator, replaces the participants list wholesale in
     * the emitted order and rebuilds the view models; an empty list clears the screen.
     */
    private void loadFavorites() {
        setIsLoadingIndicatorVisible(true);
        favoritesService.loadFavorites();

        disposables.enqueue(favoritesService.getFavorites()
                .observeOn(SessionProvider.getSession())
                .subscribeSilently(new Observable.SafeConsumer<List<Contact>, FavoritesPresenter>(this) {
                    @Override
                    protected void accept(Observable.Subscription subscription, List<Contact> contacts, FavoritesPresenter target) {
                        target.setIsLoadingIndicatorVisible(false);
                        // Pre-sized to the contact count; contacts are converted in order so list
                        // positions match the service's order.
                        List<Participant> participants = new ArrayList<>(contacts.size());

                        for (Contact contact : contacts) {
                            participants.add(Participants.fromFavorite(contact));
                        }

                        target.participants = participants;

                        target.refreshParticipantViewModels();
                    }
                }));
    }

    /**
     * Rebuilds every participant view model from the local list and publishes the new list; the
     * setter only broadcasts it if it differs by equals from the current one.
     */
    private void refreshParticipantViewModels() {
        List<ParticipantViewModelBase> viewModels = new ArrayList<>();

        for (Participant participant : participants) {
            // The cast assumes every entry is a FavoriteParticipant, which holds for entries built
            // by fromFavorite or the replace path.
            // A favorite's swipe action removes it outright (onParticipantChosen), as for a
            // participant not yet saved, rather than revoking it.
            ((FavoriteParticipant) participant).setPending(true);
            // Each view model gets the view and this presenter, so widget actions come back to the
            // listener methods below.
            viewModels.add(ComponentFactory.createParticipantViewModel((FavoriteParticipant)participant, false, true, view, this));
        }

        setParticipantViewModels(viewModels);
    }

    @Override
    public void onParticipantMoved(int fromIndex, int toIndex) {
        super.onParticipantMoved(fromIndex, toIndex);

        Participant participant = participants.remove(fromIndex);
        participants.add(toIndex, participant);

        addFavorite(Participants.toFavorite(participant, toIndex + 1));
    }

    @Override
    public void onParticipantAdded(Participant participant) {

    }

    @Override
    public void onParticipantReplaced(Participant oldParticipant, Participant newParticipant) {
        super.onParticipantReplaced(oldParticipant, newParticipant);
        int cindex = -1;
        int i = 0;
        for (Participant participant : participants) {
            if (participant.getId().equals(oldParticipant.getId())) {
                cindex = i;
                break;
            }
            i++;
        }

        if (cindex != -1) {
            FavoriteParticipant favParticipant = new FavoriteParticipant(newParticipant);
            participants.remove(cindex);
            participants.add(cindex, favParticipant);
            refreshParticipantViewModels();
            addFavorite(Participants.toFavorite(favParticipant, cindex + 1));
        }
    }

    @Override
    public void onParticipantAddedWithState(Participant participant, Boolean oldParticipant) {

    }

    @Override
    public void onViewModelAdded(ParticipantViewModelBase participantViewModelBase) {

    }

    @Override
    public void onParticipantRemoved(Participant participant) {

    }

    @Override
    public void onParticipantDuplicated(Participant participant) {

    }

    @Override
    public void onParticipantEdited(Participant participant) {

    }

    @Override
    public void onParticipantChosen(Participant participant) {
        int index = participants.indexOf(participant);

        if (index != -1) {
            participants.remove(index);
            refreshParticipantViewModels();
            setIsLoadingIndicatorVisible(true);
            Contact contact = Participants.toFavorite(participant);
            favoritesService.deleteFavorite(contact)
                    .subscribeWithScheduler(new ParentedHandler<Result<Void>, FavoritesPresenter>(disposables, FavoritesPresenter.this) {
                        @Override
                        public void deliverTo(Result<Void> result, FavoritesPresenter target) {
                            target.handleResult(result);
                        }
                    }, SessionProvider.getSession());
        }
    }

    @Override
    public void dispose() {
        super.dispose();

        disposables.cancel();

        for (ParticipantViewModelBase participantViewModelBase : getParticipantViewModels()) {
            participantViewModelBase.onHide();
        }
    }
}
