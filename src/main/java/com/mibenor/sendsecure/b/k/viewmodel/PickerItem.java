/*
 * Read-only picker entry with display text, detail text and a value, observable as a store of
 * items.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;

public interface PickerItem extends Observable, SettingsProvider, Store<PickerItem> {
    String getDisplayText();
    String getDetailDisplayText();
    String getValue();
}
