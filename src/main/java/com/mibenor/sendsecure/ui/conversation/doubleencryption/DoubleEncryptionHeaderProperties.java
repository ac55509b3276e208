package com.mibenor.sendsecure.ui.conversation.doubleencryption;

import com.dralanor.scratch.store.b_2;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Describes the four bindable parts of the header so the base class can reach each one by its name
 * and setter.
 */
public class DoubleEncryptionHeaderProperties extends com.dralanor.scratch.c.a.b_2<MutableDoubleEncryptionHeader> {


    /**
     * Each setter string has to match the setter in MutableDoubleEncryptionHeader of the same
     * name, or the property cannot be set through this descriptor.
     */
    public static final b_2<ImageViewModelContract> messageIcon = new b_2<ImageViewModelContract>("messageIcon", "messageIcon", "setMessageIcon", ImageViewModelContract.class);
    public static final b_2<LabelState> messageLabel = new b_2<LabelState>("messageLabel", "messageLabel", "setMessageLabel", LabelState.class);
    public static final b_2<TextFieldViewModel> decryptionKeyTextField = new b_2<TextFieldViewModel>("decryptionKeyTextField", "decryptionKeyTextField", "setDecryptionKeyTextField", TextFieldViewModel.class);
    public static final b_2<BaseViewModel> decryptButton = new b_2<BaseViewModel>("decryptButton", "decryptButton", "setDecryptButton", BaseViewModel.class);

    /**
     * This fixed list gives all four parts to the base class; a new part has to be added both here
     * and as a descriptor above.
     */
    public static final List<? extends b_2> allProperties = Collections.unmodifiableList(Arrays.asList(
    messageIcon,
    messageLabel,
    decryptionKeyTextField,
    decryptButton
    ));

    public DoubleEncryptionHeaderProperties(MutableDoubleEncryptionHeader model, boolean createListener, boolean requireListener) {
        super(model, createListener, requireListener, allProperties);
    }
}
