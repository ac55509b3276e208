/*
 * Builds the view-models and presenters used across the app's screens through static methods, each
 * returning its object under a base or contract type so callers get only that type. All but two
 * methods end in a constructor call that takes the arguments in the order received, so each call
 * yields a new object and nothing is cached or shared between calls. The other two resolve their
 * display text through StringResources by StringKey at call time and hand it to ViewModelFactory.
 * The class holds no fields, so the methods need no call order and keep no state between them.
 */
package com.mibenor.sendsecure.core.viewmodel;

import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.model.ContactMethod;
import com.mibenor.sendsecure.model.FavoriteParticipant;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxDocument;
import com.mibenor.sendsecure.model.SafeboxMessage;
import com.mibenor.sendsecure.model.SafeboxParticipants;
import com.mibenor.sendsecure.model.SafeboxSecurityOptions;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.b.k.events.EventListener;
import com.mibenor.sendsecure.favorites.FavoritesPresenter;
import com.mibenor.sendsecure.favorites.FavoritesContract;
import com.mibenor.sendsecure.favorites.FavoritesViewModelBase;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.login.LoginPresenter;
import com.mibenor.sendsecure.login.LoginContract;
import com.mibenor.sendsecure.login.LoginViewModelBase;
import com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsController;
import com.mibenor.sendsecure.safeboxactivitydetails.SafeboxActivityDetailsViewModel;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ActivityDetailsPresenter;
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantStatusListener;
import com.mibenor.sendsecure.safebox.activity.history.SearchableEventHistorySectionViewModel;
import com.mibenor.sendsecure.activitydetails.viewmodel.ActivityMessageItemViewModel;
import com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadItemViewModel;
import com.mibenor.sendsecure.activitydetails.viewmodel.DocumentDownloadViewModelBase;
import com.mibenor.sendsecure.activitydetails.viewmodel.ParticipantDownloadsSummaryViewModel;
import com.mibenor.sendsecure.activitydetails.viewmodel.SafeBoxMessagesSectionViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.BaseManageAttachmentsViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.ManageAttachmentsNavigator;
import com.mibenor.sendsecure.attachment.viewmodel.ManageAttachmentsViewModelImpl;
import com.mibenor.sendsecure.attachment.viewmodel.SafeBoxMessageDraftViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.UploadAttachmentViewModel;
import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactViewModel;
import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactsViewModel;
import com.mibenor.sendsecure.safebox.contact.viewmodel.ContactSelectionListener;
import com.mibenor.sendsecure.safebox.contact.viewmodel.SafeboxAddParticipantViewModel;
import com.mibenor.sendsecure.safebox.contact.viewmodel.SafeboxContactAddViewModel;
import com.mibenor.sendsecure.createsafebox.AutomaticallyAddedParticipantsView;
import com.mibenor.sendsecure.createsafebox.CreateSafeboxPresenter;
import com.mibenor.sendsecure.createsafebox.ParticipantsViewModelBase;
import com.mibenor.sendsecure.createsafebox.PrivilegedParticipantViewModel;
import com.mibenor.sendsecure.createsafebox.SafeboxAutomaticallyAddedParticipantsViewModel;
import com.mibenor.sendsecure.moreoptions.viewmodel.AbstractMoreOptionsViewModel;
import com.mibenor.sendsecure.moreoptions.viewmodel.Listener;
import com.mibenor.sendsecure.moreoptions.viewmodel.SafeboxOptionsPresenter;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionType;
import com.mibenor.sendsecure.suggestion.ParticipantSuggestionViewModel;
import com.mibenor.sendsecure.suggestion.SelectableParticipantSuggestionViewModel;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailHeaderFromSafebox;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailPresenter;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailState;
import com.mibenor.sendsecure.presentation.safebox.SafeboxDetailView;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeaderViewModel;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionListener;
import com.mibenor.sendsecure.safebox.extend.ExtendDurationListener;
import com.mibenor.sendsecure.safebox.extend.ExtendDurationPresenter;
import com.mibenor.sendsecure.safebox.extend.ExtendDurationViewModelBase;
import com.mibenor.sendsecure.message.viewmodel.DocumentPresenter;
import com.mibenor.sendsecure.message.viewmodel.MessageItemViewModel;
import com.mibenor.sendsecure.message.viewmodel.MessageStatusListener;
import com.mibenor.sendsecure.safebox.participants.ApplyEnabledListener;
import com.mibenor.sendsecure.safebox.participants.ManageParticipantsDialogViewModel;
import com.mibenor.sendsecure.safebox.participants.ManageParticipantsViewModelBase;
import com.mibenor.sendsecure.safebox.participants.ParticipantActionListener;
import com.mibenor.sendsecure.safebox.participants.ParticipantEditViewModel;
import com.mibenor.sendsecure.safebox.participants.ParticipantListListener;
import com.mibenor.sendsecure.safebox.participants.ParticipantPhoneViewModel;
import com.mibenor.sendsecure.safebox.participants.ParticipantSaveCallback;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModel;
import com.mibenor.sendsecure.safebox.participants.ParticipantsRefreshable;
import com.mibenor.sendsecure.safebox.participants.ParticipantsView;
import com.mibenor.sendsecure.safebox.participants.PhoneFieldListener;
import com.mibenor.sendsecure.safebox.participants.PhoneFieldViewModel;
import com.mibenor.sendsecure.safebox.participants.SafeboxParticipantDetailViewModelBase;
import com.mibenor.sendsecure.safebox.participants.SafeboxParticipantsPresenter;
import com.mibenor.sendsecure.safebox.list.AbstractSafeboxViewModel;
import com.mibenor.sendsecure.safebox.list.SafeboxItemViewModel;
import com.mibenor.sendsecure.safebox.list.SafeboxListView;
import com.mibenor.sendsecure.safebox.list.SafeboxListViewModel;
import com.mibenor.sendsecure.safebox.list.SafeboxViewModelListener;
import com.mibenor.sendsecure.safebox.list.SafeboxesPresenter;
import com.mibenor.sendsecure.safebox.filters.FiltersChangeListener;
import com.mibenor.sendsecure.safebox.filters.FiltersViewModel;
import com.mibenor.sendsecure.safebox.filters.SafeboxFiltersViewModel;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionListener;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionView;
import com.mibenor.sendsecure.serviceselection.ServiceSelectionViewModel;
import com.mibenor.sendsecure.settings.BaseSettingsViewModel;
import com.mibenor.sendsecure.settings.SettingsNavigator;
import com.mibenor.sendsecure.settings.SettingsPresenter;
import com.mibenor.sendsecure.settings.about.AboutState;
import com.mibenor.sendsecure.settings.about.DefaultAboutViewModel;

