/*
 * Lists the time units a profile setting can use. Each unit carries the lowercase name the JSON
 * converters read and write, plus four string keys for display labels. getLabel picks one of three
 * keys by count and resolves it through StringResources, and getUnknownLabel resolves the fourth.
 */
package com.mibenor.sendsecure.model;

import com.dralanor.scratch.core.naming.Named;
import com.mibenor.sendsecure.injection.StringKey;
import com.mibenor.sendsecure.presentation.StringResources;

public enum TimeUnit2 implements Named {
    YEARS("years", StringKey.UNIT_YEAR_ZERO, StringKey.UNIT_YEAR_ONE, StringKey.UNIT_YEAR_MANY, StringKey.UNIT_YEAR_UNKNOWN),
    MONTHS("months", StringKey.UNIT_MONTH_ZERO, StringKey.UNIT_MONTH_ONE, StringKey.UNIT_MONTH_MANY, StringKey.UNIT_MONTH_UNKNOWN),
    WEEKS("weeks", StringKey.UNIT_WEEK_ZERO, StringKey.UNIT_WEEK_ONE, StringKey.UNIT_WEEK_MANY, StringKey.UNIT_WEEK_UNKNOWN),
    DAYS("days", StringKey.UNIT_DAY_ZERO, StringKey.UNIT_DAY_ONE, StringKey.UNIT_DAY_MANY, StringKey.UNIT_DAY_UNKNOWN),
    HOURS("hours", StringKey.UNIT_HOUR_ZERO, StringKey.UNIT_HOUR_ONE, StringKey.UNIT_HOUR_MANY, StringKey.UNIT_HOUR_UNKNOWN),
    MINUTES("minutes", StringKey.UNIT_MINUTE_ZERO, StringKey.UNIT_MINUTE_ONE, StringKey.UNIT_MINUTE_MANY, StringKey.UNIT_MINUTE_UNKNOWN),
    SECONDS("seconds", StringKey.UNIT_SECOND_ZERO, StringKey.UNIT_SECOND_ONE, StringKey.UNIT_SECOND_MANY, StringKey.UNIT_SECOND_UNKNOWN);

    private final String unitName;

    private final StringKey zeroForm;
    private final StringKey oneForm;
    private final StringKey manyForm;
    private final StringKey unknownForm;

    TimeUnit2(String unitName, StringKey zeroForm, StringKey oneForm, StringKey manyForm, StringKey unknownForm) {
        this.unitName = unitName;

        this.zeroForm = zeroForm;
        this.oneForm = oneForm;
        this.manyForm = manyForm;
        this.unknownForm = unknownForm;
    }

    @Override
    public String getName() {
        // The converters match against this name when reading, so changing it alters the accepted
        // JSON values.
        return unitName;
    }

    public String getLabel(int howMany) {
        StringKey labelKey;
        // Only 0 and 1 have their own forms. Any other count, including negatives and large
        // values, falls to the many form; for example, 2 and -1 both use manyForm.
        switch (howMany) {
        case 0: labelKey = zeroForm;
            break;
        case 1: labelKey = oneForm;
            break;
        default: labelKey = manyForm;
        }

        return StringResources.getString(labelKey);
    }

    public String getUnknownLabel() {
        return StringResources.getString(unknownForm);
    }
}
