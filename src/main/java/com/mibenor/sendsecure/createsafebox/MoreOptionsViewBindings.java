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

/**
 * Binding descriptor for CreateSafeboxViewModel: each static field names one bindable property by
 * key, getter and setter, and all of them are handed to the base class through allProperties.
 */
public class MoreOptionsViewBindings extends com.dralanor.scratch.binding.AbstractAttributes<CreateSafeboxViewModel>  {
    /**
     * Each descriptor takes the property key, getter name, setter name and value type; a rename of
     * the view model accessor must be mirrored in these strings, since they are plain text and the
     * compiler cannot check them.
     */
    public static final b_2<Boolean> globalLoadingIndicatorVisible = new b_2<Boolean>("isGlobalLoadingIndicatorVisible", "isGlobalLoadingIndicatorVisible", "setIsGlobalLoadingIndicatorVisible", Boolean.class);
    public static final b_2<Boolean> sendLoadingIndicatorVisible = new b_2<Boolean>("isSendLoadingIndicatorVisible", "isSendLoadingIndicatorVisible", "setIsSendLoadingIndicatorVisible", Boolean.class);
    public static final b_2<LabelState> titleLabel = new b_2<LabelState>("titleLabel", "titleLabel", "setTitleLabel", LabelState.class);
    public static final b_2<BaseViewModel> closeButton = new b_2<BaseViewModel>("closeButton", "closeButton", "setCloseButton", BaseViewModel.class);
    public static final b_2<LabelState> participantsHeader = new b_2<LabelState>("participantsHeader", "participantsHeader", "setParticipantsHeader", LabelState.class);
    public static final b_2<BaseViewModel> addAttachmentButton = new b_2<BaseViewModel>("addAttachmentButton", "addAttachmentButton", "setAddAttachmentButton", BaseViewModel.class);
    /**
     * The raw List.class is the only class literal available for a generic list, so the element
     * type is not checked when the value is read through this descriptor.
     */
    public static final b_2<List<BaseAttachmentViewModel>> attachments = new b_2<List<BaseAttachmentViewModel>>("attachments", "attachments", "setAttachments", List.class);
    public static final b_2<TextFieldViewModel> subjectTextField = new b_2<TextFieldViewModel>("subjectTextField", "subjectTextField", "setSubjectTextField", TextFieldViewModel.class);
    public static final b_2<TextFieldViewModel> messageTextField = new b_2<TextFieldViewModel>("messageTextField", "messageTextField", "setMessageTextField", TextFieldViewModel.class);
    public static final b_2<BasePickerViewModel> securityOptionsPicker = new b_2<BasePickerViewModel>("securityOptionsPicker", "securityOptionsPicker", "setSecurityOptionsPicker", BasePickerViewModel.class);
    public static final b_2<LabelState> securityOptionsDescriptionLabel = new b_2<LabelState>("securityOptionsDescriptionLabel", "securityOptionsDescriptionLabel", "setSecurityOptionsDescriptionLabel", LabelState.class);
    public static final b_2<BaseViewModel> moreOptionsButton = new b_2<BaseViewModel>("moreOptionsButton", "moreOptionsButton", "setMoreOptionsButton", BaseViewModel.class);
    public static final b_2<BasePickerViewModel> languagePicker = new b_2<BasePickerViewModel>("languagePicker", "languagePicker", "setLanguagePicker", BasePickerViewModel.class);
    public static final b_2<BaseViewModel> sendButton = new b_2<BaseViewModel>("sendButton", "sendButton", "setSendButton", BaseViewModel.class);
    public static final b_2<BaseParticipantsViewModel> safeboxParticipantsViewModel = new b_2<BaseParticipantsViewModel>("safeboxParticipantsViewModel", "safeboxParticipantsViewModel", "setSafeboxParticipantsViewModel", BaseParticipantsViewModel.class);
    public static final b_2<AutomaticallyAddedParticipantsViewModelBase> automaticallyAddedParticipantsViewModel = new b_2<AutomaticallyAddedParticipantsViewModelBase>("automaticallyAddedParticipantsViewModel", "automaticallyAddedParticipantsViewModel", "setAutomaticallyAddedParticipantsViewModel", AutomaticallyAddedParticipantsViewModelBase.class);
    public static final b_2<Boolean> hasAttachmentsUploading = new b_2<Boolean>("hasAttachmentsUploading", "hasAttachmentsUploading", "setHasAttachmentsUploading", Boolean.class);

    /**
     * Every descriptor declared above must appear here, or the base class never sees that
     * property. The list is unmodifiable, so adding to it at runtime throws.
     */
    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(globalLoadingIndicatorVisible,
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
     * The two flags are passed straight through to the base class along with the full property
     * list.
     */
    public MoreOptionsViewBindings(CreateSafeboxViewModel viewModel, boolean adjustMaxSnapshots, boolean debug) {
        super(viewModel, adjustMaxSnapshots, debug, allProperties);
    }
}
