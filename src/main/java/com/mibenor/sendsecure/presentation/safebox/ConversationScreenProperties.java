package com.mibenor.sendsecure.presentation.safebox;

import com.dralanor.scratch.store.b_2;
import com.mibenor.sendsecure.attachment.viewmodel.AbstractMessageDraftViewModel;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeader;
import com.mibenor.sendsecure.message.viewmodel.DocumentListViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConversationScreenProperties extends com.dralanor.scratch.c.a.b_2<SafeboxDetailViewModel> {


    /**
     * Each descriptor carries the property name twice, then the setter name and the value type;
     * the setter string has to match a real setter on the model, since only the name ties them
     * together.
     */
    public static final b_2<Boolean> loadingIndicatorVisibleProperty = new b_2<Boolean>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
    public static final b_2<String> titleProperty = new b_2<String>("title", "title", "setTitle", String.class);
    public static final b_2<String> idProperty = new b_2<String>("id", "id", "setId", String.class);
    public static final b_2<Boolean> composeEnabledProperty = new b_2<Boolean>("isComposeEnabled", "isComposeEnabled", "setIsComposeEnabled", Boolean.class);
    public static final b_2<LabelState> contentDeletedPlaceholderProperty = new b_2<LabelState>("contentDeletedPlaceholder", "contentDeletedPlaceholder", "setContentDeletedPlaceholder", LabelState.class);
    /**
     * The type token is the raw List.class, so the element type BaseViewModel is not checked at
     * runtime; the same holds for messagesProperty.
     */
    public static final b_2<List<BaseViewModel>> primaryActionButtonsProperty = new b_2<List<BaseViewModel>>("primaryActionButtons", "primaryActionButtons", "setPrimaryActionButtons", List.class);
    public static final b_2<List<BaseViewModel>> secondaryActionButtonsProperty = new b_2<List<BaseViewModel>>("secondaryActionButtons", "secondaryActionButtons", "setSecondaryActionButtons", List.class);
    public static final b_2<BaseViewModel> actionOverflowButtonProperty = new b_2<BaseViewModel>("actionOverflowButton", "actionOverflowButton", "setActionOverflowButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> markAllAsReadButtonProperty = new b_2<BaseViewModel>("markAllAsReadButton", "markAllAsReadButton", "setMarkAllAsReadButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> markAllAsUnreadButtonProperty = new b_2<BaseViewModel>("markAllAsUnreadButton", "markAllAsUnreadButton", "setMarkAllAsUnreadButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> closeButtonProperty = new b_2<BaseViewModel>("closeButton", "closeButton", "setCloseButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> manageParticipantsButtonProperty = new b_2<BaseViewModel>("manageParticipantsButton", "manageParticipantsButton", "setManageParticipantsButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> extendDurationButtonProperty = new b_2<BaseViewModel>("extendDurationButton", "extendDurationButton", "setExtendDurationButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> activityDetailButtonProperty = new b_2<BaseViewModel>("activityDetailButton", "activityDetailButton", "setActivityDetailButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> auditRecordButtonProperty = new b_2<BaseViewModel>("auditRecordButton", "auditRecordButton", "setAuditRecordButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> deleteContentButtonProperty = new b_2<BaseViewModel>("deleteContentButton", "deleteContentButton", "setDeleteContentButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> followButtonProperty = new b_2<BaseViewModel>("followButton", "followButton", "setFollowButton", BaseViewModel.class);
    public static final b_2<BaseViewModel> unfollowButtonProperty = new b_2<BaseViewModel>("unfollowButton", "unfollowButton", "setUnfollowButton", BaseViewModel.class);
    public static final b_2<DoubleEncryptionHeader> doubleEncryptionHeaderProperty = new b_2<DoubleEncryptionHeader>("doubleEncryptionHeader", "doubleEncryptionHeader", "setDoubleEncryptionHeader", DoubleEncryptionHeader.class);
    public static final b_2<SafeboxDetailHeaderBase> headerProperty = new b_2<SafeboxDetailHeaderBase>("header", "header", "setHeader", SafeboxDetailHeaderBase.class);
    public static final b_2<List<DocumentListViewModelBase>> messagesProperty = new b_2<List<DocumentListViewModelBase>>("messages", "messages", "setMessages", List.class);
    public static final b_2<BaseViewModel> attachmentsButtonProperty = new b_2<BaseViewModel>("attachmentsButton", "attachmentsButton", "setAttachmentsButton", BaseViewModel.class);
    public static final b_2<AbstractMessageDraftViewModel> messageDraftProperty = new b_2<AbstractMessageDraftViewModel>("messageDraft", "messageDraft", "setMessageDraft", AbstractMessageDraftViewModel.class);
    public static final b_2<BaseViewModel> sendButtonProperty = new b_2<BaseViewModel>("sendButton", "sendButton", "setSendButton", BaseViewModel.class);

    /**
     * This list is the full set handed to the base class, so a property declared above but left
     * out of it is not passed to the base class with the others.
     */
    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(
    loadingIndicatorVisibleProperty,
    titleProperty,
    idProperty,
    composeEnabledProperty,
    contentDeletedPlaceholderProperty,
    primaryActionButtonsProperty,
    secondaryActionButtonsProperty,
    actionOverflowButtonProperty,
    markAllAsReadButtonProperty,
    markAllAsUnreadButtonProperty,
    closeButtonProperty,
    manageParticipantsButtonProperty,
    extendDurationButtonProperty,
    activityDetailButtonProperty,
    auditRecordButtonProperty,
    deleteContentButtonProperty,
    followButtonProperty,
    unfollowButtonProperty,
    doubleEncryptionHeaderProperty,
    headerProperty,
    messagesProperty,
    attachmentsButtonProperty,
    messageDraftProperty,
    sendButtonProperty
    ));

    /**
     * The two flags go to the base class unchanged; MutableDoubleEncryptionHeader passes true and
     * false for its own properties.
     */
    public ConversationScreenProperties(SafeboxDetailViewModel model, boolean createListener, boolean requireListener) {
        super(model, createListener, requireListener, allProperties);
    }
}
