/*
 * Holds a text field's return-key type, placeholder, text, focus request flag and disabled flag,
 * and notifies observers of changes. Each setter checks for a real change before calling
 * bindings.enable() and emitting a snapshot keyed by the matching TextFieldViewModelBindings
 * constant. copyFrom writes every field directly, then emits one unkeyed snapshot. observe() and
 * the data-binding callbacks share the listeners subject. ObservableTextFieldViewModel overrides
 * setText here, so calls made through the setter also reach its textChanges stream.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

public class TextFieldViewModelImpl extends TextFieldViewModel {
    //region Properties
    ReturnKeyType returnKeyType;
    String placeholderText;
    String text;
    boolean focusRequested;
    boolean disabled;
    //endregion

    //region Copy constructors
    public TextFieldViewModelImpl() {
    }

    /**
     * Bindings and listeners already exist when copyFrom runs; a null source fails at its first
     * getter.
     */
    public TextFieldViewModelImpl(TextFieldViewModel model) {
        this();
        copyFrom(model);
    }

    public static TextFieldViewModelBuilder builder() {
        return new TextFieldViewModelBuilder();
    }

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getBindings();
    }
    //endregion

    //region Copy functionality
    public void copyFrom(TextFieldViewModel model) {
        //region CopyProperty
        ReturnKeyType newReturnKeyType = model.getReturnKeyType();
        // Enum equals is identity, so this assigns only when the source holds a different constant
        // or null differs.
        if (newReturnKeyType == null && returnKeyType != null || newReturnKeyType != null && !newReturnKeyType.equals(returnKeyType)) {
            returnKeyType = newReturnKeyType;
        }
        String newPlaceholderText = model.getPlaceholderText();
        if (newPlaceholderText == null && placeholderText != null || newPlaceholderText != null && !newPlaceholderText.equals(placeholderText)) {
            placeholderText = newPlaceholderText;
        }
        String newText = model.getText();
        // The field is assigned directly, not through setText. In an ObservableTextFieldViewModel,
        // text copied this way is therefore not published on textChanges.
        if (newText == null && text != null || newText != null && !newText.equals(text)) {
            text = newText;
        }
        boolean newFocusRequested = model.isFocusRequested();
        if (newFocusRequested != focusRequested) {
            focusRequested = newFocusRequested;
        }
        boolean newDisabled = model.isDisabled();
        if (newDisabled != disabled) {
            disabled = newDisabled;
        }
        //endregion
        bindings.copyFrom(model.getSettings());
        // A single unkeyed snapshot is sent after the full copy, whether or not anything changed.
        listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, null));
    }
    //endregion

    //region Setters
    public void setReturnKeyType(ReturnKeyType newReturnKeyType) {
        // The flag is computed before overwriting. Setting NEXT twice emits one RETURN_KEY_TYPE
        // snapshot, which is what TextFieldChain relies on for repeated calls.
        boolean changedReturnKeyType = (newReturnKeyType != null ? !newReturnKeyType.equals(returnKeyType) : returnKeyType != null);
        this.returnKeyType = newReturnKeyType;
        if (changedReturnKeyType) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, TextFieldViewModelBindings.RETURN_KEY_TYPE));
        }
    }

    public void setPlaceholderText(String newPlaceholderText) {
        boolean changedPlaceholderText = (newPlaceholderText != null ? !newPlaceholderText.equals(placeholderText) : placeholderText != null);
        this.placeholderText = newPlaceholderText;
        if (changedPlaceholderText) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, TextFieldViewModelBindings.PLACEHOLDER_TEXT));
        }
    }

    /**
     * Null replacing null or an equal string emits nothing. Subclasses that override this still
     * depend on calling super to keep the snapshot.
     */
    public void setText(String newText) {
        boolean changedText = (newText != null ? !newText.equals(text) : text != null);
        this.text = newText;
        if (changedText) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, TextFieldViewModelBindings.TEXT));
        }
    }

    /**
     * pulseFocus calls this with true, then false. From false, that gives two FOCUS_REQUESTED
     * snapshots. From true, only the second call changes the value and emits.
     */
    public void setFocusRequested(boolean newFocusRequested) {
        boolean changedFocusRequested = (newFocusRequested != focusRequested);
        this.focusRequested = newFocusRequested;
        if (changedFocusRequested) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, TextFieldViewModelBindings.FOCUS_REQUESTED));
        }
    }

    /**
     * Only a change of the flag emits a DISABLED snapshot.
     */
    public void setDisabled(boolean newDisabled) {
        boolean changedDisabled = (newDisabled != disabled);
        this.disabled = newDisabled;
        if (changedDisabled) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, TextFieldViewModelBindings.DISABLED));
        }
    }
    //endregion

    //region Observable Property
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<TextFieldViewModel>> listeners = new com.dralanor.scratch.core.observable.Subject<>(false);

    /**
     * Subscribers get the subject itself, carrying keyed and unkeyed snapshots alike.
     */
    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<TextFieldViewModel>> observe() {
        return listeners;
    }
    //endregion

    //region Binder
    private transient com.dralanor.scratch.binding.ObservableBinder<TextFieldViewModel> changeNotifier = new com.dralanor.scratch.binding.ObservableBinder<>(listeners);

    /**
     * changeNotifier was built over listeners during field initialization, which relies on
     * listeners being declared above it.
     */
    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        changeNotifier.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback callback) {
        changeNotifier.removeOnPropertyChangedCallback(callback);
    }
    //endregion

    //region Getters
    @Override
    public ReturnKeyType getReturnKeyType() {
        return returnKeyType;
    }

    @Override
    public String getPlaceholderText() {
        return placeholderText;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean isFocusRequested() {
        return focusRequested;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }
    //endregion

    //region Equals & hashcode

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass(), so an ObservableTextFieldViewModel never equals a plain
        // TextFieldViewModelImpl holding the same values.
        if (o == null || getClass() != o.getClass()) return false;
        TextFieldViewModel that = (TextFieldViewModel) o;
        if (getReturnKeyType() != null ? !getReturnKeyType().equals(that.getReturnKeyType()) : that.getReturnKeyType() != null)
            return false;
        if (getPlaceholderText() != null ? !getPlaceholderText().equals(that.getPlaceholderText()) : that.getPlaceholderText() != null)
            return false;
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null)
            return false;
        if (isFocusRequested() != that.isFocusRequested())
            return false;
        return (isDisabled() == that.isDisabled());
    }

    //endregion

    //region Bindings
    private final TextFieldViewModelBindings bindings = new TextFieldViewModelBindings(this, true, false);

    public TextFieldViewModelBindings getBindings() {
        return bindings;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Enum hashCode is the identity hash, so results for the same values can differ between
        // runs and should not be persisted.
        result = 31 * result + (getReturnKeyType() != null ? getReturnKeyType().hashCode() : 0);
        result = 31 * result + (getPlaceholderText() != null ? getPlaceholderText().hashCode() : 0);
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        result = 31 * result + (isFocusRequested() ? 1 : 0);
        result = 31 * result + (isDisabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed prefix is TextFieldViewModel, not the runtime class name.
        return "TextFieldViewModel{" +
                "returnKeyType=" + returnKeyType +
                ", placeholderText=" + placeholderText +
                ", text=" + text +
                ", focusRequested=" + focusRequested +
                ", disabled=" + disabled +
                '}';
    }
    //endregion

    //region Builder
    public static class TextFieldViewModelBuilder {
        /**
         * One model per builder, returned uncopied. Focus and disabled have no builder setters and
         * stay false.
         */
        private final TextFieldViewModelImpl model = new TextFieldViewModelImpl();

        public TextFieldViewModelBuilder setReturnKeyType(ReturnKeyType value) {
            model.setReturnKeyType(value);
            return this;
        }

        public TextFieldViewModelBuilder setPlaceholderText(String value) {
            model.setPlaceholderText(value);
            return this;
        }

        public TextFieldViewModelImpl build() {
            return model;
        }

        /**
         * Each builder call goes through the model's setter, so it runs the same change check and
         * notification.
         */
        public TextFieldViewModelBuilder setText(String value) {
            model.setText(value);
            return this;
        }
    }
    //endregion
}
