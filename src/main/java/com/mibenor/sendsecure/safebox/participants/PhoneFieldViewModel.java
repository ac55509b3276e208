/*
 * Abstract phone row: subclasses supply the id, type picker, type picker button, number field and
 * delete button, along with the data-binding Observable and Store contracts. dispose is a no-op
 * that subclasses may override, and ParticipantEditViewModel calls it on each row in
 * onInitialized. getPhoneType maps the picker's selected value to a DestinationType.
 */
package com.mibenor.sendsecure.safebox.participants;

import android.databinding.Observable;
import com.mibenor.sendsecure.model.ContactMethod.DestinationType;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

/**
 * Presents a phone number field in a safebox participant view.
 */
public abstract class PhoneFieldViewModel implements Observable, com.dralanor.scratch.store.SettingsProvider, com.dralanor.scratch.store.Store<PhoneFieldViewModel>
{
    public abstract Integer getId();

    public abstract BasePickerViewModel getTypePicker();

    public abstract BaseViewModel getTypePickerButton();

    public abstract TextFieldViewModel getNumberField();

    public abstract BaseViewModel getDeleteButton();

    public void dispose()
    {
        //Do nothing
    }

    /**
     * Compares the selected item's value with the names of the other, home and office phone types;
     * any other value falls back to CELL_PHONE. The picker, its selected item and the value must
     * all be non-null, or the chained calls throw.
     */
    public DestinationType getPhoneType()
    {
        String value = getTypePicker().getSelectedItem().getValue();
        if(value.equals(DestinationType.OTHER_PHONE.getName())) {
            return DestinationType.OTHER_PHONE;
        }
        if(value.equals(DestinationType.HOME_PHONE.getName())) {
            return DestinationType.HOME_PHONE;
        }
        if(value.equals(DestinationType.OFFICE_PHONE.getName())) {
            return DestinationType.OFFICE_PHONE;
        }
        return DestinationType.CELL_PHONE;
    }
}
