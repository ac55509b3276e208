/*
 * Lists the four binding keys for the double-encryption header's parts and registers them with the
 * attributes base for a MutableDoubleEncryptionHeader. That class creates one instance of this
 * type for itself and sends these keys in its change notifications.
 */
package com.mibenor.sendsecure.ui.conversation.doubleencryption;

import com.dralanor.scratch.store.ServiceKey;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DoubleEncryptionHeaderProperties extends com.dralanor.scratch.binding.AbstractAttributes<MutableDoubleEncryptionHeader> {


    /**
     * Unlike ConversationScreenProperties, these keys carry no Property suffix; each setter in
     * MutableDoubleEncryptionHeader sends the matching key when its value changes.
     */
    public static final ServiceKey<ImageViewModelContract> messageIcon = new ServiceKey<ImageViewModelContract>("messageIcon", "messageIcon", "setMessageIcon", ImageViewModelContract.class);
    public static final ServiceKey<LabelState> messageLabel = new ServiceKey<LabelState>("messageLabel", "messageLabel", "setMessageLabel", LabelState.class);
    public static final ServiceKey<TextFieldViewModel> decryptionKeyTextField = new ServiceKey<TextFieldViewModel>("decryptionKeyTextField", "decryptionKeyTextField", "setDecryptionKeyTextField", TextFieldViewModel.class);
    public static final ServiceKey<BaseViewModel> decryptButton = new ServiceKey<BaseViewModel>("decryptButton", "decryptButton", "setDecryptButton", BaseViewModel.class);

    /**
     * Must contain every key above for the base class to receive it; order follows the
     * declarations.
     */
    public static final List<? extends ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(
    messageIcon,
    messageLabel,
    decryptionKeyTextField,
    decryptButton
    ));

    /**
     * MutableDoubleEncryptionHeader constructs this with itself, true and false inside a field
     * initializer, so the model is not yet fully built when this runs.
     */
    public DoubleEncryptionHeaderProperties(MutableDoubleEncryptionHeader model, boolean createListener, boolean requireListener) {
        super(model, createListener, requireListener, allProperties);
    }
}