import java.util.List;
import java.util.Map;

/**
 * This class is responsible for creating the view-model instances used in the components.
 */
public class ComponentFactory {

    /**
     * Create a ConfirmDialog view-model.
     *
     * @return a view-model for the login options confirmation dialog.
     */
    public static DialogState createLoginOptionsDialog() {
        // The four texts are looked up fresh on each call and passed by position as title,
        // message, submit label and cancel label, so changing the order here changes which text
        // lands where in the dialog; the cancel label comes from a generic key rather than a
        // login-specific one.
        return ViewModelFactory.createConfirmDialog(StringResources.getString(StringKey.LOGIN_OPT_DIALOG_TITLE),
                                   StringResources.getString(StringKey.LOGIN_OPT_DIALOG_MESSAGE),
                                   StringResources.getString(StringKey.LOGIN_OPT_DIALOG_SUBMIT),
                                   StringResources.getString(StringKey.GENERIC_BUTTON_CANCEL));
    }

    /**
     * Wraps the given favorites view in a FavoritesPresenter; the caller receives it only as
     * FavoritesViewModelBase, so the implementation can change without touching call sites.
     */
    public static FavoritesViewModelBase createDialogPresenter(FavoritesContract view) {
        return new FavoritesPresenter(view);
    }

    /**
     * The debugOptionsAvailable flag is forwarded untouched to LoginPresenter; this factory
     * applies no default of its own.
     */
    public static LoginViewModelBase createDetailPresenter(LoginContract view, boolean debugOptionsAvailable) {
        return new LoginPresenter(view, debugOptionsAvailable);
    }

    /**
     * The status listener is the only input handed to ActivityDetailsPresenter; no other state is
     * attached here.
     */
    public static ActivityDetailsPresenter createRequestHandler(ParticipantStatusListener listener) {
        return new ActivityDetailsPresenter(listener);
    }

    /**
     * The argument order eventListener, statusListener, token matches the
     * SafeboxActivityDetailsController constructor exactly, and the result is exposed as
     * SafeboxActivityDetailsViewModel.
     */
    public static SafeboxActivityDetailsViewModel createFetchTask(EventListener eventListener, ParticipantStatusListener statusListener, String token) {
        return new SafeboxActivityDetailsController(eventListener, statusListener, token);
    }

