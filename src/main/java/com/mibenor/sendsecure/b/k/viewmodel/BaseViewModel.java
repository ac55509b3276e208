/*
 * Abstract state for a view with hidden and enabled flags, an icon action and text, observable for
 * data binding and usable as a store.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;
import com.mibenor.sendsecure.icon.Icon;

public abstract class BaseViewModel implements Observable, SettingsProvider, Store<BaseViewModel> {
    public abstract boolean isHidden();
    public abstract boolean isEnabled();
    public abstract Icon getAction();
    public abstract String getText();

    /**
     * Does nothing by default, so subclasses may override it.
     */
    public void onRefresh() {

    };
}
