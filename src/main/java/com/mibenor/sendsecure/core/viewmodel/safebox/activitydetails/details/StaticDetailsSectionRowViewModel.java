/*
 * Row with a fixed title whose value label is created once and then edited in place through
 * setText.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import com.mibenor.sendsecure.b.k.viewmodel.LabelViewModelCopy;
import com.mibenor.sendsecure.b.k.viewmodel.ViewModelFactory;

class StaticDetailsSectionRowViewModel extends DetailsSectionRowViewModel {
    private final LabelViewModelCopy text;

    StaticDetailsSectionRowViewModel(final String label) {
        text = ViewModelFactory.createLabel("");

        setTitleLabel(ViewModelFactory.createLabel(label));
        setValueLabel(text);
    }

    /**
     * Changes the held label directly, bypassing setValueLabel, so setValueLabel's change event
     * does not fire here.
     */
    void setText(String value) {
        text.setText(value);
    }
}