    /**
     * Builds one item view-model per call from a single message and the current participant, both
     * passed as given.
     */
    public static ActivityMessageItemViewModel createAttachmentModel(SafeboxMessage message, Participant currentUser) {
        return new ActivityMessageItemViewModel(message, currentUser);
    }

    /**
     * Both documents go to DocumentDownloadItemViewModel in the order received, so swapping the
     * first and second arguments swaps their roles in the pair; the result is typed as
     * DocumentDownloadViewModelBase.
     */
    public static DocumentDownloadViewModelBase createPairFilter(SafeboxDocument firstDoc, SafeboxDocument secondDoc) {
        return new DocumentDownloadItemViewModel(firstDoc, secondDoc);
    }

    /**
     * This method does not copy the documents map; it forwards the same reference along with the
     * safebox participant and the model participant, which are two different Participant types.
     */
    public static ParticipantDownloadsSummaryViewModel createMapStore(SafeboxParticipants.Participant safeboxParticipant, Map<String, SafeboxDocument> docsMap, Participant participant) {
        return new ParticipantDownloadsSummaryViewModel(safeboxParticipant, docsMap, participant);
    }

    /**
     * The listener is the nested AttachmentActionListener type of UploadAttachmentViewModel and is
     * passed together with the draft id and attachment unchanged.
     */
    public static UploadAttachmentViewModel createUploadAttachmentViewModel(String safeboxDraftId, MessageDraft.Attachment attachment, UploadAttachmentViewModel.AttachmentActionListener actionListener) {
        return new UploadAttachmentViewModel(safeboxDraftId, attachment, actionListener);
    }

    /**
     * Returns ManageAttachmentsViewModelImpl behind the BaseManageAttachmentsViewModel type, bound
     * to one navigator and one safebox id.
     */
    public static BaseManageAttachmentsViewModel createManageAttachmentsViewModel(ManageAttachmentsNavigator navigator, String safeboxId) {
        return new ManageAttachmentsViewModelImpl(navigator, safeboxId);
    }

    /**
     * Takes the draft id rather than a safebox id, together with the event listener.
     */
    public static SafeBoxMessageDraftViewModel createMessageDraftViewModel(EventListener eventListener, String safeboxDraftId) {
        return new SafeBoxMessageDraftViewModel(eventListener, safeboxDraftId);
    }

    /**
     * A participant becomes a SafeboxContactAddViewModel; callers see it only as
     * BaseContactViewModel.
     */
    public static BaseContactViewModel createContactViewModel(Participant participant) {
        return new SafeboxContactAddViewModel(participant);
    }

    /**
     * The selection listener is the only input given to SafeboxAddParticipantViewModel.
     */
    public static BaseContactsViewModel createContactsViewModel(ContactSelectionListener listener) {
        return new SafeboxAddParticipantViewModel(listener);
    }

    /**
     * Combines the security profile, the new-safebox info and the listener into a
     * SafeboxOptionsPresenter exposed as AbstractMoreOptionsViewModel.
     */
    public static AbstractMoreOptionsViewModel createMoreOptionsViewModel(SecurityProfile profile, NewSafeboxInfo safeboxInfo, Listener listener) {
        return new SafeboxOptionsPresenter(profile, safeboxInfo, listener);
    }

    /**
     * Built in two steps: the builder sets participant and suggestion type on a fresh
     * ParticipantSuggestionViewModel, then that object is wrapped in a
     * SelectableParticipantSuggestionViewModel, so each wrapper gets its own inner suggestion
     * rather than a shared one.
     */
    public static SelectableParticipantSuggestionViewModel createSuggestionViewModel(Participant participant, ParticipantSuggestionType type) {
        ParticipantSuggestionViewModel suggestionViewModel = ParticipantSuggestionViewModel.builder()
                .withParticipant(participant)
                .withSuggestionType(type)
                .build();

        return new SelectableParticipantSuggestionViewModel(suggestionViewModel);
    }

    /**
     * Only an email is needed; no participant object is built here.
     */
    public static PrivilegedParticipantViewModel createPrivilegedParticipantViewModel(String email) {
        return new PrivilegedParticipantViewModel(email);
    }

    /**
     * selectedPosition is forwarded without any bounds check against securityProfiles here, so the
     * caller must supply a value the presenter accepts; the AutomaticallyAddedParticipantsView is
     * passed as the observer.
     */
    public static ParticipantsViewModelBase createParticipantsViewModel(List<SecurityProfile> securityProfiles, int selectedPosition, AutomaticallyAddedParticipantsView observer) {
        return new CreateSafeboxPresenter(securityProfiles, selectedPosition, observer);
    }

