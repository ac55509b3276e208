/*
 * Read-only progress contract with a nullable Integer progress and a hidden flag, observable as a
 * store.
 */
package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.SettingsProvider;
import com.dralanor.scratch.store.Store;

public interface ProgressState extends Observable, SettingsProvider, Store<ProgressState> {
    Integer getProgress();
    boolean isHidden();
}
