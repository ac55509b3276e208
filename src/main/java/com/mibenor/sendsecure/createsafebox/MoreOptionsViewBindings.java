/*
 * Lists the typed keys under which the properties of a CreateSafeboxViewModel are bound, and hands
 * the full list to the AbstractAttributes superclass. Each key pairs a property name, a read name
 * and a set-prefixed write name with the class of the value; Boolean properties use an is-prefixed
 * read name. The constructor passes the view model and both flags straight through with
 * allProperties, so the superclass learns only of keys present in that list.
 */
package com.mibenor.sendsecure.createsafebox;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.safebox.participants.BaseParticipantsViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MoreOptionsViewBindings extends com.dralanor.scratch.binding.AbstractAttributes<CreateSafeboxViewModel>  {
    /**
     * For Boolean keys the second string is the is-prefixed read name and the third the matching
     * set-prefixed name; the class token is the boxed Boolean.class, since a generic type argument
     * cannot be primitive.
     */
    public static final ServiceKey<Boolean> globalLoadingIndicatorVisible = new ServiceKey<Boolean>("isGlobalLoadingIndicatorVisible", "isGlobalLoadingIndicatorVisible", "setIsGlobalLoadingIndicatorVisible", Boolean.class);
    public static final ServiceKey<Boolean> sendLoadingIndicatorVisible = new ServiceKey<Boolean>("isSendLoadingIndicatorVisible", "isSendLoadingIndicatorVisible", "setIsSendLoadingIndicatorVisible", Boolean.class);
    public static final ServiceKey<LabelState> titleLabel = new ServiceKey<LabelState>("titleLabel", "titleLabel", "setTitleLabel", LabelState.class);
    public static final ServiceKey<BaseViewModel> closeButton = new ServiceKey<BaseViewModel>("closeButton", "closeButton", "setCloseButton", BaseViewModel.class);
    public static final ServiceKey<LabelState> participantsHeader = new ServiceKey<LabelState>("participantsHeader", "participantsHeader", "setParticipantsHeader", LabelState.class);
    public static final ServiceKey<BaseViewModel> addAttachmentButton = new ServiceKey<BaseViewModel>("addAttachmentButton", "addAttachmentButton", "setAddAttachmentButton", BaseViewModel.class);
    /**
     * Erasure allows only the raw List.class as the class token, so the element type
     * BaseAttachmentViewModel is carried by the generic declaration alone, not by the token.
     */
    public static final ServiceKey<List<BaseAttachmentViewModel>> attachments = new ServiceKey<List<BaseAttachmentViewModel>>("attachments", "attachments", "setAttachments", List.class);
    public static final ServiceKey<TextFieldViewModel> subjectTextField = new ServiceKey<TextFieldViewModel>("subjectTextField", "subjectTextField", "setSubjectTextField", TextFieldViewModel.class);
    public static final ServiceKey<TextFieldViewModel> messageTextField = new ServiceKey<TextFieldViewModel>("messageTextField", "messageTextField", "setMessageTextField", TextFieldViewModel.class);
    public static final ServiceKey<BasePickerViewModel> securityOptionsPicker = new ServiceKey<BasePickerViewModel>("securityOptionsPicker", "securityOptionsPicker", "setSecurityOptionsPicker", BasePickerViewModel.class);
    public static final ServiceKey<LabelState> securityOptionsDescriptionLabel = new ServiceKey<LabelState>("securityOptionsDescriptionLabel", "securityOptionsDescriptionLabel", "setSecurityOptionsDescriptionLabel", LabelState.class);
    public static final ServiceKey<BaseViewModel> moreOptionsButton = new ServiceKey<BaseViewModel>("moreOptionsButton", "moreOptionsButton", "setMoreOptionsButton", BaseViewModel.class);
    public static final ServiceKey<BasePickerViewModel> languagePicker = new ServiceKey<BasePickerViewModel>("languagePicker", "languagePicker", "setLanguagePicker", BasePickerViewModel.class);
    public static final ServiceKey<BaseViewModel> sendButton = new ServiceKey<BaseViewModel>("sendButton", "sendButton", "setSendButton", BaseViewModel.class);
    public static final ServiceKey<BaseParticipantsViewModel> safeboxParticipantsViewModel = new ServiceKey<BaseParticipantsViewModel>("safeboxParticipantsViewModel", "safeboxParticipantsViewModel", "setSafeboxParticipantsViewModel", BaseParticipantsViewModel.class);
    /**
     * AutomaticallyAddedParticipantsViewModelBase has no import and so resolves from this same
     * package.
     */
    public static final ServiceKey<AutomaticallyAddedParticipantsViewModelBase> automaticallyAddedParticipantsViewModel = new ServiceKey<AutomaticallyAddedParticipantsViewModelBase>("automaticallyAddedParticipantsViewModel", "automaticallyAddedParticipantsViewModel", "setAutomaticallyAddedParticipantsViewModel", AutomaticallyAddedParticipantsViewModelBase.class);
    public static final ServiceKey<Boolean> hasAttachmentsUploading = new ServiceKey<Boolean>("hasAttachmentsUploading", "hasAttachmentsUploading", "setHasAttachmentsUploading", Boolean.class);

    /**
     * Holds all seventeen keys in declaration order; a new key must be appended here as well or
     * the superclass never receives it. The unmodifiable wrapper makes add or remove throw
     * UnsupportedOperationException.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(globalLoadingIndicatorVisible,
        sendLoadingIndicatorVisible,
        titleLabel,
        closeButton,
        participantsHeader,
        addAttachmentButton,
        attachments,
        subjectTextField,
        messageTextField,
        securityOptionsPicker,
        securityOptionsDescriptionLabel,
        moreOptionsButton,
        languagePicker,
        sendButton,
        safeboxParticipantsViewModel,
        automaticallyAddedParticipantsViewModel,
        hasAttachmentsUploading
    ));

    /**
     * Both flags reach the superclass unchanged; their effect is decided there, not here.
     */
    public MoreOptionsViewBindings(CreateSafeboxViewModel viewModel, boolean adjustMaxSnapshots, boolean debug) {
        super(viewModel, adjustMaxSnapshots, debug, allProperties);
    }
}
