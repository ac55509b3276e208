/*
 * Abstract read-only view of the double-encryption header: four getters for its icon, label, key
 * field and decrypt button. It also carries the observable and store contracts that
 * MutableDoubleEncryptionHeader implements.
 */
package com.mibenor.sendsecure.ui.conversation.doubleencryption;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

public abstract class DoubleEncryptionHeader implements Observable, SettingsProvider, Store<DoubleEncryptionHeader> {

    public abstract ImageViewModelContract getMessageIcon();
    public abstract LabelState getMessageLabel();
    public abstract TextFieldViewModel getDecryptionKeyTextField();
    public abstract BaseViewModel getDecryptButton();

    /**
     * Does nothing here; DoubleEncryptionHeaderViewModel overrides it and still calls this first.
     */
    public void dispose() {}
}
