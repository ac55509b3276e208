/*
 * Backs a screen for adding a safebox participant from either local contacts or favorites. Both
 * lists load asynchronously and are mapped into row models held in two fields. refreshContacts
 * then takes the list named by the picker's selected item, filters it by the search text and
 * publishes it, showing the placeholder when nothing is left. Search edits, picker changes and
 * each finished load all lead back to refreshContacts. Pressing a row's button marks that row
 * selected and forwards its participant to the listener. Every handler is created against one
 * TaskQueue, which onDestroy cancels.
 */
package com.mibenor.sendsecure.safebox.contact.viewmodel;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.PairObservable;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.safebox.text.Participants;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.comparators.SortByNameComparator;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.presentation.contacts.ContactListSource;
import com.mibenor.sendsecure.favorites.FavoritesService;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.b.k.viewmodel.SelectablePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SafeboxAddParticipantViewModel extends SafeboxContactsViewModel {

    /**
     * By this point the field initializers and the injection block have run. Handlers are bound
     * before loading starts, so the favorites handler exists before loadFavorites is called, and
     * the closing refresh publishes a non-null list.
     */
    public SafeboxAddParticipantViewModel(ContactSelectionListener listener) {
        this.listener = listener;
        this.contactSourceProperty = new PairObservable<>(favoritesProvider.isLoading(), contactSourcePicker.selectionEvents);
        setUpViews();
        bindObservers();
        loadContacts();
        refreshContacts();
    }

    private final ObservableTextFieldViewModel searchField = ViewModelFactory.createTextField(StringResources.getString(StringKey.SAFEBOXES_SEARCH_PLACEHOLDER));
    private final EmptyListViewModel emptyResultView = ViewModelFactory.createIconItem(StringResources.getString(StringKey.SAFEBOXES_EMPTY_SEARCH_TEXT), Icon.SEARCH_RESULT_EMPTY_PLACEHOLDER);
    private final SelectablePickerViewModel contactSourcePicker = ViewModelFactory.createSelectionList(createContactSources(), "");
    /**
     * Every handler in this class is created against this queue, so onDestroy can cancel them all
     * at once.
     */
    private final TaskQueue subscriptions = new TaskQueue();

    /**
     * Assigned in the constructor rather than here because initializers run in textual order, so
     * favoritesProvider is still null until the injection block below has run.
     */
    private PairObservable<Boolean, PickerItem> contactSourceProperty;
    /**
     * Full, unfiltered row lists for each source, replaced wholesale on each load. They start
     * empty, so a refresh before any load shows an empty list.
     */
    private List<BaseContactViewModel> localContacts = new ArrayList<>();
    private List<BaseContactViewModel> favoriteContacts = new ArrayList<>();
    private final ContactSelectionListener listener;

    /**
     * Package-private so SafeboxAddParticipantViewModelInjector can assign both providers.
     */
    ContactListSource localContactsProvider;
    FavoritesService favoritesProvider;

    {
        AppScope.init().inject(this);
    }

    /**
     * On each press, whatever Boolean the event carries, marks the row selected and reports its
     * participant. Nothing here resets the flag, so a second press reports the same participant
     * again.
     */
    private void subscribeToSelection(final BaseContactViewModel contactViewModel) {
        ((ObservableButtonViewModel) contactViewModel.getSelectionButton()).pressed.subscribeWithScheduler(new ParentedHandler<Boolean, SafeboxAddParticipantViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(Boolean value, SafeboxAddParticipantViewModel parent) {
                contactViewModel.setIsSelected(true);
                if (parent.listener != null) {
                    parent.listener.onContactSelected(contactViewModel.contact);
                }
            }
        }, SessionProvider.getSession());
    }

    /**
     * Sorts a copy so the provider's list keeps its order. Each participant is wrapped in a row
     * with a press handler, then the new list replaces the old one and the screen refreshes.
     */
    private void onLocalContactsLoaded(List<Participant> participants) {
        List<BaseContactViewModel> mappedContacts = new ArrayList<>();
        List<Participant> clonedParticipants = new ArrayList<>(participants);
        Collections.sort(clonedParticipants, new SortByNameComparator());
        for (Participant contact : clonedParticipants) {
            BaseContactViewModel contactViewModel = ComponentFactory.createContactViewModel(contact);
            subscribeToSelection(contactViewModel);
            mappedContacts.add(contactViewModel);
        }
        this.localContacts = mappedContacts;
        refreshContacts();
    }

    /**
     * Same mapping as for local contacts but without sorting, so favorites keep their delivered
     * order. Each Contact is first converted with Participants.fromFavorite.
     */
    private void onFavoritesLoaded(List<Contact> favorites) {
        List<BaseContactViewModel> mappedFavorites = new ArrayList<>();
        for (Contact contact : favorites) {
            BaseContactViewModel contactViewModel = ComponentFactory.createContactViewModel(Participants.fromFavorite(contact));
            subscribeToSelection(contactViewModel);
            mappedFavorites.add(contactViewModel);
        }
        this.favoriteContacts = mappedFavorites;
        refreshContacts();
    }

    /**
     * Case-insensitive substring match on each row's display name; a null or blank query returns
     * the input list itself, not a copy. Example: "Ann" becomes "ann" and keeps "Joanna Smith".
     * The query is not trimmed, so " ann" does not match that name.
     */
    private List<BaseContactViewModel> filterContacts(List<BaseContactViewModel> contacts) {
        String searchText = searchField.getText();
        final String text = searchText != null ? searchText.toLowerCase() : "";
        if (StringUtils.isNotBlank(text)) {
            List<BaseContactViewModel> filtered = new ArrayList<>();
            for (BaseContactViewModel contactViewModel : contacts) {
                if (contactViewModel.contact.getDisplayName(true).toLowerCase().contains(text)) {
                    filtered.add(contactViewModel);
                }
            }
            return filtered;
        }
        return contacts;
    }

    /**
     * Hides the placeholder before attaching it. Each of the four inherited setters then emits its
     * own change event.
     */
    private void setUpViews() {
        emptyResultView.setHidden(true);
        setTitle(ViewModelFactory.createLabel(StringResources.getString(StringKey.SAFEBOX_ADD_PARTICIPANT_FROM_CONTACTS)));
        setSearchTextField(searchField);
        setEmptyListViewModel(emptyResultView);
        setModePicker(contactSourcePicker);
    }

    /**
     * Search edits and picker selections only trigger a refresh. Favorites arrive through the
     * getFavorites subscription made here, before loadContacts calls loadFavorites.
     */
    private void bindObservers() {
        searchField.textChanges.subscribeWithScheduler(new ParentedHandler<String, SafeboxAddParticipantViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(String s, SafeboxAddParticipantViewModel parent) {
                parent.refreshContacts();
            }
        }, SessionProvider.getSession());

        contactSourcePicker.selectionEvents.subscribeWithScheduler(new ParentedHandler<PickerItem, SafeboxAddParticipantViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(PickerItem pickerItem, SafeboxAddParticipantViewModel parent) {
                parent.refreshContacts();
            }
        }, SessionProvider.getSession());

        favoritesProvider.getFavorites().subscribe(new ParentedHandler<List<Contact>, SafeboxAddParticipantViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(List<Contact> favorites, SafeboxAddParticipantViewModel parent) {
                parent.onFavoritesLoaded(favorites);
            }
        });

        // The loading indicator is only shown while favorites load and the favorites source is selected
        contactSourceProperty.subscribe(new ParentedHandler<PairObservable.PairValue<Boolean, PickerItem>, SafeboxAddParticipantViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(PairObservable.PairValue<Boolean, PickerItem> newValue, SafeboxAddParticipantViewModel parent) {
                // The item's value is a ContactSource name written by createContactSources, so
                // valueOf finds a constant for both choices.
                ContactSource source = ContactSource.valueOf(newValue.getSecond().getValue());
                parent.setIsLoadingIndicatorVisible(newValue.getFirst().booleanValue() && source == ContactSource.FAVORITES);
            }
        });
    }

    /**
     * Local contacts come back on the returned observable. Favorites are only requested here; they
     * reach onFavoritesLoaded through the getFavorites subscription.
     */
    private void loadContacts() {
        localContactsProvider.loadContacts().subscribe(new ParentedHandler<List<Participant>, SafeboxAddParticipantViewModel>(subscriptions, this) {
            @Override
            protected void deliverTo(List<Participant> participants, SafeboxAddParticipantViewModel parent) {
                parent.onLocalContactsLoaded(participants);
            }
        });
        favoritesProvider.loadFavorites();
    }

    /**
     * Example: favorites selected, three rows, and a query "zz" that matches none gives an empty
     * list, so the placeholder is shown. Clearing the query republishes all three rows.
     */
    private void refreshContacts() {
        List<BaseContactViewModel> contactsToRefresh = new ArrayList<>();
        ContactSource source = ContactSource.valueOf(contactSourcePicker.getSelectedItem().getValue());
        switch (source) {
            case LOCAL_CONTACTS:
                contactsToRefresh = localContacts;
                break;
            case FAVORITES:
                contactsToRefresh = favoriteContacts;
                break;
        }

        List<BaseContactViewModel> filteredContacts = filterContacts(contactsToRefresh);
        setContactViewModels(filteredContacts);
        emptyResultView.setHidden(CollectionUtils.isNotEmpty(filteredContacts));
    }

    /**
     * Local contacts come first. Each value is the constant's name, so refreshContacts can map it
     * back with valueOf.
     */
    private static List<PickerItem> createContactSources() {
        List<PickerItem> contactSources = new ArrayList<>();
        contactSources.add(ViewModelFactory.createChoice(StringResources.getString(StringKey.SAFEBOX_ADD_PARTICIPANT_LOCAL_CONTACTS), ContactSource.LOCAL_CONTACTS.name()));
        contactSources.add(ViewModelFactory.createChoice(StringResources.getString(StringKey.SAFEBOX_ADD_PARTICIPANT_FAVORITES), ContactSource.FAVORITES.name()));
        return contactSources;
    }

    /**
     * Cancels every handler, then destroys each row in the currently published list, which the
     * constructor's first refresh makes non-null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.cancel();
        for (BaseContactViewModel contactViewModel : getContactViewModels()) {
            contactViewModel.onDestroy();
        }
    }
}
