/*
 * Holds the mutable state of a date picker and publishes every change as a snapshot on one
 * subject, which serves both observe() subscribers and the data-binding callbacks. Each setter
 * compares the new value with the old one using null-safe equality and stores it. Only on a real
 * change does it enable the properties object and emit a snapshot tagged with that property's key.
 * copyFrom instead overwrites all six fields at once and emits a single snapshot with no key. The
 * builder goes through the setters and the copy constructor through copyFrom; equals, hashCode and
 * toString cover the same six fields.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import java.util.Date;

/**
 * Object created in order to tell the view how it should appear.
 *
 */
public class DatePickerViewModel extends DatePickerState {

    String title;
    Date date;
    Date minimumDate;
    Date maximumDate;
    DateDisplayType mode;
    boolean enabled;
    /**
     * Single stream of snapshots; every setter and copyFrom emits here, and observe() returns it
     * as is.
     */
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<DatePickerState>> observers = new com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<DatePickerState>>(false);
    /**
     * Data-binding callbacks are registered with this binder, which is constructed over the same
     * observers subject.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<DatePickerState> changeNotifier = new com.dralanor.scratch.binding.ObservableBinder<DatePickerState>(this.observers);
    /**
     * Created with visible true and enabled false; getSettings() returns this object, and
     * copyFrom() copies another state's settings into it.
     */
    private final DatePickerProperties properties = new DatePickerProperties(this, true, false);

    public DatePickerViewModel() {
    }

    /**
     * Copies every field and the settings of the given state through copyFrom; the state must not
     * be null.
     */
    public DatePickerViewModel(DatePickerState model) {
        this();
        copyFrom(model);
    }

    public static DatePickerViewModelBuilder builder() {
        return new DatePickerViewModelBuilder();
    }

    /**
     * Applies each value through the matching setter, so a value equal to the default (null, or
     * false for enabled) emits no snapshot; minimum and maximum dates stay null when a model is
     * built this way.
     */
    public static class DatePickerViewModelBuilder {
        private final DatePickerViewModel viewModel = new DatePickerViewModel();

        public DatePickerViewModelBuilder withMode(DateDisplayType mode) {
            viewModel.setMode(mode);
            return this;
        }

        public DatePickerViewModelBuilder withTitle(String title) {
            viewModel.setTitle(title);
            return this;
        }

        public DatePickerViewModelBuilder withDate(Date date) {
            viewModel.setDate(date);
            return this;
        }

        public DatePickerViewModelBuilder withEnabled(boolean enabled) {
            viewModel.setEnabled(enabled);
            return this;
        }

        /**
         * Returns the same instance every time, so with-calls made after build() change a model
         * that has already been handed out.
         */
        public DatePickerViewModel build() {
            return viewModel;
        }
    }

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return this.getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeNotifier.addOnPropertyChangedCallback(callback);
    }

    public void setMode(DateDisplayType mode) {
        // Null-safe check: a null mode counts as a change only when the current mode is not null.
        boolean changed = mode != null ? !mode.equals(this.mode) : this.mode != null;
        this.mode = mode;

        // Only a real change enables the properties and emits a snapshot keyed by MODE; setting
        // the same mode again is silent.
        if(changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DatePickerProperties.MODE));
        }
    }

    /**
     * Overwrites all six fields directly, bypassing the setters, so no per-property snapshot is
     * sent and enable() is not called here. The settings are copied from the other state, then one
     * snapshot with a null key is emitted for the change as a whole.
     */
    public void copyFrom(DatePickerState other) {
        this.mode = other.getMode();
        this.title = other.getTitle();
        this.date = other.getDate();
        this.minimumDate = other.getMinimumDate();
        this.maximumDate = other.getMaximumDate();
        this.enabled = other.isEnabled();
        this.properties.copyFrom(other.getSettings());
        observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, null));
    }

    public void setTitle(String title) {
        // Worked example: setting the title "Due" to "Due" leaves changed false and emits nothing;
        // setting it to null makes changed true because the old title was not null.
        boolean changed = title != null ? !title.equals(this.title) : this.title != null;
        this.title = title;

        if(changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DatePickerProperties.TITLE));
        }
    }

    public void setEnabled(boolean enabled) {
        // Primitive comparison, so only a flip between true and false emits an ENABLED snapshot.
        boolean changed = enabled != this.enabled;
        this.enabled = enabled;

        if(changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DatePickerProperties.ENABLED));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<DatePickerState>> observe() {
        return this.observers;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeNotifier.removeOnPropertyChangedCallback(callback);
    }

    public void setDate(Date date) {
        // Date.equals compares millisecond times, so a different Date object holding the same
        // instant emits nothing.
        boolean changed = date != null ? !date.equals(this.date) : this.date != null;
        this.date = date;

        if(changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DatePickerProperties.DATE));
        }
    }

    @Override
    public DateDisplayType getMode() {
        return this.mode;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public Date getDate() {
        return this.date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a FormattedDatePickerViewModel never equals a plain
        // DatePickerViewModel, even when their fields are identical.
        if (o == null || getClass() != o.getClass()) return false;

        // Compares through the getters the same six values that hashCode folds in, so equal models
        // hash equally.
        DatePickerState that = (DatePickerState) o;

        if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null)
            return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null)
            return false;
        if (getMinimumDate() != null ? !getMinimumDate().equals(that.getMinimumDate()) : that.getMinimumDate() != null)
            return false;
        if (getMaximumDate() != null ? !getMaximumDate().equals(that.getMaximumDate()) : that.getMaximumDate() != null)
            return false;
        return isEnabled() == that.isEnabled();

    }

    @Override
    public Date getMinimumDate() {
        return this.minimumDate;
    }

    @Override
    public Date getMaximumDate() {
        return this.maximumDate;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int hashCode() {
        // Worked example: with all five object fields null and enabled true, each step leaves 0
        // until the last, which gives 31*0+1 = 1; with enabled false the result is 0.
        int result = 0;

        result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getMinimumDate() != null ? getMinimumDate().hashCode() : 0);
        result = 31 * result + (getMaximumDate() != null ? getMaximumDate().hashCode() : 0);
        result = 31 * result + (isEnabled() ? 1 : 0);
        return result;
    }

    public DatePickerProperties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DatePickerViewModel{");
        sb.append("mode=").append(mode);
        sb.append(", title=").append(title);
        sb.append(", date=").append(date);
        sb.append(", minimumDate=").append(minimumDate);
        sb.append(", maximumDate=").append(maximumDate);
        sb.append(", enabled=").append(enabled);
        sb.append('}');
        return sb.toString();
    }
}
