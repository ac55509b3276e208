/*
 * Abstract contract for a duration picker: title and header labels, the chosen duration, a text
 * field for its number, a picker for the time unit, and an enabled flag.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import com.mibenor.sendsecure.model.Duration;

public abstract class DurationPickerState implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<DurationPickerState> {

    /**
     * No-op hook that a subclass may override to react to a chosen duration;
     * DurationPickerViewModel does not override it.
     */
    public void onDurationSelected(Duration value) {

    }

    public abstract LabelState getTitle();

    public abstract LabelState getHeader();

    public abstract Duration getDuration();

    public abstract TextFieldViewModel getDurationValue();

    public abstract BasePickerViewModel getTimeUnit();

    public abstract boolean isEnabled();
}
