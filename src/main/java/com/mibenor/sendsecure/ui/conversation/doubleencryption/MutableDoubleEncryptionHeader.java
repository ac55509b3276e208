/*
 * Holds the four parts of the double-encryption header in plain fields and publishes a change
 * whenever a setter stores a value that differs from the current one. Each change goes out through
 * one Subject as a ModelWithListeners naming this object and the matching key from
 * DoubleEncryptionHeaderProperties. observe exposes that Subject, and an ObservableBinder over it
 * serves Android data-binding callbacks. equals, hashCode and toString read the same four fields,
 * so they follow the latest setter calls.
 */
package com.mibenor.sendsecure.ui.conversation.doubleencryption;

import android.databinding.Observable;

import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Subject;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

public class MutableDoubleEncryptionHeader extends DoubleEncryptionHeader {

    /**
     * Package-private and returned unchanged by the getters; writing them directly skips change
     * notification.
     */
    ImageViewModelContract messageIcon;
    LabelState messageLabel;
    TextFieldViewModel decryptionKeyTextField;
    BaseViewModel decryptButton;

    // Each setter notifies observers only when the value actually changes.
    public void setDecryptButton(BaseViewModel decryptButton) {
        // Null-safe comparison by equals: null over null is no change, while a value over null or
        // null over a value is a change. An equal but distinct object counts as unchanged, yet it
        // still replaces the stored reference.
        boolean valueChanged = (decryptButton != null) ? !decryptButton.equals(this.decryptButton) : this.decryptButton != null;
        this.decryptButton = decryptButton;
        if (valueChanged) {
            // Only reached on a real change, just before the notification is sent.
            getProperties().enable();
            // Subscribers receive this object plus the key of the property that changed, not the
            // new value itself.
            changeNotifier.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DoubleEncryptionHeaderProperties.decryptButton));
        }
    }
    public void setMessageLabel(LabelState messageLabel) {
        boolean valueChanged = (messageLabel != null) ? !messageLabel.equals(this.messageLabel) : this.messageLabel != null;
        this.messageLabel = messageLabel;
        if (valueChanged) {
            getProperties().enable();
            changeNotifier.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DoubleEncryptionHeaderProperties.messageLabel));
        }
    }
    public void setDecryptionKeyTextField(TextFieldViewModel decryptionKeyTextField) {
        boolean valueChanged = (decryptionKeyTextField != null) ? !decryptionKeyTextField.equals(this.decryptionKeyTextField) : this.decryptionKeyTextField != null;
        this.decryptionKeyTextField = decryptionKeyTextField;
        if (valueChanged) {
            getProperties().enable();
            changeNotifier.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DoubleEncryptionHeaderProperties.decryptionKeyTextField));
        }
    }
    public void setMessageIcon(ImageViewModelContract messageIcon) {
        boolean valueChanged = (messageIcon != null) ? !messageIcon.equals(this.messageIcon) : this.messageIcon != null;
        this.messageIcon = messageIcon;
        if (valueChanged) {
            getProperties().enable();
            changeNotifier.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DoubleEncryptionHeaderProperties.messageIcon));
        }
    }
    /**
     * Field initializers run in textual order, so this must stay declared before changeDispatcher,
     * which would otherwise wrap a null subject.
     */
    private Subject<Store.Snapshot<DoubleEncryptionHeader>> changeNotifier = new Subject<>(false);
    private transient com.dralanor.scratch.binding.ObservableBinder<DoubleEncryptionHeader> changeDispatcher = new com.dralanor.scratch.binding.ObservableBinder<>(changeNotifier);
    /**
     * Created during field initialization while this object is still under construction;
     * getProperties and getSettings return this single instance.
     */
    private final DoubleEncryptionHeaderProperties properties = new DoubleEncryptionHeaderProperties(this, true, false);

    public DoubleEncryptionHeaderProperties getProperties() {
        return properties;
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<Store.Snapshot<DoubleEncryptionHeader>> observe() {
        return changeNotifier;
    }

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        changeDispatcher.addOnPropertyChangedCallback(listener);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        changeDispatcher.removeOnPropertyChangedCallback(listener);
    }

    @Override
    public ImageViewModelContract getMessageIcon() {
        return messageIcon;
    }
    @Override
    public LabelState getMessageLabel() {
        return messageLabel;
    }
    @Override
    public TextFieldViewModel getDecryptionKeyTextField() {
        return decryptionKeyTextField;
    }
    @Override
    public BaseViewModel getDecryptButton() {
        return decryptButton;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a DoubleEncryptionHeaderViewModel never equals
        // a plain MutableDoubleEncryptionHeader, even with equal parts.
        if (o == null || getClass() != o.getClass()) return false;

        // Each part is compared null-safely through its getter, in the same order hashCode uses.
        DoubleEncryptionHeader that = (DoubleEncryptionHeader) o;
        if (getMessageIcon() != null ? !getMessageIcon().equals(that.getMessageIcon()) : that.getMessageIcon() != null) return false;
        if (getMessageLabel() != null ? !getMessageLabel().equals(that.getMessageLabel()) : that.getMessageLabel() != null) return false;
        if (getDecryptionKeyTextField() != null ? !getDecryptionKeyTextField().equals(that.getDecryptionKeyTextField()) : that.getDecryptionKeyTextField() != null) return false;
        if (getDecryptButton() != null ? !getDecryptButton().equals(that.getDecryptButton()) : that.getDecryptButton() != null) return false;


        return true;
    }

    @Override
    public int hashCode() {
        // Starting from 0 with factor 31, a header whose four parts are all null hashes to 0. The
        // hash follows the current parts, so it changes whenever a setter stores a different
        // value; do not mutate a header while it sits in a hash-based collection.
        int result = 0;
        result = 31 * result + (getMessageIcon() != null ? getMessageIcon().hashCode() : 0);
        result = 31 * result + (getMessageLabel() != null ? getMessageLabel().hashCode() : 0);
        result = 31 * result + (getDecryptionKeyTextField() != null ? getDecryptionKeyTextField().hashCode() : 0);
        result = 31 * result + (getDecryptButton() != null ? getDecryptButton().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly and prints each part through its own toString.
        return "SafeboxDoubleEncryptionHeader" +
        "{messageIcon=" + messageIcon +
        ", messageLabel=" + messageLabel +
        ", decryptionKeyTextField=" + decryptionKeyTextField +
        ", decryptButton=" + decryptButton +
        "}";
    }
}
