package com.mibenor.sendsecure.b.k.viewmodel;

/**
 * Text field that also publishes text changes and focus requests as streams for chaining and
 * screens.
 */
public class ObservableTextFieldViewModel extends TextFieldViewModelImpl {
    public com.dralanor.scratch.core.observable.Subject<String> textChanges = new com.dralanor.scratch.core.observable.Subject<>(true);
    public com.dralanor.scratch.core.observable.Subject<Boolean> focusRequests = new com.dralanor.scratch.core.observable.Subject<>(true);

    ObservableTextFieldViewModel(TextFieldViewModel model) {
        super(model);
    }

    @Override
    public void setInputText(String text) {
        super.setInputText(text);
        // Input text is copied into the model through setText, so it also reaches textChanges.
        setText(text);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        // Publishes on every call, even when the text did not change and the model fired nothing.
        textChanges.onNext(text);
    }

    @Override
    public void requestFocus() {
        super.requestFocus();
        focusRequests.onNext(Boolean.valueOf(true));
        // Publishes true and then clears the stream's value, so each request arrives as a separate
        // event.
        focusRequests.clearValue();
    }

    // Toggles the flag so that bound views see a fresh focus request.
    void pulseFocus() {
        // Two real flips give bound views a false-to-true edge each time, even if focus was
        // already requested.
        setFocusRequested(true);
        setFocusRequested(false);
    }
}
