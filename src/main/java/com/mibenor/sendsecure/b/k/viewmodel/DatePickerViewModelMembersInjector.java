package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.model.DeviceInfo;

public final class DatePickerViewModelMembersInjector extends com.dralanor.b.a.b_2<FormattedDatePickerViewModel> {
    public DatePickerViewModelMembersInjector(com.dralanor.b.a.f boundContainer) {
        super(boundContainer);
    }

    @Override
    public void a(FormattedDatePickerViewModel instance) {
        // Fills the package-visible settings field that the FormattedDatePickerViewModel
        // constructor reads right after injection.
        instance.settings = b.b(com.dralanor.b.a.d.a_2.a(DeviceInfo.class), com.dralanor.b.a.c.a_2.a());
    }
}
