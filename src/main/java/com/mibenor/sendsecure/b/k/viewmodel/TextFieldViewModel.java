package com.mibenor.sendsecure.b.k.viewmodel;

/**
 * Base for text field view models; subclasses supply the read-only properties that bindings and
 * equality use.
 */
public abstract class TextFieldViewModel implements android.databinding.Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<TextFieldViewModel> {
    /**
     * No setters are declared for these properties. Changes go through subclasses, such as
     * setInputText for the text.
     */
    public abstract ReturnKeyType getReturnKeyType();

    public abstract String getPlaceholderText();

    public abstract String getText();

    public abstract boolean isFocusRequested();

    public abstract boolean isDisabled();

    // No-op by default; subclasses take the text the user typed.
    public void setInputText(String text) {
    }

    // No-op by default; subclasses ask the view to focus the field.
    public void requestFocus() {
    }
}