    /**
     * Derives the detail header directly from a single Safebox instance.
     */
    public static SafeboxDetailHeaderFromSafebox createSafeboxDetailHeader(Safebox safebox) {
        return new SafeboxDetailHeaderFromSafebox(safebox);
    }

    /**
     * The safebox id and the open-participants flag are forwarded unchanged to the detail presenter.
     */
    public static SafeboxDetailState createSafeboxDetailState(SafeboxDetailView view, String safeboxId, boolean openParticipants) {
        return new SafeboxDetailPresenter(view, safeboxId, openParticipants);
    }

    /**
     * The double-encryption listener is the sole input to the header view-model.
     */
    public static DoubleEncryptionHeaderViewModel createDoubleEncryptionHeaderViewModel(DoubleEncryptionListener listener) {
        return new DoubleEncryptionHeaderViewModel(listener);
    }

    /**
     * ExtendDurationPresenter is returned as ExtendDurationViewModelBase, with only the listener
     * supplied.
     */
    public static ExtendDurationViewModelBase createExtendDurationViewModel(ExtendDurationListener listener) {
        return new ExtendDurationPresenter(listener);
    }

    /**
     * Single-argument overload that supplies only the document; the fuller overload below also
     * passes view, token, index and the double-encryption flag.
     */
    public static DocumentPresenter createDocumentPresenter(SafeboxDocument document) {
        return new DocumentPresenter(document);
    }

    /**
     * Arguments go to DocumentPresenter in the same order, so index and doubleEncrypted are
     * positional and must follow the constructor's order.
     */
    public static DocumentPresenter createDocumentPresenter(SafeboxDetailView view, SafeboxDocument document, String token, int index, boolean doubleEncrypted) {
        return new DocumentPresenter(view, document, token, index, doubleEncrypted);
    }

    public static MessageItemViewModel createMessageItemViewModel(SafeboxDetailView safeboxDetailView,
                                                           SafeboxMessage message,
                                                           Participant currentParticipant,
                                                           String safeboxId,
                                                           MessageStatusListener messageStatusListener,
                                                           int messageCount,
                                                           boolean decryptable) {

        // All seven values pass straight through in declared order; messageCount and decryptable
        // are neither checked nor derived here.
        return new MessageItemViewModel(safeboxDetailView, message, currentParticipant, safeboxId, messageStatusListener, messageCount, decryptable);
    }

    public static SafeboxParticipantsPresenter createSafeboxParticipantsPresenter(String safeboxToken,
                                                                           List<Participant> participantList,
                                                                           SafeboxSecurityOptions securityOptions,
                                                                           ParticipantsView view,
                                                                           ApplyEnabledListener listener,
                                                                           ParticipantsRefreshable refreshable,
                                                                           boolean hasParticipantManager,
                                                                           boolean disableAutoAdd) {
        // The two trailing flags go in as hasParticipantManager then disableAutoAdd, the reverse
        // of createParticipantEditViewModel's order, so copying a call between the two without
        // reordering would swap their meaning.
        return new SafeboxParticipantsPresenter(safeboxToken, participantList, securityOptions, view, listener, refreshable, hasParticipantManager, disableAutoAdd);
    }

    public static ManageParticipantsViewModelBase createManageParticipantsViewModel(String safeboxToken,
                                                                             List<Participant> participantList,
                                                                             SafeboxSecurityOptions securityOptions,
                                                                             ParticipantsView view) {
        // Takes a reduced set of the participants presenter's inputs: token, list, options and
        // view only, without listeners or flags.
        return new ManageParticipantsDialogViewModel(safeboxToken, participantList, securityOptions, view);
    }

    public static SafeboxParticipantDetailViewModelBase createParticipantEditViewModel(Participant participant, ParticipantListListener listener, boolean disableAutoAdd, boolean hasParticipantManager, boolean forEdit) {
        // Flags arrive as disableAutoAdd, hasParticipantManager, forEdit and keep that order into
        // ParticipantEditViewModel.
        return new ParticipantEditViewModel(participant, listener, disableAutoAdd, hasParticipantManager, forEdit);
    }

    public static PhoneFieldViewModel createParticipantPhoneViewModel(ContactMethod contact, PhoneFieldListener listener) {
        // ParticipantPhoneViewModel is built from one contact method and its listener and returned
        // as PhoneFieldViewModel.
        return new ParticipantPhoneViewModel(contact, listener);
    }

