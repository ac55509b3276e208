/*
 * Holds a button's text, icon, enabled and hidden state and tells observers when any of them
 * changes. Each setter compares the new value with the old one. Only on a difference does it call
 * bindings.enable() and push a snapshot tagged with the matching ButtonViewModelBindings key onto
 * the listeners subject. copyFrom instead overwrites all four fields at once and pushes a single
 * untagged snapshot. observe() and the data-binding callbacks both sit on that one subject. The
 * nested builder drives the public setters on one fresh instance.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.icon.Icon;

public class ButtonViewModel extends BaseViewModel {
    //region Properties
    String text;
    Icon imageResource;
    boolean enabled;
    boolean hidden;
    //endregion

    //region Copy constructors
    public ButtonViewModel() {
    }

    /**
     * Field initializers have already run when copyFrom executes, so bindings and listeners are
     * non-null. A null source fails on its first getter call.
     */
    public ButtonViewModel(BaseViewModel model) {
        this();
        copyFrom(model);
    }

    public static ButtonViewModelBuilder builder() {
        return new ButtonViewModelBuilder();
    }

    /**
     * Hands out the bindings object as this model's settings. This is what another model's
     * copyFrom reads through getSettings().
     */
    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getBindings();
    }
    //endregion

    //region Copy functionality
    public void copyFrom(BaseViewModel model) {
        //region CopyProperty
        String newText = model.getText();
        // Assigns only when the strings differ, including null against non-null. No per-property
        // notification is sent from here.
        if (newText == null && text != null || newText != null && !newText.equals(text)) {
            text = newText;
        }
        // The icon is read through getAction(), the base-type accessor that this class backs with
        // imageResource.
        Icon newImageResource = model.getAction();
        if (newImageResource == null && imageResource != null || newImageResource != null && !newImageResource.equals(imageResource)) {
            imageResource = newImageResource;
        }
        boolean newEnabled = model.isEnabled();
        if (newEnabled != enabled) {
            enabled = newEnabled;
        }
        boolean newHidden = model.isHidden();
        if (newHidden != hidden) {
            hidden = newHidden;
        }
        //endregion
        bindings.copyFrom(model.getSettings());
        // Pushes one snapshot with a null key after every field and the bindings are copied.
        // Observers see the finished state once rather than one event per property. This push
        // happens even when nothing differed.
        listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, null));
    }
    //endregion

    //region Setters
    public void setImageResource(Icon newImageResource) {
        // The change flag must be taken before the field is overwritten. It is false for null
        // replacing null and for an equal Icon, so setting the same icon twice notifies only once.
        boolean changedImageResource = (newImageResource != null ? !newImageResource.equals(imageResource) : imageResource != null);
        this.imageResource = newImageResource;
        if (changedImageResource) {
            bindings.enable();
            // The IMAGE_RESOURCE key on the snapshot lets observers tell which property changed.
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ButtonViewModelBindings.IMAGE_RESOURCE));
        }
    }

    public void setText(String newText) {
        // For example, with text null, setText(null) sends nothing. With text "OK", setText("Ok")
        // sends one TEXT snapshot, because String.equals is case-sensitive.
        boolean changedText = (newText != null ? !newText.equals(text) : text != null);
        this.text = newText;
        if (changedText) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ButtonViewModelBindings.TEXT));
        }
    }

    public void setEnabled(boolean newEnabled) {
        boolean changedEnabled = (newEnabled != enabled);
        this.enabled = newEnabled;
        if (changedEnabled) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ButtonViewModelBindings.ENABLED));
        }
    }

    /**
     * The builder has no hidden setter, so hidden changes only through this method or copyFrom.
     */
    public void setHidden(boolean newHidden) {
        boolean changedHidden = (newHidden != hidden);
        this.hidden = newHidden;
        if (changedHidden) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ButtonViewModelBindings.HIDDEN));
        }
    }
    //endregion

    //region Observable Property
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<BaseViewModel>> listeners = new com.dralanor.scratch.core.observable.Subject<>(false);

    /**
     * Returns the subject itself, so subscribers get both the keyed snapshots from the setters and
     * the null-keyed one from copyFrom.
     */
    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<BaseViewModel>> observe() {
        return listeners;
    }
    //endregion

    //region Binder
    private transient com.dralanor.scratch.binding.ObservableBinder<BaseViewModel> changeNotifier = new com.dralanor.scratch.binding.ObservableBinder<>(listeners);

    /**
     * changeNotifier is built from listeners during field initialization. That works only because
     * listeners is declared above it; otherwise it would receive null. Callbacks added here
     * therefore follow the same stream.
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
    public String getText() {
        return text;
    }

    @Override
    public Icon getAction() {
        return imageResource;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }
    //endregion

    //region Equals & hashcode

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass() rather than instanceof. A plain ButtonViewModel never equals an
        // ObservableButtonViewModel holding the same values, and the cast below cannot fail.
        if (o == null || getClass() != o.getClass()) return false;
        BaseViewModel that = (BaseViewModel) o;
        // Two null texts count as equal; null against a non-null text does not.
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null)
            return false;
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null)
            return false;
        if (isEnabled() != that.isEnabled())
            return false;
        return (isHidden() == that.isHidden());
    }

    //endregion

    //region Bindings
    private final ButtonViewModelBindings bindings = new ButtonViewModelBindings(this, true, false);

    /**
     * Returns the same object as getSettings(), shared rather than copied.
     */
    public ButtonViewModelBindings getBindings() {
        return bindings;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Uses the same four values as equals. Example with text "OK", no icon, enabled, visible:
        // 2524, then 78244, then 2425565, then 75192515.
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        result = 31 * result + (isHidden() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields, so a null text or icon prints as "null".
        return "ButtonViewModel{" +
                "text=" + text +
                ", imageResource=" + imageResource +
                ", enabled=" + enabled +
                ", hidden=" + hidden +
                '}';
    }
    //endregion

    //region Builder
    public static class ButtonViewModelBuilder {
        /**
         * Holds one instance per builder. build() returns it uncopied, so a second build() returns
         * the same object, and later setter calls on the builder still change it. Built models
         * keep hidden at its default false.
         */
        private final ButtonViewModel model = new ButtonViewModel();

        public ButtonViewModelBuilder setImageResource(Icon value) {
            model.setImageResource(value);
            return this;
        }

        public ButtonViewModelBuilder setText(String value) {
            model.setText(value);
            return this;
        }

        public ButtonViewModelBuilder setEnabled(boolean value) {
            model.setEnabled(value);
            return this;
        }

        public ButtonViewModel build() {
            return model;
        }
    }
    //endregion
}
