/*
 * Abstract picker state that combines Android data binding, a settings provider and a store of
 * itself. Subclasses supply the title, the flags, the items and the selection through the abstract
 * getters.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import java.util.List;

public abstract class BasePickerViewModel implements Observable, SettingsProvider, Store<BasePickerViewModel> {
    public abstract String getTitle();
    public abstract boolean isEnabled();
    public abstract boolean isMultiSelectionEnabled();
    public abstract boolean isAllowsEmptySelection();
    public abstract List<PickerItem> getItems();
    public abstract PickerItem getSelectedItem();
    public abstract List<PickerItem> getSelectedItems();

    /**
     * The selection actions do nothing by default, so only subclasses that override them react.
     */
    public void select(PickerItem item) {}
    public void selectByValue(String value) {}
    public void clearSelection() {}
}
