/*
 * Declares the binding keys for MessageDraftViewModel, one per draft value. It passes the full key
 * list, the view model and its visible and enabled flags to AbstractAttributes.
 * MessageDraftViewModel builds one of these objects and names one of these keys in every change
 * snapshot it emits.
 */
package com.mibenor.sendsecure.attachment.viewmodel;

import com.dralanor.scratch.store.ServiceKey;
import com.dralanor.scratch.binding.AbstractAttributes;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Properties: composeTextField, attachmentsCount, attachmentsIncludingFailedCount, hasAttachmentsUploading
 **/
public class MessageDraftViewModelProperties extends AbstractAttributes<MessageDraftViewModel> {
    /**
     * The setter-name strings in these keys match the setters declared on MessageDraftViewModel.
     */
    public static final ServiceKey<TextFieldViewModel> composeTextFieldProperty = new ServiceKey<TextFieldViewModel>("composeTextField", "composeTextField", "setComposeTextField", TextFieldViewModel.class);
    public static final ServiceKey<Integer> attachmentsCountProperty = new ServiceKey<Integer>("attachmentsCount", "attachmentsCount", "setAttachmentsCount", Integer.class);
    public static final ServiceKey<Integer> attachmentsIncludingFailedCountProperty = new ServiceKey<Integer>("attachmentsIncludingFailedCount", "attachmentsIncludingFailedCount", "setAttachmentsIncludingFailedCount", Integer.class);
    /**
     * Keyed with the boxed Boolean class, although the field and the setter use a primitive
     * boolean.
     */
    public static final ServiceKey<Boolean> hasAttachmentsUploadingProperty = new ServiceKey<Boolean>("hasAttachmentsUploading", "hasAttachmentsUploading", "setHasAttachmentsUploading", Boolean.class);

    /**
     * Unmodifiable list in declaration order, fixed once the class loads.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
            MessageDraftViewModelProperties.composeTextFieldProperty,
            MessageDraftViewModelProperties.attachmentsCountProperty,
            MessageDraftViewModelProperties.attachmentsIncludingFailedCountProperty,
            MessageDraftViewModelProperties.hasAttachmentsUploadingProperty
    ));

    public MessageDraftViewModelProperties(MessageDraftViewModel viewModel, boolean visible, boolean enabled) {
        super(viewModel, visible, enabled, allProperties);
    }

}
