package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

/**
 * Contract of a title/value row shown in the details section.
 */
public abstract class BaseDetailsSectionRowViewModel implements Observable, SettingsProvider, Store<BaseDetailsSectionRowViewModel> {
    //region Properties
    public abstract LabelState getTitleLabel();

    /**
     * Subclasses may return null when no value has been set; equality and hashing in the concrete
     * model treat null as a distinct value.
     */
    public abstract LabelState getValueLabel();

    //endregion
}