    /**
     * Widest of three overloads: only this one passes disableRevoke, and it and the next pass
     * savedToFavorite; the narrowest passes neither, leaving those values to whichever
     * ParticipantViewModel constructor matches.
     */
    public static ParticipantViewModel createParticipantViewModel(FavoriteParticipant favoritesParticipant, boolean disableAutoAdd,
                                                           boolean hasParticipantManager, boolean savedToFavorite, boolean disableRevoke,
                                                           ParticipantSaveCallback observer,
                                                           ParticipantActionListener listener) {
        return new ParticipantViewModel(favoritesParticipant, disableAutoAdd, hasParticipantManager, savedToFavorite, disableRevoke, observer, listener);
    }

    public static ParticipantViewModel createParticipantViewModel(FavoriteParticipant favoritesParticipant, boolean disableAutoAdd,
                                                           boolean hasParticipantManager, boolean savedToFavorite,
                                                           ParticipantSaveCallback observer,
                                                           ParticipantActionListener listener) {
        // Same inputs as the widest overload without disableRevoke, routed to the six-argument
        // constructor.
        return new ParticipantViewModel(favoritesParticipant, disableAutoAdd, hasParticipantManager, savedToFavorite, observer, listener);
    }

    public static ParticipantViewModel createParticipantViewModel(FavoriteParticipant favoritesParticipant, boolean disableAutoAdd,
                                                           boolean hasParticipantManager,
                                                           ParticipantSaveCallback observer,
                                                           ParticipantActionListener listener) {
        // Omits both savedToFavorite and disableRevoke, so the five-argument constructor decides
        // them.
        return new ParticipantViewModel(favoritesParticipant, disableAutoAdd, hasParticipantManager, observer, listener);
    }

    public static SafeboxFiltersViewModel createSafeboxFiltersViewModel(List<Safebox.SafeboxStatus> safeBoxFilters, FiltersChangeListener filtersChangeListener) {
        // Builds FiltersViewModel from the status list and the change listener, returned as
        // SafeboxFiltersViewModel.
        return new FiltersViewModel(safeBoxFilters, filtersChangeListener);
    }

    public static AbstractSafeboxViewModel createSafeboxItemViewModel(SafeboxViewModelListener viewModelListener, Safebox safebox) {
        // Listener comes first and safebox second, matching SafeboxItemViewModel's constructor.
        return new SafeboxItemViewModel(viewModelListener, safebox);
    }

    public static SafeboxListViewModel createSafeboxListViewModel(SafeboxListView listView, int selectedIndex, boolean shouldRefresh, List<Safebox.SafeboxStatus> safeboxFilters, boolean hasMorePages) {
        // Five list-screen inputs go to SafeboxesPresenter unchanged; selectedIndex, shouldRefresh
        // and hasMorePages come from the caller with no defaults applied.
        return new SafeboxesPresenter(listView, selectedIndex, shouldRefresh, safeboxFilters, hasMorePages);
    }

    public static ServiceSelectionViewModel createServiceSelectionViewModel(ServiceSelectionListener listener) {
        // A ServiceSelectionView is what implements ServiceSelectionViewModel here, built from the
        // listener alone.
        return new ServiceSelectionView(listener);
    }

    public static BaseSettingsViewModel createSettingsViewModel(SettingsNavigator navigator) {
        return new SettingsPresenter(navigator);
    }

    public static EmptyListViewModelContract createEmptyPlaceholder() {
        // As in the login dialog, the text is resolved through StringResources on each call and
        // paired with a fixed Icon constant.
        return ViewModelFactory.createIconItem(StringResources.getString(StringKey.SAFEBOXES_NO_SAFEBOX_SELECTION), Icon.SAFEBOXES_EMPTY_PLACEHOLDER);
    }

    public static SearchableEventHistorySectionViewModel createEventHistorySection() {
        // No-argument constructor; each call returns a separate section instance.
        return new SearchableEventHistorySectionViewModel();
    }

    public static SafeBoxMessagesSectionViewModel createMessagesSection() {
        // Each call returns a new, independent messages section.
        return new SafeBoxMessagesSectionViewModel();
    }

    public static AboutState createAboutState() {
        // DefaultAboutViewModel is returned under the AboutState type, with no inputs.
        return new DefaultAboutViewModel();
    }

    public static SafeboxAutomaticallyAddedParticipantsViewModel createAutomaticallyAddedParticipants() {
        // No inputs; a new instance is created on every call.
        return new SafeboxAutomaticallyAddedParticipantsViewModel();
    }
}
