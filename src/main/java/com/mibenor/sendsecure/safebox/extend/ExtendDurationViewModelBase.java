/*
 * Abstract contract for the extend-duration screen state: a picker and an extend button. The
 * onDestroy hook does nothing unless a subclass overrides it, as the presenter does to release its
 * work.
 */
package com.mibenor.sendsecure.safebox.extend;

import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;

public abstract class ExtendDurationViewModelBase implements android.databinding.Observable, SettingsProvider, Store<ExtendDurationViewModelBase> {
    public void onDestroy(){}

    public abstract DurationPickerState getDurationPicker();

    public abstract BaseViewModel getExtendButton();
}
