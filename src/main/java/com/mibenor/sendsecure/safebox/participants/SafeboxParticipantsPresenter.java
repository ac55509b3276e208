/*
 * Runs the participant-management screen of one safebox. It holds three groups of participants:
 * the current ones given at construction, an uneditable owner group split from them, and a pending
 * list built during this session. Each group becomes view models on the ParticipantsViewModel
 * base. Text typed into the email field starts a remote search, and the results are merged with
 * local contacts into suggestions. Choosing a suggestion or pressing add puts a participant in the
 * pending list, and for the add button a second lookup then fills in its type and user id. After
 * each change, the apply state is recomputed by partitionParticipants against a snapshot taken at
 * construction. All subscriptions are cancelled in release.
 */
package com.mibenor.sendsecure.safebox.participants;

import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.ContactMethod;
import com.mibenor.sendsecure.model.ContactMethodImpl;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.ParticipantSuggestionsResponse;
import com.mibenor.sendsecure.model.SafeboxActionResponse;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;
import com.mibenor.sendsecure.model.SafeboxSecurityOptionsImpl;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.model.TripleList;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.attachment.state.AttachmentState;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionBase;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionListener;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionType;
import com.mibenor.sendsecure.suggestion.SelectableParticipantSuggestionViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.auth.server.AuthenticationManager;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.details.SafeboxDetailsRepository;
import com.mibenor.sendsecure.favorites.FavoritesService;
import com.mibenor.sendsecure.safebox.text.Participants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeboxParticipantsPresenter extends ParticipantsViewModel implements ParticipantSuggestionListener, ParticipantActionListener {
    /**
     * These six fields are package-private so that SafeboxParticipantsInjector can assign them.
     * They stay null until AppScope.init().inject(this) runs at the start of the constructor.
     */
    ContactListSource contactsService;
    SafeboxDetailsRepository participantSearchService;
    FavoritesService participantsRepository;
    AuthenticationManager sessionManager;
    com.dralanor.circumflex.Translator translator;
    SendSecureService participantInviteService;

    /**
     * Sent with the participant id to updateMessage when an invitation is resent from
     * onParticipantEdited.
     */
    private String safeboxId;
    final ParticipantsView view;
    private final List<FavoriteParticipant> currentParticipants;
    private final List<FavoriteParticipant> pendingParticipants;
    /**
     * Despite its name, this map is keyed by participant id. It is built once from the marked
     * current participants and never changed afterwards. partitionParticipants uses it as the
     * baseline to decide whether a participant is new, unchanged or updated.
     */
    private final Map<String, Participant> participantsByEmail;
    private SafeboxSecurityOptions options;
    private ApplyEnabledListener actionStateListener;
    private ParticipantsRefreshable changeListener;
    private final boolean editable;

    private final ObservableButtonViewModel participantIcon = ViewModelFactory.createButton(Icon.CHOOSE_PARTICIPANT_ICON);
    private final ObservableTextFieldViewModel emailInput = ViewModelFactory.createTextField(StringResources.getString(StringKey.CREATE_SAFEBOX_PARTICIPANT_EMAIL_PLACEHOLDER));
    private final ObservableTextFieldViewModel phoneInput = ViewModelFactory.createTextField(StringResources.getString(StringKey.CREATE_SAFEBOX_PARTICIPANT_OPTIONAL_PHONE_PLACEHOLDER));
    private final ObservableButtonViewModel addButton2 = ViewModelFactory.createButton(StringResources.getString(StringKey.CREATE_SAFEBOX_ADD_PARTICIPANT));
    private final LabelViewModelCopy currentSectionHeader = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_PARTICIPANTS_CURRENT_SECTION_HEADER));
    private final LabelViewModelCopy pendingSectionHeader = ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_PARTICIPANTS_PENDING_SECTION_HEADER));
    /**
     * Holds the participants flagged as favorited, without duplicates (checked by equals).
     * onParticipantAdded adds to it and onParticipantRemoved removes from it. getResendQueue hands
     * out this same list, not a copy.
     */
    private final List<Participant> resendQueue = new ArrayList<>();

    private com.dralanor.scratch.core.observable.TaskQueue subscriptions = new com.dralanor.scratch.core.observable.TaskQueue();
    private List<Participant> contacts = new ArrayList<>();
    private List<Participant> remoteMatches = new ArrayList<>();
    /**
     * Holds the most recent search subscription. The next search cancels it unless its
     * getPriority() reports true.
     */
    private com.dralanor.scratch.core.observable.Observable.Subscription pendingLoad;
    /**
     * Holds one detail lookup per normalised email. An entry is removed when its result arrives,
     * and any entries still present are cancelled in release.
     */
    private Map<String, com.dralanor.scratch.core.observable.Observable.Subscription> pendingLoads = new HashMap<>();
    private List<Participant> suggestedParticipants = new ArrayList<>();
    private List<FavoriteParticipant> unmodifiableParticipants = new ArrayList<>();
    /**
     * Holds the privileged choice per participant id, set by onParticipantAddedWithState. The mere
     * presence of a key makes partitionParticipants count an existing participant as updated. It
     * also makes addParticipantView pass true to the view-model factory.
     */
    private Map<String, Boolean> checkedStates = new HashMap<>();

    public SafeboxParticipantsPresenter(String safeboxId,
                                        List<Participant> existingParticipants,
                                        SafeboxSecurityOptions options,
                                        ParticipantsView participantsView,
                                        ApplyEnabledListener listener,
                                        ParticipantsRefreshable changeListener,
                                        boolean isEditable,
                                        boolean sort) {
        // Injection has to come first. The next lines read sessionManager, and subscribeToStreams
        // uses contactsService and participantsRepository.
        AppScope.init().inject(this);

        this.safeboxId = safeboxId;
        currentParticipants = Participants.wrapParticipants(existingParticipants);
        Participants.sortOwnerFirst(currentParticipants, sort);
        // The owner-or-matching extraction into unmodifiableParticipants happens only when sort is
        // false and the session has a username.
        if(!sort && sessionManager.getAuthInfo() != null && sessionManager.getAuthInfo().getUsername() != null){
            Participants.extractOwnerOrMatching(currentParticipants, unmodifiableParticipants, sessionManager.getAuthInfo().getUsername());
        }
        // Non-guest roles are marked privileged before the snapshot is indexed. As a result,
        // partitionParticipants starts with isRoleChanged false for every current participant.
        markDefaultParticipants(currentParticipants);
        pendingParticipants = new ArrayList<>();
        participantsByEmail = indexParticipantsByEmail(currentParticipants);

        this.options = options;

        view = participantsView;
        actionStateListener = listener;
        this.changeListener = changeListener;
        editable = isEditable;

        // The order matters. bindViews needs options, view and editable to build view models.
        // Subscriptions need the injected services. updateActionState reads the view models that
        // bindViews just set.
        bindViews();
        subscribeToStreams();
        updateActionState();
        refreshSuggestions();
    }

    private void bindViews() {
        setHeader(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_MANAGE_PARTICIPANTS_HEADER)));
        setCurrentParticipantsSectionHeader(currentSectionHeader);
        setPendingParticipantsSectionHeader(pendingSectionHeader);
        setAddButton(addButton);
        setCreateButton(createButton);
        setChooseParticipantButton(participantIcon);

        setParticipantViewModels(Collections.<ParticipantViewModelBase> emptyList());
        setParticipantEmailTextField(emailInput);
        setParticipantPhoneTextField(phoneInput);
        // The add button stays disabled until updateAddButtonState sees an email that
        // Participants.isValidEmail accepts.
        addButton2.setEnabled(false);
        setAddParticipantButton(addButton2);

        refreshCurrentParticipants();
        // pendingParticipants was created empty just above, so at this point this loop builds no
        // views and the pending header is hidden.
        List<ParticipantViewModelBase> pendingParticipantViews = new ArrayList<>();
        for (final FavoriteParticipant participant : pendingParticipants) {
            pendingParticipantViews.add(ComponentFactory.createParticipantViewModel(participant, false, options.getAllowEmail(), editable, view, this));
        }
        pendingSectionHeader.setHidden(com.dralanor.scratch.core.CollectionUtils.isNullOrEmpty(pendingParticipants));
        setPendingParticipantViewModels(pendingParticipantViews);

        List<ParticipantViewModelBase> unmodifiableParticipantViews = new ArrayList<>();
        for (Participant participant : unmodifiableParticipants) {
            unmodifiableParticipantViews.add(ComponentFactory.createParticipantViewModel((FavoriteParticipant) participant, false, options.getAllowEmail(), editable,  view, this));
        }
        setUneditableParticipantViewModels(unmodifiableParticipantViews);

        // Starting with an empty list rather than null lets getDuplicateParticipants iterate
        // safely before setAutomaticallyAddedParticipants is first called.
        automaticallyAddedParticipants = new ArrayList<>();
    }

    private void subscribeToStreams() {
        // Each ParentedHandler is registered in the subscriptions queue and runs on the session
        // scheduler. Handlers reach presenter state only through the presenter argument.
        participantIcon.pressed.subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<Boolean, SafeboxParticipantsPresenter>(subscriptions, this) {
            @Override
            protected void deliverTo(Boolean value, SafeboxParticipantsPresenter presenter) {
                if(presenter.view != null) {
                    presenter.view.clear();
                }
            }
        }, SessionProvider.getSession());
        emailInput.textChanges.subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<String, SafeboxParticipantsPresenter>(subscriptions, this) {
            @Override
            protected void deliverTo(String text, SafeboxParticipantsPresenter presenter) {
                // On every keystroke the add button is re-evaluated first, and then a new remote
                // search is launched for the current text.
                presenter.updateAddButtonState();
                presenter.searchParticipants();
            }
        }, SessionProvider.getSession());
        addButton2.pressed.subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<Boolean, SafeboxParticipantsPresenter>(subscriptions, this) {
            @Override
            protected void deliverTo(Boolean press, SafeboxParticipantsPresenter presenter) {
                presenter.addParticipantFromInput();
            }
        }, SessionProvider.getSession());
        contactsService.loadContacts().subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<List<Participant>, SafeboxParticipantsPresenter>(subscriptions, this) {
            @Override
            protected void deliverTo(List<Participant> cachedContacts, SafeboxParticipantsPresenter presenter) {
                // The loaded contacts replace the local list wholesale, and suggestions are
                // rebuilt so the current filter applies to them.
                presenter.contacts = cachedContacts;
                presenter.refreshSuggestions();
            }
        }, SessionProvider.getSession());
        // loadFavorites is called before subscribing. Each emission is mapped to Participants and
        // stored in suggestedParticipants. The current participants are then re-rendered so their
        // favorited marks follow the new list.
        participantsRepository.loadFavorites();
        subscriptions.enqueue(participantsRepository.getFavorites()
                .observeOn(SessionProvider.getSession())
                .subscribe(new com.dralanor.scratch.core.observable.Observable.SafeConsumer<List<Contact>, SafeboxParticipantsPresenter>(this) {
                    @Override
                    protected void accept(com.dralanor.scratch.core.observable.Observable.Subscription subscription, final List<Contact> participants, SafeboxParticipantsPresenter presenter) {
                        presenter.suggestedParticipants = com.annimon.stream.Stream.of(participants)
                                .map(new com.annimon.stream.function.Function<Contact, Participant>() {
                                    @Override
                                    public Participant apply(Contact contact) {
                                        return Participants.fromFavorite(contact);
                                    }
                                }).toList();

                        presenter.refreshCurrentParticipants();
                    }
                }));
    }

    @Override
    public void onViewModelAdded(ParticipantViewModelBase participantViewModelBase) {
        updateActionState();
    }

    @Override
    public void onParticipantSelected2(Participant participant) {
        // The inputs are cleared before the participant is added. Unlike addParticipantFromInput,
        // no follow-up loadParticipant lookup is started here.
        clearInputs();
        onParticipantSelected(new FavoriteParticipant(participant));
    }

    @Override
    public void onTextChanged(String text) {
        phoneInput.setPlaceholderText(text);
    }

    private void updateAddButtonState() {
        String email = emailInput.getText();
        addButton2.setEnabled(Participants.isValidEmail(email));
    }

    /**
     * The email check is an exact, case-sensitive string comparison. If the email is already
     * pending, nothing happens and the typed text stays in place. loadParticipant runs after
     * onParticipantSelected, so replacePendingParticipant can find the new entry.
     */
    private void addParticipantFromInput() {
        FavoriteParticipant participant = buildParticipantFromInput();
        if (!getPendingEmails().contains(participant.getEmail())) {
            clearInputs();
            onParticipantSelected(participant);
            loadParticipant(participant.getEmail());
        }
    }

    private void clearInputs() {
        emailInput.setText("");
        phoneInput.setText("");
        refreshSuggestions();
    }

    /**
     * The search text is lowercased, so "Ann" is sent as "ann". Blank text cancels nothing further
     * and simply empties remoteMatches. A failed result keeps the previous remote matches but
     * still rebuilds the suggestions.
     */
    private void searchParticipants() {
        String search = emailInput.getText();
        String searchPut = "";
        if (null != search) {
            searchPut = search.toLowerCase();
        }
        if (pendingLoad != null && !pendingLoad.getPriority()) {
            pendingLoad.cancel();
        }

        if (StringUtils.isNotBlank(searchPut)) {
            pendingLoad = participantSearchService.getDetails(searchPut).subscribe(new com.dralanor.scratch.core.observable.ParentedHandler<com.dralanor.scratch.core.operation.Result<ParticipantSuggestionsResponse>, SafeboxParticipantsPresenter>(subscriptions, this) {
                @Override
                protected void deliverTo(com.dralanor.scratch.core.operation.Result<ParticipantSuggestionsResponse> result, SafeboxParticipantsPresenter presenter) {
                    if (result.isSuccess()) {
                        presenter.remoteMatches = result.getResult().getResults();
                    }
                    presenter.refreshSuggestions();
                }
            }, SessionProvider.getSession());
        } else {
            remoteMatches = new ArrayList<>();
            refreshSuggestions();
        }
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.refresh();
        }
    }

    /**
     * The list is rebuilt from currentParticipants, and an entry is marked favorited when
     * SameParticipantMatcher finds it in suggestedParticipants. The list is pushed to the base
     * only when it differs by equals from the one already set.
     */
    private void refreshCurrentParticipants() {
        List<ParticipantViewModelBase> models = new ArrayList<>();
        for (FavoriteParticipant participant : currentParticipants) {
            ParticipantViewModel participantViewModel = ComponentFactory.createParticipantViewModel(participant, true, options.getAllowEmail(), editable, view, this);
            models.add(participantViewModel);
            if (com.annimon.stream.Stream.of(suggestedParticipants).findIndexed(new SameParticipantMatcher(participant)).isPresent()) {
                participantViewModel.setIsFavorited(true);
            }
        }

        if (!models.equals(getCurrentParticipantViewModels())) {
            setCurrentParticipantViewModels(models);
        }
    }

    /**
     * A null role leaves the privileged flag untouched, and GUEST stays as it is. Any other role
     * is set privileged.
     */
    private static void markDefaultParticipants(List<FavoriteParticipant> participants) {
        for (FavoriteParticipant participant : participants) {
            if (participant.getRole() != null && participant.getRole() != Participant.ParticipantRole.GUEST) {
                participant.setPrivileged(true);
            }
        }
    }

    /**
     * If two participants share an id, the later one overwrites the earlier one.
     */
    private static Map<String, Participant> indexParticipantsByEmail(List<FavoriteParticipant> participants) {
        HashMap<String, Participant> indexedParticipants = new HashMap<>();
        for (Participant participant : participants) {
            indexedParticipants.put(participant.getId(), participant);
        }
        return indexedParticipants;
    }

    /**
     * Remote matches come first, followed by the contacts that match the lowercased text. Blank
     * text yields an empty suggestion list rather than an unfiltered one.
     */
    private void refreshSuggestions() {
        String search = emailInput.getText();
        String searchPut = "";
        if (null != search) {
            searchPut = search.toLowerCase();
        }
        if (StringUtils.isNotBlank(searchPut)) {
            List<ParticipantSuggestionBase> participants = new ArrayList<>();
            participants.addAll(toParticipantItems(remoteMatches));
            participants.addAll(filterContacts(contacts, searchPut));

            setParticipantEmailSuggestions(participants);
        } else {
            setParticipantEmailSuggestions(new ArrayList<ParticipantSuggestionBase>());
        }
    }

    /**
     * filter is already lowercased by the caller. A contact matches when its email or display name
     * contains it case-insensitively. For example, "smi" matches a display name "Jo Smith" through
     * the name alone. A null email is treated as "".
     */
    private List<ParticipantSuggestionBase> filterContacts(List<Participant> contacts, String filter) {
        List<ParticipantSuggestionBase> filtered = new ArrayList<>();
        for (final Participant contact : contacts) {
            String name = contact.getDisplayName(false);
            String email = "";
            if (contact.getEmail() != null) {
                email = contact.getEmail();
            }

            if (email.toLowerCase().contains(filter) || name.toLowerCase().contains(filter)) {
                SelectableParticipantSuggestionViewModel suggestionViewModel = ComponentFactory.createSuggestionViewModel(contact, ParticipantSuggestionType.CONTACT);
                suggestionViewModel.listener = this;
                filtered.add(suggestionViewModel);
            }
        }

        return filtered;
    }

    /**
     * The email is taken exactly as typed. A non-blank phone becomes a single CELL_PHONE contact
     * method; otherwise the participant gets an empty list.
     */
    private FavoriteParticipant buildParticipantFromInput() {
        FavoriteParticipant participant = new FavoriteParticipant();
        participant.setEmail(emailInput.getText());
        List<ContactMethod> contactMethods = new ArrayList<>();
        if (StringUtils.isNotBlank(phoneInput.getText())) {
            contactMethods.add(ContactMethodImpl.builder().withDestination(phoneInput.getText()).withDestinationType(ContactMethod.DestinationType.CELL_PHONE).build());
        }
        participant.setContactMethods(contactMethods);
        return participant;
    }

    /**
     * Apply is enabled only when partitionParticipants is not empty and no current or pending view
     * model reports isInError. Without a listener nothing is computed.
     */
    private void updateActionState() {
        if (actionStateListener != null) {
            boolean canApply = !partitionParticipants().isEmpty() &&
                    !hasSelectedItem(currentParticipantViewModels) &&
                    !hasSelectedItem(pendingParticipantViewModels);
            actionStateListener.setApplyEnabled(canApply);
        }
    }

    /**
     * A stored checked state passes true to the factory and sets the privileged flag to the stored
     * value. The favorited flag comes from resendQueue membership (by equals). The duplicate flag
     * is set when any automatically added participant has exactly the same email.
     */
    private void addParticipantView(List<ParticipantViewModelBase> viewModels, final Participant participant) {
        Boolean checkedState = checkedStates.get(participant.getId());
        ParticipantViewModel participantViewModel = ComponentFactory.createParticipantViewModel((FavoriteParticipant) participant, false, options.getAllowEmail(), editable, checkedState != null, view, this);
        if (checkedState != null) {
            participantViewModel.setIsPrivilegedUser(checkedState);
        }
        if (resendQueue.contains(participant)) {
            participantViewModel.setIsFavorited(true);
        }

        if (com.annimon.stream.Stream.of(com.dralanor.scratch.core.CollectionUtils.emptyIfNull(automaticallyAddedParticipants))
                .findIndexed(new com.annimon.stream.function.IndexedPredicate<AutomaticallyAddedParticipant>() {
                    @Override
                    public boolean test(int i, AutomaticallyAddedParticipant participant2) {
                        return participant2.getEmail().equals(participant.getEmail());
                    }
                }).isPresent()) {
            participantViewModel.setIsDuplicate(true);
        }

        viewModels.add(participantViewModel);
    }

    private void loadParticipant(String email) {
        // The key is the normalised email from StringUtils.emptyIfNull. The match loop and replacePendingParticipant
        // compare against this same form.
        final String key = StringUtils.emptyIfNull(email);
        com.dralanor.scratch.core.observable.Actions.runIfPresent(pendingLoads.get(key));
        // single() takes one result. When it arrives, the map entry is removed first and a failed
        // result stops there. Otherwise the first result whose email equals key exactly is chosen.
        // If none matches, replacePendingParticipant is still called with null, which keeps the
        // data as it was but rebuilds the pending views.
        com.dralanor.scratch.core.observable.Observable.Subscription matchOperation = participantSearchService.getDetails(key)
                .observeOn(SessionProvider.getSession())
                .single()
                .subscribe(new com.dralanor.scratch.core.observable.Observable.SafeConsumer<com.dralanor.scratch.core.operation.Result<ParticipantSuggestionsResponse>, SafeboxParticipantsPresenter>(this) {
                    @Override
                    protected void accept(com.dralanor.scratch.core.observable.Observable.Subscription subscription, com.dralanor.scratch.core.operation.Result<ParticipantSuggestionsResponse> result, SafeboxParticipantsPresenter presenter) {
                        presenter.pendingLoads.remove(key);
                        if (!result.isSuccess()) {
                            return;
                        }
                        Participant matchingParticipant = null;
                        List<Participant> results = result.getResult().getResults();
                        for (Participant participant : results) {
                            if (StringUtils.emptyIfNull(participant.getEmail()).equals(key)) {
                                matchingParticipant = participant;
                                break;
                            }
                        }

                        presenter.replacePendingParticipant(matchingParticipant, key);
                    }
                });
        pendingLoads.put(key, matchOperation);
    }

    /**
     * Returns a new list, so callers can change it without touching pendingParticipants.
     */
    public List<Participant> getPendingList() {
        List<Participant> list = new ArrayList<>();
        list.addAll(pendingParticipants);
        return list;
    }

    public List<Participant> getResendQueue() {
        return resendQueue;
    }

    /**
     * Emails are collected as-is, so a participant without an email adds null.
     */
    private List<String> getPendingEmails() {
        List<String> emails = new ArrayList<>();
        if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(pendingParticipants)) {
            for (Participant participant : pendingParticipants) {
                emails.add(participant.getEmail());
            }
        }
        return emails;
    }

    private List<ParticipantSuggestionBase> toParticipantItems(List<Participant> participants) {
        List<ParticipantSuggestionBase> suggestions = new ArrayList<>();
        for (Participant favorite : participants) {
            SelectableParticipantSuggestionViewModel participantSuggestionViewModel = ComponentFactory.createSuggestionViewModel(favorite, toParticipantType(favorite));
            participantSuggestionViewModel.listener = this;
            suggestions.add(participantSuggestionViewModel);
        }
        return suggestions;
    }

    /**
     * Only FAVORITE maps to FAVORITE; every other type becomes USER.
     */
    private ParticipantSuggestionType toParticipantType(Participant externalParticipant) {
        switch (externalParticipant.getType()) {
            case FAVORITE:
                return ParticipantSuggestionType.FAVORITE;
            default:
                return ParticipantSuggestionType.USER;
        }
    }

    private void replacePendingParticipant(Participant match, String email) {
        List<FavoriteParticipant> pendingParticipantsUpdated = new ArrayList<>();
        for (Participant pendingParticipant : pendingParticipants) {
            if (StringUtils.emptyIfNull(pendingParticipant.getEmail()).equals(email)) {
                FavoriteParticipant updatedParticipant = new FavoriteParticipant(pendingParticipant);
                if (match != null) {
                    updatedParticipant.setType(match.getType());
                    updatedParticipant.setUserId(match.getUserId());
                    // The match's email is written into the email field here.
                    updatedParticipant.setEmail(match.getEmail());
                }
                pendingParticipantsUpdated.add(updatedParticipant);
            } else {
                pendingParticipantsUpdated.add((FavoriteParticipant) pendingParticipant);
            }
        }
        pendingParticipants.clear();
        pendingParticipants.addAll(pendingParticipantsUpdated);

        refreshPendingViews();
    }

    /**
     * Returns true as soon as any view model reports isInError. A null or empty list yields false.
     */
    private boolean hasSelectedItem(List<ParticipantViewModelBase> viewModels) {
        if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(viewModels)) {
            for (ParticipantViewModelBase viewModel : viewModels) {
                if (viewModel.isInError())
                    return true;
            }
        }
        return false;
    }

    private void releaseItems(List<ParticipantViewModelBase> viewModels) {
        if (com.dralanor.scratch.core.CollectionUtils.isNotEmpty(viewModels)) {
            for (ParticipantViewModelBase viewModel : viewModels) {
                viewModel.onHide();
            }
        }
    }

    private void refreshPendingHeader() {
        pendingSectionHeader.setHidden(com.dralanor.scratch.core.CollectionUtils.isNullOrEmpty(pendingParticipants));
        setPendingParticipantsSectionHeader(pendingSectionHeader);
    }

    @Override
    public void onEventChanged(SecurityProfile profile) {
        // options is replaced by one carrying only allowEmail from the profile. Existing view
        // models keep the old value until they are rebuilt.
        options = SafeboxSecurityOptionsImpl.builder().withAllowEmail(profile.getAllowEmail().getValue()).build();
    }

    @Override
    public void onParticipantAddedWithState(Participant participant, Boolean editable) {
        // Recording the state makes partitionParticipants count this id as updated, so the apply
        // state is recomputed at once.
        checkedStates.put(participant.getId(), editable);
        updateActionState();
    }

    @Override
    public void onParticipantsChanged(List<Participant> newParticipants) {
        // Emails are captured before super runs. Each incoming participant is marked pending on
        // the passed object itself. Adding its email to pendingEmails skips repeats within the
        // same batch. Every element must be a FavoriteParticipant, or the cast fails.
        List<String> pendingEmails = getPendingEmails();
        super.onParticipantsChanged(newParticipants);

        for (Participant newParticipant : newParticipants) {
            FavoriteParticipant favoriteParticipant = (FavoriteParticipant) newParticipant;
            favoriteParticipant.setPending(true);
            if (!pendingEmails.contains(favoriteParticipant.getEmail())) {
                pendingParticipants.add(favoriteParticipant);
                pendingEmails.add(favoriteParticipant.getEmail());

            }
            if (favoriteParticipant.getFavorited() != null && favoriteParticipant.getFavorited()) {
                onParticipantAdded(favoriteParticipant);
            }
        }

        // Models are appended when not equal to an existing one. refreshPendingViews then rebuilds
        // the whole pending list from pendingParticipants, so that rebuild determines the final
        // result.
        List<ParticipantViewModelBase> pendingParticipantsList = new ArrayList<>(getPendingParticipantViewModels());
        for (Participant newParticipant : newParticipants) {
            final ParticipantViewModelBase newParticipantViewModel = ComponentFactory.createParticipantViewModel((FavoriteParticipant) newParticipant, false, options.getAllowEmail(), editable, view, this);
            if (!pendingParticipantViewModels.contains(newParticipantViewModel)) {
                pendingParticipantsList.add(newParticipantViewModel);
                pendingParticipantViewModels = pendingParticipantsList;
            }
        }

        refreshPendingHeader();
        setPendingParticipantViewModels(pendingParticipantsList);
        refreshPendingViews();

        updateActionState();
    }

    @Override
    public void onParticipantRemoved(Participant participant) {
        resendQueue.remove(participant);
    }

    @Override
    public void onParticipantChosen(Participant oldParticipant) {
        // The same index is removed from the pending view models. This relies on them being
        // parallel to pendingParticipants, which refreshPendingViews keeps by building them in the
        // same order. Dropping the checked state stops partitionParticipants from treating this id
        // as updated.
        int updatedPendingParticipantIndex = pendingParticipants.indexOf(oldParticipant);
        if (updatedPendingParticipantIndex != -1) {
            pendingParticipants.remove(updatedPendingParticipantIndex);
            List<ParticipantViewModelBase> viewModels = new ArrayList<>(getPendingParticipantViewModels());

            viewModels.remove(updatedPendingParticipantIndex);
            setPendingParticipantViewModels(viewModels);
        }
        checkedStates.remove(oldParticipant.getId());
        refreshPendingHeader();
        updateActionState();
        notifyChanged();
    }

    @Override
    public void onParticipantPairChanged(Participant oldParticipant, Participant newParticipant) {
        super.onParticipantPairChanged(oldParticipant, newParticipant);

        // The list is chosen by the new participant's pending flag. The entry found by equals is
        // replaced at the same index with a copy. The favorite flags update resendQueue by
        // removing the old entry first and then adding the new one, so a participant favorited in
        // both states ends up queued once.
        List<FavoriteParticipant> participants = newParticipant.isPending() ? pendingParticipants : currentParticipants;
        int index = participants.indexOf(oldParticipant);
        if (index != -1) {
            FavoriteParticipant updatedParticipant = new FavoriteParticipant(newParticipant);
            participants.remove(index);
            participants.add(index, updatedParticipant);

            if (oldParticipant.getFavorited() != null && oldParticipant.getFavorited()) {
                onParticipantRemoved(oldParticipant);
            }

            if (newParticipant.getFavorited() != null && newParticipant.getFavorited()) {
                onParticipantAdded(newParticipant);
            }

            if (newParticipant.isPending()) {
                refreshPendingViews();
            } else {
                refreshCurrentParticipants();
            }
        }
        updateActionState();
    }

    @Override
    public void onParticipantEdited(Participant participant) {
        // A success result shows the translated info message and a failure shows the error
        // message. Both outcomes do nothing once view is null.
        participantInviteService.updateMessage(safeboxId, participant.getId())
                .subscribeWithScheduler(new com.dralanor.scratch.core.observable.ParentedHandler<com.dralanor.scratch.core.operation.Result<SafeboxActionResponse>, SafeboxParticipantsPresenter>(subscriptions, this) {
                    @Override
                    protected void deliverTo(com.dralanor.scratch.core.operation.Result<SafeboxActionResponse> result, SafeboxParticipantsPresenter presenter) {
                        if (result.isSuccess()) {
                            if (presenter.view == null) {
                                return;
                            }

                            presenter.view.showMessage(Severity.INFO, null, translator.translate(StringKey.SAFEBOX_RESEND_PARTICIPANT_INVITE_SUCCESS));
                        } else {
                            if (presenter.view == null) {
                                return;
                            }

                            presenter.view.showMessage(Severity.ERROR, null, translator.translate(StringKey.SAFEBOX_RESEND_PARTICIPANT_INVITE_ERROR));
                        }
                    }
                }, SessionProvider.getSession());
    }

    @Override
    public void onParticipantDuplicated(Participant participant) {
        // The lists are checked in a fixed order: unmodifiable, then current, then pending. The
        // first list containing the participant supplies the state and the index passed with a
        // fresh popup. When no list contains it, nothing is shown.
        if (view != null) {
            SafeboxParticipantSendSecureUserInfoPopupViewModel popupViewModel = new SafeboxParticipantSendSecureUserInfoPopupViewModel();
            AttachmentState attachmentState = null;
            List<FavoriteParticipant> list = null;
            if (unmodifiableParticipants.contains(participant)) {
                attachmentState = AttachmentState.UNMODIFIABLE;
                list = unmodifiableParticipants;
            } else if (currentParticipants.contains(participant)) {
                attachmentState = AttachmentState.CURRENT;
                list = currentParticipants;
            } else if (pendingParticipants.contains(participant)) {
                attachmentState = AttachmentState.PENDING;
                list = pendingParticipants;
            } else {
                list = new ArrayList<>();
            }
            int index = list.indexOf(participant);
            if (attachmentState != null && index != -1) {
                view.onStateChanged(attachmentState, index, popupViewModel);
            }
        }
    }

    @Override
    public void onParticipantSelected(Participant participant) {
        FavoriteParticipant pendingParticipant = new FavoriteParticipant(participant);
        pendingParticipant.setPending(true);

        // Emails are compared exactly. A pending participant with the same email shows the
        // "already exists" error and stops, leaving the pending list and apply state unchanged.
        for(Participant pending: pendingParticipants)
        {
            if(pending.getEmail().equals(participant.getEmail()))
            {
                if(view != null)
                {
                    view.showMessage(Severity.ERROR, StringResources.getString(StringKey.ERROR_ADDING_PARTICIPANT_TITLE), StringResources.getString(StringKey.ERROR_ADDING_PARTICIPANT_ALREADY_EXISTS_MESSAGE));
                }

                return;
            }
        }

        if (!getPendingEmails().contains(participant.getEmail())) {
            pendingParticipants.add(pendingParticipant);
            refreshPendingViews();
        }

        // A model is appended only when no equal model is already pending. The header, apply state
        // and change listener are updated after it.
        List<ParticipantViewModelBase> pendingParticipantsList = new ArrayList<>(getPendingParticipantViewModels());
        final ParticipantViewModelBase newParticipantViewModel = ComponentFactory.createParticipantViewModel(pendingParticipant, false, options.getAllowEmail(), editable, view, this);
        if (!pendingParticipantViewModels.contains(newParticipantViewModel)) {
            pendingParticipantsList.add(newParticipantViewModel);
            pendingParticipantViewModels = pendingParticipantsList;
            setPendingParticipantViewModels(pendingParticipantsList);
        }

        refreshPendingHeader();
        updateActionState();
        notifyChanged();
    }

    @Override
    public void onParticipantAdded(Participant participant) {
        if (!resendQueue.contains(participant)) {
            resendQueue.add(participant);
        }
    }

    @Override
    public void setAutomaticallyAddedParticipants(List<AutomaticallyAddedParticipant> automaticallyAddedParticipants) {
        super.setAutomaticallyAddedParticipants(automaticallyAddedParticipants);
        refreshPendingViews();
    }

    /**
     * Each pending participant is added once for every automatically added entry with an equal
     * email. For example, two auto entries for "a@x" and one pending "a@x" give that participant
     * twice.
     */
    @Override
    public List<Participant> getDuplicateParticipants() {
        List<Participant> duplicates = new ArrayList<>();
        for (AutomaticallyAddedParticipant automaticallyAddedParticipant : automaticallyAddedParticipants) {
            for (FavoriteParticipant currentParticipant : pendingParticipants) {
                if (currentParticipant.getEmail().equals(automaticallyAddedParticipant.getEmail())) {
                    duplicates.add(currentParticipant);
                }
            }
        }

        return duplicates;
    }

    /**
     * Pending and current view models are hidden, and the subscriptions queue is cancelled. Each
     * per-email lookup still running is then cancelled before the map is emptied.
     */
    @Override
    public void release() {
        super.release();
        releaseItems(currentParticipantViewModels);
        releaseItems(pendingParticipantViewModels);
        subscriptions.cancel();
        for (ParticipantViewModelBase participantViewModelBase : getParticipantViewModels()) {
            participantViewModelBase.onHide();
        }
        for (String key : pendingLoads.keySet()) {
            pendingLoads.get(key).cancel();
        }
        pendingLoads.clear();
    }

    /**
     * The pending view models are rebuilt from scratch in pendingParticipants order, which keeps
     * indexes aligned for onParticipantChosen. The change listener is then notified.
     */
    public void refreshPendingViews() {
        ArrayList<ParticipantViewModelBase> pendingParticipantViewModelsList = new ArrayList();
        for (Participant participant : pendingParticipants) {
            addParticipantView(pendingParticipantViewModelsList, participant);
        }
        setPendingParticipantViewModels(pendingParticipantViewModelsList);
        notifyChanged();
    }

    /**
     * Current and pending participants are classified against the id snapshot. An empty or unknown
     * id counts as new. An id that is equal to its snapshot, with its role unchanged and no
     * checked state, is skipped. Everything else counts as updated. For example, a snapshot
     * non-guest participant later set non-privileged gives isRoleChanged true and is updated.
     * existingParticipants always stays empty.
     */
    protected TripleList<Participant> partitionParticipants() {
        List<Participant> newParticipants = new ArrayList<>();
        List<Participant> existingParticipants = new ArrayList<>();
        List<Participant> updatedParticipants = new ArrayList<>();
        List<Participant> allParticipants = new ArrayList<>(currentParticipants);
        allParticipants.addAll(pendingParticipants);
        for (Participant participant : allParticipants) {
            boolean isRoleChanged = participant.isPrivileged() != (participant.getRole() != null && participant.getRole() != Participant.ParticipantRole.GUEST);
            if (StringUtils.isEmpty(participant.getId()) || !participantsByEmail.keySet().contains(participant.getId())) {
                newParticipants.add(participant);
            } else if (participantsByEmail.get(participant.getId()).equals(participant) && !isRoleChanged && !checkedStates.keySet().contains(participant.getId())) {
                continue;
            } else {
                updatedParticipants.add(participant);
            }
        }

        TripleList<Participant> list = new TripleList<>(newParticipants, existingParticipants, updatedParticipants);

        return list;
    }
}
