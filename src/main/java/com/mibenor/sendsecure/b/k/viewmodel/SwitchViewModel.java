/*
 * Holds a switch's label, enabled, hidden and on/off state and notifies observers of changes. Each
 * setter detects a real change first, then calls bindings.enable() and emits a snapshot keyed with
 * the matching SwitchViewModelBindings constant. copyFrom overwrites every field directly and ends
 * with one unkeyed snapshot. observe() and the data-binding callbacks share the listeners subject.
 * The builder reuses the public setters on a single instance.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

public class SwitchViewModel extends SwitchViewModelBase {
    //region Properties
    String text;
    boolean enabled;
    boolean hidden;
    boolean isOn;
    //endregion

    //region Copy constructors
    public SwitchViewModel() {
    }

    /**
     * Bindings and listeners are initialized before the copy runs. Passing null fails at the first
     * getter.
     */
    public SwitchViewModel(SwitchViewModelBase model) {
        this();
        copyFrom(model);
    }

    public static SwitchViewModelBuilder builder() {
        return new SwitchViewModelBuilder();
    }

    /**
     * The bindings object doubles as this model's settings; copyFrom on another switch reads it
     * back through getSettings().
     */
    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getBindings();
    }
    //endregion

    //region Copy functionality
    public void copyFrom(SwitchViewModelBase model) {
        //region CopyProperty
        String newText = model.getText();
        // Copies only when the text differs, null included. Nothing is emitted per field here.
        if (newText == null && text != null || newText != null && !newText.equals(text)) {
            text = newText;
        }
        boolean newEnabled = model.isEnabled();
        if (newEnabled != enabled) {
            enabled = newEnabled;
        }
        boolean newHidden = model.isHidden();
        if (newHidden != hidden) {
            hidden = newHidden;
        }
        // The isOn field and the isOn() method share a name, which Java allows. Here the source's
        // isOn() feeds the field.
        boolean newIsOn = model.isOn();
        if (newIsOn != isOn) {
            isOn = newIsOn;
        }
        //endregion
        bindings.copyFrom(model.getSettings());
        // One unkeyed snapshot follows the whole copy and is sent even if no field changed.
        listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, null));
    }
    //endregion

    //region Setters
    public void setText(String newText) {
        // The change is computed before assignment. Null replacing null, or an equal string, emits
        // nothing.
        boolean changedText = (newText != null ? !newText.equals(text) : text != null);
        this.text = newText;
        if (changedText) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SwitchViewModelBindings.TEXT));
        }
    }

    public void setEnabled(boolean newEnabled) {
        boolean changedEnabled = (newEnabled != enabled);
        this.enabled = newEnabled;
        if (changedEnabled) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SwitchViewModelBindings.ENABLED));
        }
    }

    public void setHidden(boolean newHidden) {
        boolean changedHidden = (newHidden != hidden);
        this.hidden = newHidden;
        if (changedHidden) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SwitchViewModelBindings.HIDDEN));
        }
    }

    /**
     * ToggleSwitchViewModel.toggle() flips the state through this method, so every toggle emits
     * exactly one IS_ON snapshot.
     */
    public void setIsOn(boolean newIsOn) {
        boolean changedIsOn = (newIsOn != isOn);
        this.isOn = newIsOn;
        if (changedIsOn) {
            bindings.enable();
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, SwitchViewModelBindings.IS_ON));
        }
    }
    //endregion

    //region Observable Property
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<SwitchViewModelBase>> listeners = new com.dralanor.scratch.core.observable.Subject<>(false);

    /**
     * Subscribers receive the subject itself and see both keyed and unkeyed snapshots.
     */
    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<SwitchViewModelBase>> observe() {
        return listeners;
    }
    //endregion

    //region Binder
    private transient com.dralanor.scratch.binding.ObservableBinder<SwitchViewModelBase> changeNotifier = new com.dralanor.scratch.binding.ObservableBinder<>(listeners);

    /**
     * changeNotifier was created over listeners at field initialization. This depends on listeners
     * being declared first.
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
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean isOn() {
        return isOn;
    }
    //endregion

    //region Equals & hashcode

    @Override
    public boolean equals(Object o) {
        // Uses getClass(), so a ToggleSwitchViewModel never equals a plain SwitchViewModel with
        // the same values.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SwitchViewModelBase that = (SwitchViewModelBase) o;

        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null)
            return false;
        if (isEnabled() != that.isEnabled())
            return false;
        if (isHidden() != that.isHidden())
            return false;
        return (isOn() == that.isOn());

    }

    //endregion

    //region Bindings
    private final SwitchViewModelBindings bindings = new SwitchViewModelBindings(this, true, false);

    public SwitchViewModelBindings getBindings() {
        return bindings;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Follows the field order of equals. Example with text "A", enabled, visible, on: 65, then
        // 2016, then 62496, then 1937377.
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        result = 31 * result + (isHidden() ? 1 : 0);
        result = 31 * result + (isOn() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Raw fields are concatenated; a null text prints as "null".
        return "SwitchViewModel{" +
                "text=" + text +
                ", enabled=" + enabled +
                ", hidden=" + hidden +
                ", isOn=" + isOn +
                '}';
    }
    //endregion

    //region Builder
    public static class SwitchViewModelBuilder {
        /**
         * One model per builder, returned uncopied by build(); later setter calls still mutate it.
         * There is no hidden setter, so hidden stays false.
         */
        private final SwitchViewModel model = new SwitchViewModel();

        public SwitchViewModelBuilder setText(String value) {
            model.setText(value);
            return this;
        }


        public SwitchViewModelBuilder setEnabled(boolean value) {
            model.setEnabled(value);
            return this;
        }


        public SwitchViewModel build() {
            return model;
        }


        public SwitchViewModelBuilder setIsOn(boolean value) {
            model.setIsOn(value);
            return this;
        }


    }
    //endregion
}
