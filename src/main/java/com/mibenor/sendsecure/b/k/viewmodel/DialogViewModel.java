/*
 * Holds a dialog's title, message and up to four button view models, and publishes changes as
 * snapshots on one subject that serves both observe() subscribers and data-binding callbacks. Each
 * setter does a null-safe equality check and stores the value. Only on a real change does it
 * enable the properties object and emit a snapshot keyed by that property. copyFrom replaces all
 * fields at once, wrapping each non-null source button in a new ButtonViewModel, then copies the
 * settings and emits one keyless snapshot. The builder sets only title and message; equals and
 * hashCode cover all six fields.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

/**
 * Object created in order to tell the view how it should appear.
 */
public class DialogViewModel implements DialogState {

    String title;
    String message;
    BaseViewModel positiveButton;
    BaseViewModel negativeButton;
    BaseViewModel neutralButton;
    BaseViewModel dangerousButton;
    /**
     * Shared snapshot stream; the setters and copyFrom emit here, and observe() returns it
     * directly.
     */
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<DialogState>> observers = new com.dralanor.scratch.core.observable.Subject<>(false);
    /**
     * Binder for data-binding callbacks, constructed over the observers subject above.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<DialogState> changeNotifier = new com.dralanor.scratch.binding.ObservableBinder<>(this.observers);
    /**
     * Built with visible true and enabled false; each real change calls enable() on it, and
     * getSettings() returns it.
     */
    private final DialogViewModelProperties properties = new DialogViewModelProperties(this, true, false);


    public DialogViewModel() {
    }

    /**
     * Copies all fields and settings of the given state through copyFrom; the state must not be
     * null.
     */
    public DialogViewModel(DialogState model) {
        this();
        copyFrom(model);
    }

