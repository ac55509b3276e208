/*
 * Mutable picker entry holding three strings, a PickerItemProperties object and a subject of
 * snapshots. Each setter does a null-safe comparison and stores the value; only when it changed
 * does it call properties.enable() and emit a ModelWithListeners naming the changed key. copyFrom
 * replaces all three strings and the settings and emits once with a null key. equals and hashCode
 * use only the three strings, and that is how a PickerViewModel's copied items compare.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.core.observable.Subject;

public class PickerItemViewModel implements PickerItem {


    public PickerItemViewModel() {
    }

    /**
     * this() runs the field initializers first, so properties and listeners are ready for
     * copyFrom; PickerViewModel uses this constructor to copy each non-null item.
     */
    public PickerItemViewModel(PickerItem other) {
        this();
        copyFrom(other);
    }

    public static Builder builder() {
        return new Builder();
    }

    String displayText;
    String detailDisplayText;
    String value;

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getProperties();
    }

    /**
     * Single subject used by the setters, copyFrom, observe() and the binder for data-binding
     * callbacks.
     */
    private Subject<Store.Snapshot<PickerItem>> listeners = new Subject<Store.Snapshot<PickerItem>>(false);
    private transient com.dralanor.scratch.binding.ObservableBinder<PickerItem> observableHelper = new com.dralanor.scratch.binding.ObservableBinder<PickerItem>(listeners);

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.addOnPropertyChangedCallback(callback);
    }

    /**
     * Emits even when the copied values equal the current ones, and does not call
     * properties.enable().
     */
    public void copyFrom(PickerItem other) {
        displayText = other.getDisplayText();
        detailDisplayText = other.getDetailDisplayText();
        value = other.getValue();
        properties.copyFrom(other.getSettings());
        listeners.onNext(new ModelWithListeners(this, null));
    }

    public void setDisplayText(String displayText) {
        // Example: current "a" and new "a" count as unchanged, current null and new null count as
        // unchanged, and current "a" with new null counts as changed and emits.
        boolean changed = displayText != null ? !displayText.equals(this.displayText) : this.displayText != null;
        this.displayText = displayText;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerItemProperties.displayTextProperty));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<Store.Snapshot<PickerItem>> observe() {
        return listeners;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.removeOnPropertyChangedCallback(callback);
    }

    public void setDetailDisplayText(String detailDisplayText) {
        boolean changed = detailDisplayText != null ? !detailDisplayText.equals(this.detailDisplayText) : this.detailDisplayText != null;
        this.detailDisplayText = detailDisplayText;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerItemProperties.detailDisplayTextProperty));
        }
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setValue(String value) {
        boolean changed = value != null ? !value.equals(this.value) : this.value != null;
        this.value = value;
        if (changed) {
            properties.enable();
            listeners.onNext(new ModelWithListeners(this, PickerItemProperties.valueProperty));
        }
    }

    public String getDetailDisplayText() {
        return detailDisplayText;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check, so an item of another PickerItem class with the same strings is not
        // equal; settings and listeners are ignored.
        if (o == null || getClass() != o.getClass()) return false;

        PickerItem pickerItem = (PickerItem) o;

        if (getDisplayText() != null ? !getDisplayText().equals(pickerItem.getDisplayText()) : pickerItem.getDisplayText() != null)
            return false;
        if (getDetailDisplayText() != null ? !getDetailDisplayText().equals(pickerItem.getDetailDisplayText()) : pickerItem.getDetailDisplayText() != null)
            return false;
        if (getValue() != null ? !getValue().equals(pickerItem.getValue()) : pickerItem.getValue() != null)
            return false;

        return true;
    }

    /**
     * Field initializers run before any constructor body, so this is set before the copying
     * constructor calls copyFrom.
     */
    private final PickerItemProperties properties = new PickerItemProperties(this, true, false);

    public PickerItemProperties getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        // Example: displayText and detailDisplayText null and value "x" give 0, then 0, then 31*0
        // + "x".hashCode() = 120.
        int result = 0;
        result = 31 * result + (getDisplayText() != null ? getDisplayText().hashCode() : 0);
        result = 31 * result + (getDetailDisplayText() != null ? getDetailDisplayText().hashCode() : 0);
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PickerItemViewModel{" +
            "displayText=" + displayText +
            ", detailDisplayText=" + detailDisplayText +
            ", value=" + value +
            '}';
    }

    public static class Builder {
        /**
         * Each with-call goes through a setter and may emit; build() returns the same instance the
         * calls changed.
         */
        private final PickerItemViewModel item = new PickerItemViewModel();

        public PickerItemViewModel build() {
            return item;
        }

        public Builder withDisplayText(String displayText) {
            item.setDisplayText(displayText);
            return this;
        }

        public Builder withDetailDisplayText(String detailDisplayText) {
            item.setDetailDisplayText(detailDisplayText);
            return this;
        }

        public Builder withValue(String value) {
            item.setValue(value);
            return this;
        }

    }

}
