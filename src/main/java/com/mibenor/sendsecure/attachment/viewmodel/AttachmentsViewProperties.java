/*
 * Declares the binding keys for a view model of type ManageAttachmentsViewModel. Each bindable
 * property gets one static key, and the keys are gathered into a fixed list that the constructor
 * hands to AbstractAttributes along with the view model and its visible and enabled flags.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.EmptyListViewModelContract;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Properties: attachments, addAttachmentButton, title, emptyPlaceholder
 **/
public class AttachmentsViewProperties extends AbstractAttributes<ManageAttachmentsViewModel> {
    /**
     * Each key pairs the property name, given twice, with a setter name and the raw class of its
     * value; here that class is List, so the element type is not recorded.
     */
    public static final ServiceKey<List<BaseAttachmentViewModel>> attachmentsProperty = new ServiceKey<List<BaseAttachmentViewModel>>("attachments", "attachments", "setAttachments", List.class);
    public static final ServiceKey<BaseViewModel> addAttachmentButtonProperty = new ServiceKey<BaseViewModel>("addAttachmentButton", "addAttachmentButton", "setAddAttachmentButton", BaseViewModel.class);
    public static final ServiceKey<LabelState> titleProperty = new ServiceKey<LabelState>("title", "title", "setTitle", LabelState.class);
    public static final ServiceKey<EmptyListViewModelContract> emptyPlaceholderProperty = new ServiceKey<EmptyListViewModelContract>("emptyPlaceholder", "emptyPlaceholder", "setEmptyPlaceholder", EmptyListViewModelContract.class);

    /**
     * Unmodifiable, so the key set cannot change after class loading; its order follows the
     * declarations above.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
            attachmentsProperty,
            addAttachmentButtonProperty,
            titleProperty,
            emptyPlaceholderProperty
    ));

    public AttachmentsViewProperties(ManageAttachmentsViewModel viewModel, boolean visible, boolean enabled) {
        super(viewModel, visible, enabled, allProperties);
    }

}
