/*
 * Abstract header model that exposes a funnel button model and a description label. It can be
 * observed both by Android data binding and as a store of its own snapshots, and it gets its
 * settings from SettingsProvider. Subclasses supply both getters, and setFilters is an optional
 * hook.
 */
package com.mibenor.sendsecure.safebox.filters;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.model.Safebox;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public abstract class FiltersHeaderViewModel implements Observable, SettingsProvider, Store<FiltersHeaderViewModel> {

    public abstract BaseViewModel getFunnelButton();

    public abstract LabelState getFiltersDescriptionLabel();

    // Does nothing by default; subclasses show the active filters.
    public void setFilters(List<Safebox.SafeboxStatus> filters) {}
}
