/*
 * Declares the binding keys for every property the safebox conversation screen exposes. It hands
 * them as one list to the shared attributes base for a SafeboxDetailViewModel. Each key ties a
 * property name to a setter name and a value class. allProperties gathers all twenty-four keys in
 * declaration order, and the constructor passes that list, the model and two flags up to
 * AbstractAttributes. The keys are static, so every instance shares the same key objects.
 */
package com.mibenor.sendsecure.presentation.safebox;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.attachment.viewmodel.AbstractMessageDraftViewModel;
import com.mibenor.sendsecure.ui.conversation.doubleencryption.DoubleEncryptionHeader;
import com.mibenor.sendsecure.message.viewmodel.DocumentListViewModelBase;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Typed by SafeboxDetailViewModel, so the model handed to the constructor must be that view model.
 */
public class ConversationScreenProperties extends com.dralanor.scratch.binding.AbstractAttributes<SafeboxDetailViewModel> {


    /**
     * The first two strings repeat the property name and the third names its setter.
     * Boolean-valued keys keep the "is" prefix in all three, for example isLoadingIndicatorVisible
     * with setIsLoadingIndicatorVisible.
     */
    public static final ServiceKey<Boolean> loadingIndicatorVisibleProperty = new ServiceKey<Boolean>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
    public static final ServiceKey<String> titleProperty = new ServiceKey<String>("title", "title", "setTitle", String.class);
    public static final ServiceKey<String> idProperty = new ServiceKey<String>("id", "id", "setId", String.class);
    public static final ServiceKey<Boolean> composeEnabledProperty = new ServiceKey<Boolean>("isComposeEnabled", "isComposeEnabled", "setIsComposeEnabled", Boolean.class);
    public static final ServiceKey<LabelState> contentDeletedPlaceholderProperty = new ServiceKey<LabelState>("contentDeletedPlaceholder", "contentDeletedPlaceholder", "setContentDeletedPlaceholder", LabelState.class);
    /**
     * List-valued keys can only pass the raw List.class, because generics are erased at runtime.
     * The BaseViewModel element type exists only in the compile-time declaration, so nothing here
     * checks what the list holds.
     */
    public static final ServiceKey<List<BaseViewModel>> primaryActionButtonsProperty = new ServiceKey<List<BaseViewModel>>("primaryActionButtons", "primaryActionButtons", "setPrimaryActionButtons", List.class);
    public static final ServiceKey<List<BaseViewModel>> secondaryActionButtonsProperty = new ServiceKey<List<BaseViewModel>>("secondaryActionButtons", "secondaryActionButtons", "setSecondaryActionButtons", List.class);
    public static final ServiceKey<BaseViewModel> actionOverflowButtonProperty = new ServiceKey<BaseViewModel>("actionOverflowButton", "actionOverflowButton", "setActionOverflowButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> markAllAsReadButtonProperty = new ServiceKey<BaseViewModel>("markAllAsReadButton", "markAllAsReadButton", "setMarkAllAsReadButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> markAllAsUnreadButtonProperty = new ServiceKey<BaseViewModel>("markAllAsUnreadButton", "markAllAsUnreadButton", "setMarkAllAsUnreadButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> closeButtonProperty = new ServiceKey<BaseViewModel>("closeButton", "closeButton", "setCloseButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> manageParticipantsButtonProperty = new ServiceKey<BaseViewModel>("manageParticipantsButton", "manageParticipantsButton", "setManageParticipantsButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> extendDurationButtonProperty = new ServiceKey<BaseViewModel>("extendDurationButton", "extendDurationButton", "setExtendDurationButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> activityDetailButtonProperty = new ServiceKey<BaseViewModel>("activityDetailButton", "activityDetailButton", "setActivityDetailButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> auditRecordButtonProperty = new ServiceKey<BaseViewModel>("auditRecordButton", "auditRecordButton", "setAuditRecordButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> deleteContentButtonProperty = new ServiceKey<BaseViewModel>("deleteContentButton", "deleteContentButton", "setDeleteContentButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> followButtonProperty = new ServiceKey<BaseViewModel>("followButton", "followButton", "setFollowButton", BaseViewModel.class);
    public static final ServiceKey<BaseViewModel> unfollowButtonProperty = new ServiceKey<BaseViewModel>("unfollowButton", "unfollowButton", "setUnfollowButton", BaseViewModel.class);
    /**
     * The double-encryption section is bound through this key as one whole object; its own parts
     * are keyed separately in DoubleEncryptionHeaderProperties.
     */
    public static final ServiceKey<DoubleEncryptionHeader> doubleEncryptionHeaderProperty = new ServiceKey<DoubleEncryptionHeader>("doubleEncryptionHeader", "doubleEncryptionHeader", "setDoubleEncryptionHeader", DoubleEncryptionHeader.class);
    public static final ServiceKey<SafeboxDetailHeaderBase> headerProperty = new ServiceKey<SafeboxDetailHeaderBase>("header", "header", "setHeader", SafeboxDetailHeaderBase.class);
    /**
     * Same erasure rule as the action button lists: the recorded value class is List, not a list
     * of DocumentListViewModelBase.
     */
    public static final ServiceKey<List<DocumentListViewModelBase>> messagesProperty = new ServiceKey<List<DocumentListViewModelBase>>("messages", "messages", "setMessages", List.class);
    public static final ServiceKey<BaseViewModel> attachmentsButtonProperty = new ServiceKey<BaseViewModel>("attachmentsButton", "attachmentsButton", "setAttachmentsButton", BaseViewModel.class);
    public static final ServiceKey<AbstractMessageDraftViewModel> messageDraftProperty = new ServiceKey<AbstractMessageDraftViewModel>("messageDraft", "messageDraft", "setMessageDraft", AbstractMessageDraftViewModel.class);
    public static final ServiceKey<BaseViewModel> sendButtonProperty = new ServiceKey<BaseViewModel>("sendButton", "sendButton", "setSendButton", BaseViewModel.class);

    /**
     * A key declared above but left out of this list never reaches the base class, so any new key
     * must be added here too. The list is unmodifiable and keeps declaration order, and
     * Arrays.asList fixes its size at twenty-four.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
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
     * Passes both flags through unchanged together with the fixed key list;
     * MutableDoubleEncryptionHeader builds its own attributes with true and false for the same
     * pair.
     */
    public ConversationScreenProperties(SafeboxDetailViewModel model, boolean createListener, boolean requireListener) {
        super(model, createListener, requireListener, allProperties);
    }
}
