/*
 * Drives the screen for composing and sending a new safebox: the constructor injects services,
 * builds and wires the view models, then asks the server for a new safebox GUID and public key.
 * Picker, button and text events arrive through ParentedHandler subscriptions held in one
 * TaskQueue, which onDestroy cancels. The security profile picker stores each profile's list
 * index, which selectedParticipant maps back to a SecurityProfile for hints, auto-added
 * participants and the request. Attachments live in the DraftStore draft keyed by safeboxId, and
 * refresh recomputes whether Send is enabled. A send pressed before the GUID arrives is held in
 * sendPending and resumed when loadSafebox succeeds.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.scratch.core.CollectionUtils;
import com.dralanor.scratch.core.observable.Observable.SafeConsumer;
import com.dralanor.scratch.core.observable.Observable.Subscription;
import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.StringUtils;
import com.dralanor.scratch.core.operation.Result;
import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.errors.ErrorView;
import com.mibenor.sendsecure.common.SessionProvider;
import com.mibenor.sendsecure.model.AttachmentUploadHandle;
import com.mibenor.sendsecure.model.AutomaticallyAddedParticipant;
import com.mibenor.sendsecure.model.Contact;
import com.mibenor.sendsecure.model.CreateSafeboxBodyImpl;
import com.mibenor.sendsecure.model.CreateSafeboxResponse;
import com.mibenor.sendsecure.model.FileUpload;
import com.mibenor.sendsecure.model.MessageDraft;
import com.mibenor.sendsecure.model.NewSafebox;
import com.mibenor.sendsecure.model.NewSafeboxInfo;
import com.mibenor.sendsecure.model.NewSafeboxResponse;
import com.mibenor.sendsecure.model.Participant;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.model.SafeboxSecurityOptionsImpl;
import com.mibenor.sendsecure.model.SecurityProfile;
import com.mibenor.sendsecure.model.TripleList;
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory;
import com.mibenor.sendsecure.b.k.events.Severity;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.attachment.viewmodel.UploadAttachmentViewModel;
import com.mibenor.sendsecure.safebox.participants.ParticipantViewModelBase;
import com.mibenor.sendsecure.safebox.participants.ParticipantsRefreshable;
import com.mibenor.sendsecure.safebox.participants.ParticipantsView;
import com.mibenor.sendsecure.safebox.participants.SafeboxParticipantsPresenter;
import com.mibenor.sendsecure.safebox.participants.SendSecureUserInfoPopupViewModelBase;
import com.mibenor.sendsecure.attachment.state.AttachmentState;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DialogState;
import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;
import com.mibenor.sendsecure.b.k.viewmodel.SelectablePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.api.service.SendSecureService;
import com.mibenor.sendsecure.draft.DraftStore;
import com.mibenor.sendsecure.encryption.EncryptionKeyStore;
import com.mibenor.sendsecure.favorites.FavoritesService;
import com.mibenor.sendsecure.safeboxes.SafeboxRepository;
import com.mibenor.sendsecure.safebox.text.EntryListEditor;
import com.mibenor.sendsecure.safebox.text.FileValidation;
import com.mibenor.sendsecure.safebox.text.Participants;

import java.util.ArrayList;
import java.util.List;

public class CreateSafeboxPresenter extends CreateSafeboxViewModel implements UploadAttachmentViewModel.AttachmentActionListener,
        ParticipantsRefreshable, ParticipantsView {

    /**
     * Filled in by AppScope injection inside the constructor, so none of these service fields can
     * be used before that call.
     */
    SendSecureService safeboxService;
    FavoritesService recipientsStore;
    EncryptionKeyStore sessionStore;
    DraftStore draftStore;
    SafeboxRepository contactService;
    ErrorView errorHandler;
    com.dralanor.circumflex.Translator strings;

    /**
     * Receiver for navigation, loading, message and dialog callbacks; the forwarding methods below
     * check it for null before each call.
     */
    private AutomaticallyAddedParticipantsView listener;
    /**
     * Holds every subscription this presenter opens so that onDestroy can cancel them all at once.
     */
    private TaskQueue disposables = new TaskQueue();

    /**
     * Stays null until loadSafebox succeeds; sendSafebox treats a blank value as "no safebox yet"
     * and fetches one first.
     */
    private String safeboxId;
    /**
     * Despite its name, holds the public encryption key returned with the new safebox and is sent
     * back as the request's public key.
     */
    private String ownerEmail;
    /**
     * Set when Send is pressed while safeboxId is still blank, so the successful loadSafebox
     * callback can send once and clear it.
     */
    private boolean sendPending;

    private final ObservableButtonViewModel closeButton2 = ViewModelFactory.createButton(Icon.CLOSE_BAR_BUTTON_ICON);
    private final ObservableTextFieldViewModel subjectPlaceholder = ViewModelFactory.createTextField(StringResources.getString(StringKey.CREATE_SAFEBOX_SUBJECT_PLACEHOLDER));
    private final ObservableTextFieldViewModel messagePlaceholder = ViewModelFactory.createTextField(StringResources.getString(StringKey.CREATE_SAFEBOX_MESSAGE_PLACEHOLDER));
    private final LabelViewModelCopy securityHintField = ViewModelFactory.createLabel((String) null);
    private final ObservableButtonViewModel moreOptionsButton2 = ViewModelFactory.createButton(StringResources.getString(StringKey.CREATE_SAFEBOX_MORE_OPTIONS));
    private final BasePickerViewModel languageSelector = ViewModelFactory.createSelectionList(buildLanguageItems(), StringResources.getString(StringKey.CREATE_SAFEBOX_NOTIFY_LANGUAGE));
    private final ObservableButtonViewModel sendButton2 = ViewModelFactory.createButton(StringResources.getString(StringKey.CREATE_SAFEBOX_SEND_BUTTON));
    private final ObservableButtonViewModel addAttachmentButton2 = ViewModelFactory.createButton(StringResources.getString(StringKey.SAFEBOX_ADD_ATTACHMENT), Icon.ATTACHMENT_ICON);
    private final SafeboxAutomaticallyAddedParticipantsViewModel attachmentsView = ComponentFactory.createAutomaticallyAddedParticipants();
    private final SafeboxParticipantsPresenter recipientsView;
    /**
     * The security profiles offered in the picker, addressed by index: picker item values are
     * these indexes as strings.
     */
    private final List<SecurityProfile> participants;
    /**
     * Index of the profile preselected in the picker; it must be within participants, or the get
     * in setupViews throws.
     */
    private final int defaultParticipantIndex;
    private SelectablePickerViewModel securityOptionsList;
    /**
     * Options received through onEvent; buildSafeboxRequest copies them into the request, and
     * updateSelectedParticipant drops them when the profile changes.
     */
    private NewSafeboxInfo safeboxDraft;

    public CreateSafeboxPresenter(List<SecurityProfile> participants, int defaultParticipantIndex, AutomaticallyAddedParticipantsView listener) {
        this.listener = listener;
        this.participants = participants;
        this.defaultParticipantIndex = defaultParticipantIndex;
        // At this point safeboxId has not been assigned yet, because loadSafebox runs only at the
        // end of the constructor.
        recipientsView = ComponentFactory.createSafeboxParticipantsPresenter(safeboxId, new ArrayList<>(),
                SafeboxSecurityOptionsImpl.builder()
                        .withAllowEmail(false)
                        .build(), this, null, this, false, true);

        // Injection must come before the next line, which calls a service held in an injected
        // field.
        AppScope.init().inject(this);

        contactService.refresh();
        // setupViews must run before bindActions, because it creates securityOptionsList, which
        // bindActions subscribes to.
        setupViews();
        bindActions();
        loadSafebox();
    }

    /**
     * Builds one picker item per profile, using the position as the value; for example the third
     * profile gets the value "2", which selectedParticipant parses back to index 2.
     */
    private List<PickerItem> buildParticipantItems() {
        List<PickerItem> items = new ArrayList<>();

        for (int i = 0; i < participants.size(); i++) {
            SecurityProfile participant = participants.get(i);
            items.add(ViewModelFactory.createChoice(participant.getName(), participant.getDescription(), Integer.toString(i)));
        }

        return items;
    }

    /**
     * Six fixed notification languages whose values are the Safebox.Language names, read back when
     * the request is built.
     */
    private static List<PickerItem> buildLanguageItems() {
        List<PickerItem> items = new ArrayList<>();

        items.add(ViewModelFactory.createChoice(StringResources.getString(StringKey.LANGUAGE_EN), Safebox.Language.ENGLISH.getName()));
        items.add(ViewModelFactory.createChoice(StringResources.getString(StringKey.LANGUAGE_FR), Safebox.Language.FRENCH.getName()));
        items.add(ViewModelFactory.createChoice(StringResources.getString(StringKey.LANGUAGE_DE), Safebox.Language.GERMAN.getName()));
        items.add(ViewModelFactory.createChoice(StringResources.getString(StringKey.LANGUAGE_ES), Safebox.Language.SPANISH.getName()));
        items.add(ViewModelFactory.createChoice(StringResources.getString(StringKey.LANGUAGE_IT), Safebox.Language.ITALIAN.getName()));
        items.add(ViewModelFactory.createChoice(StringResources.getString(StringKey.LANGUAGE_PT), Safebox.Language.PORTUGUESE.getName()));

        return items;
    }

    /**
     * Every handler is registered with the current session as its scheduler and tied to
     * disposables, so all of them stop when onDestroy cancels the queue.
     */
    private void bindActions() {
        closeButton2.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, CreateSafeboxPresenter>(disposables, this) {
            @Override
            protected void deliverTo(Boolean element, CreateSafeboxPresenter parent) {
                parent.listener.setLoading(false);
            }
        }, SessionProvider.getSession());

        // A new profile choice updates the hint, auto-added participants and placeholder, then
        // refreshes the pending participant views against that profile.
        securityOptionsList.selectionEvents.subscribeWithScheduler(new ParentedHandler<PickerItem, CreateSafeboxPresenter>(disposables, this) {
            @Override
            protected void deliverTo(PickerItem element, CreateSafeboxPresenter parent) {
                parent.updateSelectedParticipant();
                parent.recipientsView.refreshPendingViews();
            }
        }, SessionProvider.getSession());

        moreOptionsButton2.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, CreateSafeboxPresenter>(disposables, this) {
            @Override
            protected void deliverTo(Boolean element, CreateSafeboxPresenter parent) {
                // Passes the current profile and a request built with the expiration date object
                // included, the only caller that passes true.
                parent.listener.bindSession(parent.selectedParticipant(), parent.buildSafeboxRequest(true));
            }
        }, SessionProvider.getSession());

        // Only message edits trigger refresh here, because message text is one of the conditions
        // for enabling Send.
        messagePlaceholder.textChanges.subscribeWithScheduler(new ParentedHandler<String, CreateSafeboxPresenter>(disposables, this) {
            @Override
            protected void deliverTo(String element, CreateSafeboxPresenter parent) {
                parent.refresh();
            }
        }, SessionProvider.getSession());

        sendButton2.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, CreateSafeboxPresenter>(disposables, this) {
            @Override
            protected void deliverTo(Boolean element, CreateSafeboxPresenter parent) {
                // Favorites are stored right after the send starts, without waiting for the send
                // result.
                parent.sendSafebox();
                parent.updateRecipients();
            }
        }, SessionProvider.getSession());

        addAttachmentButton2.pressed.subscribeWithScheduler(new ParentedHandler<Boolean, CreateSafeboxPresenter>(disposables, this) {
            @Override
            protected void deliverTo(Boolean element, CreateSafeboxPresenter parent) {
                parent.listener.showLoading();
            }
        }, SessionProvider.getSession());
    }

    /**
     * Rebuilds the attachment view models from the stored draft, each bound to this presenter as
     * its action listener, then rechecks whether Send may be enabled.
     */
    private void refreshAttachments() {
        MessageDraft draft = loadAttachments();

        List<BaseAttachmentViewModel> viewModels = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(draft.getAttachments())) {
            for (MessageDraft.Attachment attachment: draft.getAttachments()) {
                viewModels.add(ComponentFactory.createUploadAttachmentViewModel(safeboxId, attachment, this));
            }
        }

        setAttachments(viewModels);
        refresh();
    }

    /**
     * Reads the selected item's value from getFirstButtonState(), parses it as an index into
     * participants, and falls back to index 0 when the value is null.
     */
    private SecurityProfile selectedParticipant() {
        String idStr = getFirstButtonState().getSelectedItem().getValue();
        int id = idStr != null ? Integer.parseInt(idStr) : 0;
        return participants.get(id);
    }

    /**
     * Applies the chosen profile to the hint label, the More Options button, the auto-added
     * participants and the participant placeholder.
     */
    private void updateSelectedParticipant() {
        final SecurityProfile participant = selectedParticipant();

        // A profile id of -1 disables More Options, clears the hint and returns early, so
        // auto-added participants, the placeholder and safeboxDraft are left unchanged.
        if (participant.getId() == -1) {
            moreOptionsButton2.setEnabled(false);
            securityHintField.setText("");
            return;
        } else {
            moreOptionsButton2.setEnabled(true);
        }

        // The hint takes the profile's own description first, then a phone-required text when
        // email is not allowed, else a generic text.
        if (!StringUtils.isEmpty(participant.getDescription())) {
            securityHintField.setText(participant.getDescription());
        } else if (!participant.getAllowEmail().getValue()) {
            securityHintField.setText(StringResources.getString(StringKey.CREATE_SAFEBOX_SECURITY_OPTIONS_PHONE_REQUIRED_PLACEHOLDER));
        } else {
            securityHintField.setText(StringResources.getString(StringKey.CREATE_SAFEBOX_SECURITY_OPTIONS_GENERIC_PLACEHOLDER));
        }

        // Auto-added participants are fetched only when the flag is present and true; the single
        // result updates both views on success and is ignored on failure.
        if (participant.getHasAutoAddedParticipants() != null && participant.getHasAutoAddedParticipants().getValue()) {
            disposables.enqueue(contactService.getSafeboxItems(participant.getId())
                    .observeOn(SessionProvider.getSession())
                    .single()
                    .subscribe(new SafeConsumer<Result<List<AutomaticallyAddedParticipant>>, CreateSafeboxPresenter>(this) {
                        @Override
                        protected void accept(Subscription subscription, Result<List<AutomaticallyAddedParticipant>> result, CreateSafeboxPresenter parent) {
                            if(result.isSuccess()) {
                                parent.attachmentsView.setParticipants(result.getResult());
                                parent.recipientsView.setAutomaticallyAddedParticipants(result.getResult());
                            }
                        }
                    }));
        } else {
            // Profiles without auto-added participants clear both lists so that none are left over
            // from a previous profile.
            attachmentsView.setParticipants(new ArrayList<>());
            recipientsView.setAutomaticallyAddedParticipants(new ArrayList<>());
        }

        // When email is allowed the phone number is presented as optional, otherwise as required.
        StringKey participantPlaceholder = participant.getAllowEmail().getValue()
                ? StringKey.CREATE_SAFEBOX_PARTICIPANT_OPTIONAL_PHONE_PLACEHOLDER
                : StringKey.CREATE_SAFEBOX_PARTICIPANT_REQUIRED_PHONE_PLACEHOLDER;
        recipientsView.onTextChanged(StringResources.getString(participantPlaceholder));

        recipientsView.onEventChanged(participant);
        // Options chosen for the previous profile are discarded, so the request falls back to the
        // profile's defaults until More Options sends new ones through onEvent.
        safeboxDraft = null;
    }

    /**
     * Requests a new safebox from the service with the global loading indicator shown; the result
     * sets safeboxId and the public key, then enables attachment handling.
     */
    private void loadSafebox() {
        setGlobalLoadingIndicatorVisible(true);

        safeboxService.getUserInfo().subscribe(new ParentedHandler<Result<NewSafeboxResponse>, CreateSafeboxPresenter>(disposables, this) {
            @Override
            protected void deliverTo(Result<NewSafeboxResponse> result, CreateSafeboxPresenter parent) {
                parent.setGlobalLoadingIndicatorVisible(false);

                if (result.isSuccess()) {
                    NewSafeboxResponse resp = result.getResult();
                    parent.safeboxId = resp.getGuid();
                    parent.ownerEmail = resp.getPublicEncryptionKey();

                    // The key is stored only when StringUtils.isNotBlank accepts the returned value.
                    if (StringUtils.isNotBlank(parent.ownerEmail)) {
                        sessionStore.saveKey(parent.safeboxId, parent.ownerEmail);
                    }

                    // A send requested before the safebox GUID was known resumes here
                    if (parent.sendPending) {
                        parent.sendPending = false;
                        parent.sendSafebox();
                    }

                    // Called after any resumed send, so the attachment subscription and the Add
                    // Attachment button are set up even when a send already started.
                    onSafeboxCreated();
                } else {
                    // On failure safeboxId stays null, so a later Send press retries loadSafebox.
                    parent.errorHandler.showError(listener, result.getErrors());
                }
            }
        }, SessionProvider.getSession());
    }

    /**
     * Posts the safebox built from the current form; with no GUID yet it records the request and
     * loads the safebox first.
     */
    private void sendSafebox() {
        if (StringUtils.isNotBlank(safeboxId)) {
            // Send is disabled while the request runs and re-enabled only if it fails, which
            // blocks a second submission.
            sendButton2.setEnabled(false);
            setSendLoadingIndicatorVisible(true);

            // Built with includeExpirationDate false, so the expiration date object from More
            // Options is not part of the sent safebox.
            CreateSafeboxBodyImpl data = CreateSafeboxBodyImpl.builder().withSafebox(buildSafeboxRequest(false)).build();
            safeboxService.updateAccount(data).subscribe(new ParentedHandler<Result<CreateSafeboxResponse>, CreateSafeboxPresenter>(disposables, this) {
                @Override
                protected void deliverTo(Result<CreateSafeboxResponse> result, CreateSafeboxPresenter parent) {
                    parent.setSendLoadingIndicatorVisible(false);

                    if (result.isSuccess()) {
                        // After a successful send the stored attachment draft for this safebox is
                        // removed before the returned key is saved.
                        draftStore.deleteDraft(safeboxId);
                        parent.saveCredentials(result.getResult());
                        parent.listener.setLoading(true);
                    } else {
                        parent.sendButton2.setEnabled(true);
                        parent.errorHandler.showError(listener, result.getErrors());
                    }
                }
            }, SessionProvider.getSession());
        } else {
            sendPending = true;
            loadSafebox();
        }
    }

    /**
     * Converts every participant in the resend queue to a Contact and stores them as favorites in
     * a single call.
     */
    private void updateRecipients() {
        List<Contact> recipients = new ArrayList<>(recipientsView.getResendQueue().size());

        for (Participant participant : recipientsView.getResendQueue()) {
            recipients.add(Participants.toFavorite(participant));
        }

        recipientsStore.createFavorites(recipients);
    }

    /**
     * A null response is ignored, and nothing is stored unless both the returned GUID and
     * encryption key are non-empty.
     */
    private void saveCredentials(CreateSafeboxResponse resp) {
        if (resp != null) {
            String safeboxId = resp.getGuid();
            String creatorEmail = resp.getEncryptionKey();
            // The key is saved only when both the GUID and the key pass StringUtils.e.
            if (StringUtils.isNotEmpty(safeboxId) && StringUtils.isNotEmpty(creatorEmail)) {
                sessionStore.saveKey(safeboxId, creatorEmail);
            }
        }
    }

    /**
     * Assembles the request from the form: recipients, subject, message, attachment document
     * GUIDs, profile id, public key and notification language, plus the More Options values when
     * present.
     */
    private NewSafebox buildSafeboxRequest(boolean includeExpirationDate) {
        MessageDraft draft = loadAttachments();
        List<String> attachmentIds = new ArrayList<>();
        // A missing draft or one with no attachments yields an empty id list rather than an error.
        if (draft != null && CollectionUtils.isNotEmpty(draft.getAttachments())) {
            for (MessageDraft.Attachment attachment: draft.getAttachments()) {
                attachmentIds.add(attachment.getDocumentGuid());
            }
        }

        final NewSafebox.NewSafeboxBuilder builder = NewSafebox.builder();
        builder.setGuid(safeboxId)
                .setRecipients(recipientsView.getPendingList())
                .setSubject(subjectPlaceholder.getText())
                .setMessage(messagePlaceholder.getText())
                .setDocumentIds(attachmentIds)
                .setSecurityProfileId(selectedParticipant().getId())
                .setPublicEncryptionKey(ownerEmail)
                .setNotificationLanguage(languageSelector.getSelectedItem().getValue());

        // Without received options only the basic fields are set, leaving the rest to the
        // builder's defaults.
        if (safeboxDraft != null) {
            builder.setReplyEnabled(safeboxDraft.getReplyEnabled())
                    .setGroupReplies(safeboxDraft.getGroupReplies())
                    .setExpirationUnit(safeboxDraft.getExpirationUnit())
                    .setExpirationValue(safeboxDraft.getExpirationValue())
                    .setExpirationDate(safeboxDraft.getExpirationDate())
                    .setExpirationTime(safeboxDraft.getExpirationTime())
                    .setExpirationTimeZone(safeboxDraft.getExpirationTimeZone())
                    .setRetentionPeriodType(safeboxDraft.getRetentionPeriodType())
                    .setRetentionPeriodValue(safeboxDraft.getRetentionPeriodValue())
                    .setRetentionPeriodUnit(safeboxDraft.getRetentionPeriodUnit())
                    .setAllowSms(safeboxDraft.getAllowSms())
                    .setAllowEmail(safeboxDraft.getAllowEmail())
                    .setAllowVoice(safeboxDraft.getAllowVoice())
                    .setEncryptMessage(safeboxDraft.getEncryptMessage())
                    .setEncryptAttachments(safeboxDraft.getEncryptAttachments())
                    .setDoubleEncryption(safeboxDraft.getDoubleEncryption())
                    .setAutoCloseAfterDownloads(safeboxDraft.getAutoCloseAfterDownloads())
                    .setAutoCloseDelayValue(safeboxDraft.getAutoCloseDelayValue())
                    .setAutoCloseDelayUnit(safeboxDraft.getAutoCloseDelayUnit())
                    .setParticipantAccessAfterClose(safeboxDraft.getParticipantAccessAfterClose());
            // Only the More Options path passes true; the sending path leaves this field unset.
            if (includeExpirationDate) {
                builder.setExpirationDateObject(safeboxDraft.getExpirationDateObject());
            }
        }

        return builder.build();
    }

    /**
     * Installs the view models on the base screen in order; the profile picker must exist before
     * updateSelectedParticipant reads the selection.
     */
    private void setupViews() {
        setCloseButton(closeButton2);
        setTitleLabel(ViewModelFactory.createLabel(StringResources.getString(StringKey.CREATE_SAFEBOX_TITLE)));
        setParticipantsHeader(ViewModelFactory.createLabel(StringResources.getString(StringKey.CREATE_SAFEBOX_PARTICIPANTS_HEADER)));
        // Attachments are disabled until onSafeboxCreated, because draft entries and uploads are
        // keyed by the safebox GUID.
        addAttachmentButton2.setEnabled(false);
        setAddAttachmentButton(addAttachmentButton2);
        setSubjectTextField(subjectPlaceholder);
        setMessageTextField(messagePlaceholder);

        List<PickerItem> participantsList = buildParticipantItems();
        securityOptionsList = ViewModelFactory.createSelectionList(participantsList, participantsList.get(defaultParticipantIndex), StringResources.getString(StringKey.CREATE_SAFEBOX_SECURITY_OPTIONS));
        setSecurityOptionsPicker(securityOptionsList);
        setSafeboxParticipantsViewModel(recipientsView);
        // Runs once with the default profile so the hint, the More Options button and the
        // placeholder match the preselected item.
        updateSelectedParticipant();
        setSecurityOptionsDescriptionLabel(securityHintField);
        setMoreOptionsButton(moreOptionsButton2);
        setLanguagePicker(languageSelector);
        // Send starts disabled; only refresh enables it once its conditions hold.
        sendButton2.setEnabled(false);
        setSendButton(sendButton2);

        refreshAttachments();
        setAutomaticallyAddedParticipantsViewModel(attachmentsView);
    }

    /**
     * Runs after the safebox GUID is known: tracks whether uploads are still pending for it,
     * reloads the attachment list, and enables Add Attachment.
     */
    private void onSafeboxCreated() {
        draftStore.hasPendingAttachments(safeboxId).subscribeWithScheduler(new ParentedHandler<Boolean, CreateSafeboxPresenter>(disposables, this) {
            @Override
            protected void deliverTo(Boolean value, CreateSafeboxPresenter parent) {
                // The pending upload flag is stored on the base screen before refresh re-evaluates
                // Send.
                parent.setHasAttachmentsUploading(value);
                refresh();
            }
        }, SessionProvider.getSession());
        refreshAttachments();
        addAttachmentButton2.setEnabled(true);
    }

    /**
     * The draft is looked up by safeboxId, which is null until loadSafebox succeeds.
     */
    private MessageDraft loadAttachments() {
        return draftStore.getDraft(safeboxId);
    }

    /**
     * Keeps the options received after the base class handles them, so the next request built
     * includes them.
     */
    @Override
    public void onEvent(NewSafeboxInfo object) {
        super.onEvent(object);
        safeboxDraft = object;
    }

    @Override
    public void onSaved(Participant participant) {
        if (listener != null) {
            listener.onSaved(participant);
        }
    }

    @Override
    public void onAction(final FileUpload file) {
        // Both checks must pass; the draft entry is added before the upload so the list shows the
        // file while it is sending.
        if (FileValidation.isFileAllowed(contactService, file) && FileValidation.isFileSizeAllowed(contactService, file)) {
            EntryListEditor.appendEntry(draftStore, file, safeboxId);
            refreshAttachments();

            // Only a failed upload is handled here: it shows an upload error naming the file and
            // reloads the list from the draft.
            draftStore.send(file, safeboxId).subscribe(new ParentedHandler<Result<AttachmentUploadHandle>, CreateSafeboxPresenter>(disposables, this) {
                @Override
                protected void deliverTo(Result<AttachmentUploadHandle> element, CreateSafeboxPresenter parent) {
                    if (!element.isSuccess()) {
                        parent.errorHandler.showError(parent.listener, element.getErrors(), StringKey.ERROR_UPLOAD_FAILED, file);
                        refreshAttachments();
                    }
                }
            }, SessionProvider.getSession());
        } else {
            // The error text is chosen from the result of isFileSizeAllowed.
            String errorMessage = FileValidation.isFileSizeAllowed(contactService, file)
                    ? strings.translate(StringKey.ERROR_ATTACHMENT_INVALID_EXTENSION)
                    : strings.translate(StringKey.ERROR_FILE_TOO_LARGE, file.getName());
            errorHandler.showError(listener, null, errorMessage);
        }
    }

    @Override
    public void showParticipants(TripleList<Participant> viewModel) {

    }

    @Override
    public void showMessage(Severity severity, String title, String content) {
        if (listener != null) {
            listener.showMessage(severity, title, content);
        }
    }

    @Override
    public void handleEvent(DialogState event) {
        if (listener != null) {
            listener.handleEvent(event);
        }
    }

    @Override
    public void onStateChanged(AttachmentState state, int value, SendSecureUserInfoPopupViewModelBase userInfoViewModel) {
        if (listener != null) {
            listener.onStateChanged(state, value, userInfoViewModel);
        }
    }

    /**
     * Removes the entry from the draft and rebuilds the list, which also rechecks whether Send may
     * be enabled.
     */
    @Override
    public void onRemove(String id) {
        EntryListEditor.removeEntry(draftStore, safeboxId, id);
        refreshAttachments();
    }

    /**
     * Uses a different draft operation than onRemove, then rebuilds the list the same way.
     */
    @Override
    public void onCancel(String id) {
        EntryListEditor.removeEntryAfterUpdate(draftStore, safeboxId, id);
        refreshAttachments();
    }

    /**
     * Cancelling disposables stops every handler and request tied to this presenter before the
     * child view models are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.cancel();
        recipientsView.release();
        attachmentsView.dispose();
    }


    /**
     * Enables Send only when all conditions hold; for example, a valid profile with a message
     * typed but one pending participant in error keeps Send disabled.
     */
    @Override
    public void refresh() {
        MessageDraft draft = loadAttachments();

        boolean shouldContainParticipants = true;
        // Content means either message text or at least one attachment in the draft; a subject
        // alone does not count.
        boolean shouldContainContent =  StringUtils.isNotEmpty(messagePlaceholder.getText()) || CollectionUtils.isNotEmpty(draft.getAttachments());
        boolean participantIsValid = selectedParticipant().getId() != -1;
        // Participants are valid when at least one is pending and none are duplicates, or when the
        // auto-added participants view is visible.
        boolean participantsIsValid =  (recipientsView.getPendingParticipantViewModels().size() > 0 && recipientsView.getDuplicateParticipants().isEmpty()) || attachmentsView.visible;
        // Any pending participant in error makes participants invalid, even when the auto-added
        // view alone would have made them valid.
        for (ParticipantViewModelBase pendingParticipantViewModel : recipientsView.getPendingParticipantViewModels()) {
            if (pendingParticipantViewModel.isInError()) {
                participantsIsValid = false;
                break;
            }
        }
        // Send also stays disabled while isVisible() returns true.
        boolean globalIsVisible = !isVisible();

        sendButton2.setEnabled(participantIsValid && shouldContainParticipants && shouldContainContent && participantsIsValid && globalIsVisible);
    }

    /**
     * Clearing only asks the listener to hide loading and leaves the form state unchanged.
     */
    @Override
    public void clear() {
        if (listener != null) {
            listener.hideLoading();
        }
    }
}