    public static DialogViewModelBuilder builder() {
        return new DialogViewModelBuilder();
    }

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return this.getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.changeNotifier.addOnPropertyChangedCallback(listener);
    }

    public void setPositiveButton(BaseViewModel positiveButton) {
        // BaseViewModel.equals decides whether the button changed: a different instance that
        // compares equal still replaces the stored reference but emits nothing.
        boolean changed = (positiveButton != null) ? !positiveButton.equals(this.positiveButton) : this.positiveButton != null;
        this.positiveButton = positiveButton;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DialogViewModelProperties.POSITIVE_BUTTON));
        }
    }

    /**
     * Writes the fields directly rather than through the setters, so no per-property snapshot is
     * emitted and properties.enable() is not called here; a single snapshot with a null key
     * follows once everything has been copied, settings included.
     */
    public void copyFrom(DialogState model) {
        this.title = model.getTitle();
        this.message = model.getMessage();
        // Each non-null button is wrapped in a new ButtonViewModel built from the source's button,
        // so this dialog holds its own button object rather than the source's instance; a null
        // button stays null.
        this.positiveButton = model.getPositiveButton() == null ? null : new ButtonViewModel(model.getPositiveButton());
        this.negativeButton =  model.getNegativeButton() == null ? null : new ButtonViewModel(model.getNegativeButton());
        this.neutralButton =  model.getNeutralButton() == null ? null : new ButtonViewModel(model.getNeutralButton());
        this.dangerousButton =  model.getDangerousButton() == null ? null : new ButtonViewModel(model.getDangerousButton());
        // Settings are copied after the fields and before the notification, so a subscriber
        // reacting to the keyless snapshot sees both.
        this.properties.copyFrom(model.getSettings());
        this.observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, null));
    }

    public void setTitle(String title) {
        // Worked example: changing the title "Delete" to "Delete" emits nothing; changing "Delete"
        // to null emits a TITLE snapshot because the old value was not null.
        boolean changed = (title != null) ? !title.equals(this.title) : this.title != null;
        this.title = title;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DialogViewModelProperties.TITLE));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<DialogState>> observe() {
        return this.observers;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
        this.changeNotifier.removeOnPropertyChangedCallback(observer);
    }

    public void setNegativeButton(BaseViewModel negativeButton) {
        boolean changed = (negativeButton != null) ? !negativeButton.equals(this.negativeButton) : this.negativeButton != null;
        this.negativeButton = negativeButton;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DialogViewModelProperties.NEGATIVE_BUTTON));
        }
    }

    public void setMessage(String message) {
        boolean changed = (message != null) ? !message.equals(this.message) : this.message != null;
        this.message = message;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DialogViewModelProperties.MESSAGE));
        }
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public void setNeutralButton(BaseViewModel neutralButton) {
        boolean changed = (neutralButton != null) ? !neutralButton.equals(this.neutralButton) : this.neutralButton != null;
        this.neutralButton = neutralButton;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DialogViewModelProperties.NEUTRAL_BUTTON));
        }
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public void setDangerousButton(BaseViewModel dangerousButton) {
        boolean changed = (dangerousButton != null) ? !dangerousButton.equals(this.dangerousButton) : this.dangerousButton != null;
        this.dangerousButton = dangerousButton;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DialogViewModelProperties.DANGEROUS_BUTTON));
        }
    }

    @Override
    public BaseViewModel getPositiveButton() {
        return this.positiveButton;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Exact class check: a DialogButtonsViewModel never equals a plain DialogViewModel, even
        // when their fields are the same.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        DialogState that = (DialogState) other;

        // Title, message and the four buttons are compared null-safely through the getters; these
        // are the same values hashCode folds in, which keeps the two methods consistent.
        if (getTitle() == null ? that.getTitle() != null : !this.getTitle().equals(that.getTitle())) {
            return false;
        }

        if (getMessage() == null ? that.getMessage() != null : !this.getMessage().equals(that.getMessage())) {
            return false;
        }

        if (getPositiveButton() == null ? that.getPositiveButton() != null : !this.getPositiveButton().equals(that.getPositiveButton())) {
            return false;
        }

        if (getNegativeButton() == null ? that.getNegativeButton() != null : !this.getNegativeButton().equals(that.getNegativeButton())) {
            return false;
        }

        if (getNeutralButton() == null ? that.getNeutralButton() != null : !this.getNeutralButton().equals(that.getNeutralButton())) {
            return false;
        }

        if (getDangerousButton() == null ? that.getDangerousButton() != null : !this.getDangerousButton().equals(that.getDangerousButton())) {
            return false;
        }

        return true;
    }

    @Override
    public BaseViewModel getNegativeButton() {
        return this.negativeButton;
    }

    @Override
    public BaseViewModel getNeutralButton() {
        return this.neutralButton;
    }

    @Override
    public BaseViewModel getDangerousButton() {
        return this.dangerousButton;
    }

    @Override
    public int hashCode() {
        // Worked example: with a title whose hashCode is h and every other field null, the first
        // step gives h and each of the five null fields multiplies by 31, ending at 31^5*h in int
        // arithmetic, which wraps on overflow.
        int result = 0;

        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = 31 * result + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
        result = 31 * result + (this.getPositiveButton() != null ? this.getPositiveButton().hashCode() : 0);
        result = 31 * result + (this.getNegativeButton() != null ? this.getNegativeButton().hashCode() : 0);
        result = 31 * result + (this.getNeutralButton() != null ? this.getNeutralButton().hashCode() : 0);
        result = 31 * result + (this.getDangerousButton() != null ? this.getDangerousButton().hashCode() : 0);
        return result;
    }

    public DialogViewModelProperties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DialogViewModel{");
        sb.append("title=").append(title);
        sb.append(", message=").append(message);
        sb.append(", positiveButton=").append(positiveButton);
        sb.append(", negativeButton=").append(negativeButton);
        sb.append(", neutralButton=").append(neutralButton);
        sb.append(", dangerousButton=").append(dangerousButton);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builder for title and message only, each applied through its setter; build() returns the
     * same instance each time, and buttons are set on the built model through its setters.
     */
    public static class DialogViewModelBuilder {
        private final DialogViewModel viewModel = new DialogViewModel();

        public DialogViewModelBuilder withTitle(String title) {
            viewModel.setTitle(title);
            return this;
        }

        public DialogViewModel build() {
            return viewModel;
        }

        public DialogViewModelBuilder withMessage(String message) {
            viewModel.setMessage(message);
            return this;
        }
    }
}
