/*
 * Abstract contract for the filter picker screen model. It holds a title, a list of picker models,
 * four button models and one boolean flag. It can be observed by Android data binding and as a
 * store of its own snapshots, and it gets its settings from SettingsProvider.
 */
package com.mibenor.sendsecure.safebox.filters;

import android.databinding.Observable;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;

import java.util.List;

public abstract class SafeboxFiltersViewModel implements Observable, SettingsProvider, Store<SafeboxFiltersViewModel> {

    public abstract LabelState getTitle();

    public abstract List<BasePickerViewModel> getFilters();

    public abstract BaseViewModel getDefaultFiltersButton();

    public abstract BaseViewModel getSaveDefaultFiltersButton();

    public abstract BaseViewModel getCloseButton();

    public abstract BaseViewModel getApplyButton();

    public abstract boolean isOnFilterChanged();
}
