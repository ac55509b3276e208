/*
 * Date picker that copies another picker's state, fixes a locale-aware date formatter chosen by
 * the copied mode, and on each selection stores the date and republishes it on a separate subject.
 * Injection fills the device settings before the locale is read, so the order of steps in the
 * constructor matters.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import com.mibenor.sendsecure.injection.AppScope;
import com.mibenor.sendsecure.model.DeviceInfo;
import com.mibenor.sendsecure.safebox.text.LocaleUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormattedDatePickerViewModel extends DatePickerViewModel {

    /**
     * Separate stream of selected dates, fed only by onDateSelected and independent of the
     * snapshot stream.
     */
    public com.dralanor.scratch.core.observable.Subject<Date> observableDate = new com.dralanor.scratch.core.observable.Subject<>(true);
    DeviceInfo settings;
    private final SimpleDateFormat formatter;

    FormattedDatePickerViewModel(DatePickerViewModel datePickerViewModel) {
        super(datePickerViewModel);

        // Must run before the next line: settings is set only by injection, and getLanguage() is
        // called on it immediately.
        AppScope.init().inject(this);
        Locale appLocale = LocaleUtil.getLocale(settings.getLanguage());

        SimpleDateFormat dateFormatter;
        // The super constructor copied mode from the source picker. DATE gives year-month-day,
        // TIME gives 24-hour hours and minutes, and DATETIME or any other mode gives both. The
        // formatter is built once, so a later setMode does not change the format.
        switch (mode) {
            case DATE:
                dateFormatter = new SimpleDateFormat("yyyy-MM-dd", appLocale);
                break;
            case TIME:
                dateFormatter = new SimpleDateFormat("HH:mm", appLocale);
                break;
            case DATETIME:
                dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", appLocale);
                break;
            default:
                dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", appLocale);
                break;
        }
        formatter = dateFormatter;
    }

    @Override
    public void onDateSelected(Date date) {
        super.onDateSelected(date);

        // Stores the date first, which emits a DATE snapshot only if the date changed, then always
        // pushes it on observableDate, so that stream also repeats an unchanged selection.
        this.setDate(date);
        observableDate.onNext(date);
    }

    @Override
    public String getFormattedDate() {
        return formatter.format(this.getDate());
    }
}
