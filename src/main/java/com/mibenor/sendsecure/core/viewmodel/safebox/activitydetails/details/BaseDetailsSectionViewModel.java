/*
 * Declares the read side of the details section: a loading flag, a section title, four title/value
 * rows, security option strings, and owner and participant titles with their activity lists. As an
 * Android data-binding Observable, a SettingsProvider and a Store of its own type, implementations
 * must supply change callbacks, settings and an observe() stream.
 */
package com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

/**
 * Contract of the details section: loading state, detail rows, security options,
 * owner and participants activity.
 */
public abstract class BaseDetailsSectionViewModel implements Observable, SettingsProvider, Store<BaseDetailsSectionViewModel> {
    public abstract boolean isLoadingIndicatorVisible();

    public abstract LabelState getTitle();

    public abstract BaseDetailsSectionRowViewModel getSafeboxIdRow();

    public abstract BaseDetailsSectionRowViewModel getCreatedAtRow();

    public abstract BaseDetailsSectionRowViewModel getCloseInRow();

    public abstract BaseDetailsSectionRowViewModel getSecurityProfileRow();

    public abstract List<String> getSecurityOptions();

    public abstract LabelState getOwnerTitle();

    public abstract List<ActivityViewModel> getOwnerActivity();

    public abstract LabelState getParticipantsTitle();

    public abstract List<ActivityViewModel> getParticipantsActivity();

    /**
     * Empty hook with a no-op default; DetailsSectionViewModel does not override it.
     */
    public void onChanged() {}
}
