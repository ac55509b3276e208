/*
 * Fills the settings field of a FormattedDatePickerViewModel with the DeviceInfo held by the bound
 * container; that model's constructor reads the language from this field, so the field must be set
 * first.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.model.DeviceInfo;

public final class DatePickerViewModelMembersInjector extends com.dralanor.inject.InstanceBinding<FormattedDatePickerViewModel> {
    public DatePickerViewModelMembersInjector(com.dralanor.inject.Container boundContainer) {
        super(boundContainer);
    }

    @Override
    public void apply(FormattedDatePickerViewModel instance) {
        instance.settings = boundContainer.get(DeviceInfo.class);
    }
}
