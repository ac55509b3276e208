package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;

import java.util.Date;

/**
 * Base class that defines all properties in a {@link DatePickerState}.
 *
 */
public abstract class DatePickerState implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<DatePickerState> {

    /**
     * Perform action when date is selected
     *
     * @param date value of the selected date
     */
    public void onDateSelected(Date date) {

    }

    /**
     * Title of the picker
     */
    public abstract String getTitle();

    /**
     * Currently selected date
     */
    public abstract Date getDate();

    /**
     * Minimum valid date selected with {@link DatePickerState}
     */
    public abstract Date getMinimumDate();

    /**
     * Maximum valid date selected with {@link DatePickerState}
     */
    public abstract Date getMaximumDate();

    /**
     * Modes which defines the type of picker that will be displayed.
     */
    public abstract DateDisplayType getMode();

    /**
     * A boolean indicating whether or not this element can be interacted with or not
     */
    public abstract boolean isEnabled();

    /**
     *  Formatted string of the date in the {@link DatePickerState}
     */
    public String getFormattedDate() {
        // Subclasses that know how to format override this; the base value is an empty string
        // rather than null, so callers can bind it directly.
        return "";
    }
}
