/*
 * Concrete duration picker state with six fields, each changed through a setter that applies a
 * null-safe change check and stores the value. Only when the value changed does the setter enable
 * the properties object and emit a snapshot keyed by that field on the observers subject.
 * observe() returns the same subject, and the binder that data-binding callbacks are added to is
 * built over it. A new instance starts with null fields and enabled false and is filled through
 * the setters. equals, hashCode and toString cover all six fields.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.model.Duration;

public class DurationPickerViewModel extends DurationPickerState {

    LabelState title;
    LabelState header;
    Duration duration;
    TextFieldViewModel durationValue;
    BasePickerViewModel timeUnit;
    boolean enabled;
    /**
     * Single snapshot stream; every setter emits here, and observe() returns it.
     */
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<DurationPickerState>> observers = new com.dralanor.scratch.core.observable.Subject<>(false);
    /**
     * Data-binding callbacks are registered on this binder, which is built over observers.
     */
    private transient com.dralanor.scratch.binding.ObservableBinder<DurationPickerState> changeNotifier = new com.dralanor.scratch.binding.ObservableBinder<>(this.observers);
    /**
     * Settings object that uses the ExtendDurationProperties keys; it is created with visible true
     * and enabled false, and each real change calls enable() on it.
     */
    private final ExtendDurationProperties properties = new ExtendDurationProperties(this, true, false);

    @Override
    public com.dralanor.scratch.store.Settings getSettings() {
        return getProperties();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeNotifier.addOnPropertyChangedCallback(callback);
    }

    public void setTitle(LabelState title) {
        // LabelState equality decides: replacing the title with a different but equal LabelState
        // stores it and emits nothing.
        boolean changed = (title != null) ? !title.equals(this.title) : this.title != null;
        this.title = title;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ExtendDurationProperties.titleProperty));
        }
    }

    public void setTimeUnit(BasePickerViewModel timeUnit) {
        // Same change check for the unit picker; a real change is tagged with timeUnitProperty.
        boolean changed = (timeUnit != null) ? !timeUnit.equals(this.timeUnit) : this.timeUnit != null;
        this.timeUnit = timeUnit;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ExtendDurationProperties.timeUnitProperty));
        }
    }

    public void setDurationValue(TextFieldViewModel durationValue) {
        // The text field view model is replaced as a whole; this setter only sees a swap of the
        // field object.
        boolean changed = (durationValue != null) ? !durationValue.equals(this.durationValue) : this.durationValue != null;
        this.durationValue = durationValue;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ExtendDurationProperties.durationValueProperty));
        }
    }

    public void setEnabled(boolean enabled) {
        // Primitive comparison: only a switch between true and false emits.
        boolean changed = enabled != this.enabled;
        this.enabled = enabled;

        if(changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ExtendDurationProperties.enabledProperty));
        }
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<DurationPickerState>> observe() {
        return this.observers;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeNotifier.removeOnPropertyChangedCallback(callback);
    }

    public void setDuration(Duration duration) {
        // Duration.equals decides whether the value changed; setting null when a duration is
        // present counts as a change.
        boolean changed = (duration != null) ? !duration.equals(this.duration) : this.duration != null;
        this.duration = duration;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ExtendDurationProperties.durationProperty));
        }
    }

    public void setHeader(LabelState header) {
        boolean changed = (header != null) ? !header.equals(this.header) : this.header != null;
        this.header = header;
        if (changed) {
            this.properties.enable();
            observers.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, ExtendDurationProperties.headerProperty));
        }
    }

    @Override
    public LabelState getTitle() {
        return this.title;
    }

    @Override
    public LabelState getHeader() {
        return this.header;
    }

    @Override
    public Duration getDuration() {
        return this.duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class check, so an instance of any subclass never equals a
        // DurationPickerViewModel.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        // Compares all six values through the getters, the same ones hashCode uses.
        DurationPickerState that = (DurationPickerState) other;

        if (getTitle() == null ? that.getTitle() != null : !this.getTitle().equals(that.getTitle())) {
            return false;
        }
        if (getHeader() == null ? that.getHeader() != null : !this.getHeader().equals(that.getHeader())) {
            return false;
        }
        if (getDuration() == null ? that.getDuration() != null : !this.getDuration().equals(that.getDuration())) {
            return false;
        }
        if (getDurationValue() == null ? that.getDurationValue() != null : !this.getDurationValue().equals(that.getDurationValue())) {
            return false;
        }
        if (getTimeUnit() == null ? that.getTimeUnit() != null : !this.getTimeUnit().equals(that.getTimeUnit())) {
            return false;
        }
        return isEnabled() == that.isEnabled();
    }

    @Override
    public TextFieldViewModel getDurationValue() {
        return this.durationValue;
    }

    @Override
    public BasePickerViewModel getTimeUnit() {
        return this.timeUnit;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int hashCode() {
        // Worked example: with all object fields null, the first five steps leave 0, then enabled
        // true adds 1 for a result of 1, while enabled false leaves 0.
        int result = 0;
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = 31 * result + (this.getHeader() != null ? this.getHeader().hashCode() : 0);
        result = 31 * result + (this.getDuration() != null ? this.getDuration().hashCode() : 0);
        result = 31 * result + (this.getDurationValue() != null ? this.getDurationValue().hashCode() : 0);
        result = 31 * result + (this.getTimeUnit() != null ? this.getTimeUnit().hashCode() : 0);
        result = 31 * result + (this.isEnabled() ? 1 : 0);
        return result;
    }

    public ExtendDurationProperties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DurationPickerViewModel{");
        sb.append("title=").append(title);
        sb.append(", header=").append(header);
        sb.append(", duration=").append(duration);
        sb.append(", durationValue=").append(durationValue);
        sb.append(", timeUnit=").append(timeUnit);
        sb.append(", enabled=").append(enabled);
        sb.append('}');
        return sb.toString();
    }
}
