/*
 * Drives the double-encryption header. It builds the icon, label, key field and decrypt button,
 * stores them through the inherited setters, and wires field and button events to its own
 * handlers. Typing in the key field toggles the button. A button press or a focus request on the
 * field submits the key to the listener and locks both controls until reset is called. All
 * subscriptions share one TaskQueue, which dispose cancels.
 */
package com.mibenor.sendsecure.ui.conversation.doubleencryption;

import com.dralanor.scratch.core.observable.ParentedHandler;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.dralanor.scratch.core.StringUtils;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;
import com.mibenor.sendsecure.icon.Icon;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableButtonViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ObservableTextFieldViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ReturnKeyType;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

public class DoubleEncryptionHeaderViewModel extends MutableDoubleEncryptionHeader {

    /**
     * Every ParentedHandler below is created with this queue.
     */
    private TaskQueue disposables = new TaskQueue();
    private final ImageViewModelContract messageIconBinding;
    private final LabelState messageLabelBinding;
    private final ObservableTextFieldViewModel decryptionKeyBinding;
    private final ObservableButtonViewModel decryptButtonBinding;
    /**
     * May be null; decrypt then still locks the controls but reports the key to no one.
     */
    private DoubleEncryptionListener listener;

    public DoubleEncryptionHeaderViewModel(DoubleEncryptionListener listener) {
        messageIconBinding = ViewModelFactory.createImage(Icon.INFO_BAR_BUTTON_ICON);
        messageLabelBinding = ViewModelFactory.createLabel(StringResources.getString(StringKey.DOUBLE_ENCRYPTION_LABEL));
        decryptionKeyBinding = ViewModelFactory.createTextField(StringResources.getString(StringKey.DOUBLE_ENCRYPTION_KEY_PLACEHOLDER), "", ReturnKeyType.DONE);
        decryptButtonBinding = ViewModelFactory.createButton(Icon.SAFEBOX_LOCK_ICON);
        this.listener = listener;

        // Superclass fields, including the change notifier, are initialized before this
        // constructor body runs, so these setters can already notify.
        registerProperties();
        bindListeners();
        // The key field starts with empty text, so this leaves the button disabled until something
        // is typed.
        refreshDecryptButton();
    }

    private void registerProperties() {
        setMessageIcon(messageIconBinding);
        setMessageLabel(messageLabelBinding);
        setDecryptionKeyTextField(decryptionKeyBinding);
        setDecryptButton(decryptButtonBinding);
    }

    private void bindListeners() {
        decryptionKeyBinding.textChanges.subscribeSilently(new ParentedHandler<String, DoubleEncryptionHeaderViewModel>(disposables, this) {
            @Override
            protected void deliverTo(String param, DoubleEncryptionHeaderViewModel parent) {
                // Runs on every text change; the text is read from the field itself, and param is
                // not used.
                parent.refreshDecryptButton();
            }
        });

        decryptButtonBinding.pressed.subscribeSilently(new ParentedHandler<Boolean, DoubleEncryptionHeaderViewModel>(disposables, this) {
            @Override
            protected void deliverTo(Boolean param, DoubleEncryptionHeaderViewModel parent) {
                parent.decrypt();
            }
        });

        // A focus request on the key field submits the key the same way a button press does.
        decryptionKeyBinding.focusRequests.subscribeSilently(new ParentedHandler<Boolean, DoubleEncryptionHeaderViewModel>(disposables, this) {
            @Override
            protected void deliverTo(Boolean param, DoubleEncryptionHeaderViewModel parent) {
                parent.decrypt();
            }
        });
    }

    /**
     * Enabled on any non-empty text, including text of only spaces. decrypt applies the stricter
     * non-blank test, so a key of three spaces enables the button, but pressing it does nothing.
     */
    private void refreshDecryptButton() {
        decryptButtonBinding.setEnabled(StringUtils.isNotEmpty(decryptionKeyBinding.getText()));
    }

    private void decrypt() {
        // Blank keys are ignored and leave both controls as they were.
        if (StringUtils.isNotBlank(decryptionKeyBinding.getText())) {
            // Lock the input while the key is being submitted.
            decryptionKeyBinding.setDisabled(true);
            decryptButtonBinding.setEnabled(false);

            if (listener != null) {
                listener.onDecryptionKeySubmitted(decryptionKeyBinding.getText());
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Runs after the base cleanup and cancels the queue the three handlers were created with.
        disposables.cancel();
    }

    /**
     * Undoes the lock set by decrypt by re-enabling and clearing the field. The refresh then
     * disables the button because the text is empty, so a new key must be typed.
     */
    public void reset() {
        decryptionKeyBinding.setDisabled(false);
        decryptionKeyBinding.setText("");
        refreshDecryptButton();
    }
}
